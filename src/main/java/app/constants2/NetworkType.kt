package app.constants2

/**
 * The mobile carrier of the SIM, with its USSD codes for recharge, balance and own number.
 * The code names no carrier or code beyond NONE, so every carrier name resolves to NONE until
 * entries are added here.
 */
enum class NetworkType(
    val carrierName: String,
    val simRechargeCode: String,
    val simBalanceCode: String,
    val simNumberCode: String
) {
    NONE("", "", "", "");

    companion object {
        @JvmStatic
        fun fromCarrierName(carrierName: String?): NetworkType =
            values().firstOrNull { it != NONE && it.carrierName.equals(carrierName, ignoreCase = true) } ?: NONE
    }
}
