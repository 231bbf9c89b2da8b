package app.country

import net.galvalia.phoenix.R

/**
 * code keeps its leading plus, and digit counts differ, as in "+27" versus "+267".
 */
enum class Country(val code: String, val countryName: String, val tag: String, val flagResourceId : Int) {
    BOTSWANA("+267", "Botswana", "galvalia_botswana", R.drawable.flag_botswana),
    GHANA("+233", "Ghana", "galvalia_ghana", R.drawable.flag_ghana),
    KENYA("+254", "Kenya", "galvalia_kenya", R.drawable.flag_kenya),
    MOZAMBIQUE("+258", "Mozambique", "galvalia_mozambique", R.drawable.flag_mozambique),
    NAMIBIA("+264", "Namibia", "galvalia_namibia", R.drawable.flag_namibia),
    SOUTH_AFRICA("+27", "South Africa", "galvalia_south_africa", R.drawable.flag_south_africa),
    ZAMBIA("+260", "Zambia", "galvalia_zambia", R.drawable.flag_zambia),
    ZIMBABWE("+263", "Zimbabwe", "galvalia_zimbabwe", R.drawable.flag_zimbabwe);

    /**
     * Removes every plus sign, so "+27" becomes "27".
     */
    fun getCodeWithoutPrefix(): String {
        return this.code.replace("+","")
    }
}
