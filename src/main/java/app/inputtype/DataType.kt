package app.inputtype

/** What a dynamic parameter holds (the server's data_type); unknown values give null. */
enum class DataType(val value: String) {
    NUMERIC("Numeric"),
    ALPHA("Alpha"),
    CURRENCY("Currency"),
    ALPHA_NUMERIC("AlphaNumeric");

    companion object {
        @JvmStatic
        fun of(value: String?): DataType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
