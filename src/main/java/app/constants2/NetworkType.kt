package app.constants2

/**
 * The mobile carrier of the SIM, with its USSD codes for recharge, balance and own number.
 * The code names no carrier or code: CELLCO is a placeholder; any other carrier name resolves to
 * NONE until entries are added here.
 */
enum class NetworkType(
    val carrierName: String,
    val simRechargeCode: String,
    val simBalanceCode: String,
    val simNumberCode: String
) {
    NONE("", "", "", ""),

    /**
     * The replacement server's carrier (seed provider "CellCo"), with placeholder codes: the real
     * carriers and their codes are not in the code. The balance and number codes are dialled as
     * they stand, so their '#' is written %23; the recharge code gets the PIN and '#' appended.
     */
    CELLCO("CellCo", "*136*", "*135%23", "*135*8%23");

    companion object {
        @JvmStatic
        fun fromCarrierName(carrierName: String?): NetworkType =
            values().firstOrNull { it != NONE && it.carrierName.equals(carrierName, ignoreCase = true) } ?: NONE
    }
}
