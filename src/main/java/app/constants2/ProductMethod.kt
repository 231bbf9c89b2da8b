/*
 * Resolves a product's method string to a ProductMethod, case-insensitively, falling back to
 * UNKNOWN. It also offers one predicate per mapping kind, so callers test the resolved constant
 * instead of comparing strings.
 */
package app.constants2

import android.text.TextUtils
import net.galvalia.phoenix.data.remote.main.product.dto.Product

enum class ProductMethod(val method: String) {

    TRANSACTION_HISTORY("transactionHistoryQuery"),
    LOTTO_SELF_PICK("playLottoSelfPick"),
    WITH_CARD("WITHCARD"),
    LOTTO_ZAMBIA_SELF_PICK("playLottoZambiaSelfPick"),
    LOTTO_POWER_BALL_SELF_PICK("playPowerballSelfPick"),
    LOTTO_DAILY_SELF_PICK("playLottoDailySelfPick"),
    BUY_VOUCHER("buyVoucher"),
    BUS_TICKETING("payForBusTickets"),
    ACCOUNT_HISTORY("accountHistory"),
    QR_SCANNER("launchQRScanner"),
    QR_CODE("payMeQR"),
    PAYME_LINK("alreLia"),
    LINKED_WALLETS("getLinkedAccountList"),
    UNKNOWN(""),
    ;

    companion object{

        /**
         * Finds the mapping whose method matches the product's method, ignoring case
         */
        @JvmStatic
        fun fromProduct(product: Product?): ProductMethod {
            return product?.let { currentProduct->
                for(method in values()){
                    // Constants are scanned in declaration order and the first case-insensitive
                    // match wins, e.g. "withcard" gives WITH_CARD. An empty product method is
                    // skipped by the isEmpty check, so it never matches UNKNOWN's empty string.
                    if(!TextUtils.isEmpty(currentProduct.method) && currentProduct.method.equals(
                            method.method, ignoreCase = true)){
                        return method
                    }
                }
                // Reached when nothing matched; a null product also yields UNKNOWN through the
                // elvis operator.
                UNKNOWN
            }?: UNKNOWN
        }
    }

    fun usesCard(): Boolean{
        return this== WITH_CARD
    }

    fun isTransactionHistoryMapping(): Boolean{
        return this== TRANSACTION_HISTORY
    }

    fun isLottoMapping(): Boolean{
        // True for any of the four lotto self-pick constants; a new lotto constant must be added
        // here as well.
        return this== LOTTO_SELF_PICK || this== LOTTO_ZAMBIA_SELF_PICK || this== LOTTO_DAILY_SELF_PICK || this == LOTTO_POWER_BALL_SELF_PICK
    }

    fun isBuyVoucherMapping(): Boolean{
        return this== BUY_VOUCHER
    }

    fun isGalreToMapping(): Boolean{
        return this== BUS_TICKETING
    }

    fun isAccountHistoryMapping(): Boolean{
        return this== ACCOUNT_HISTORY
    }

    fun isQRScannerMapping(): Boolean{
        return this== QR_SCANNER
    }

    fun isQRCodeMapping(): Boolean {
        return this== QR_CODE
    }

    fun isAlreLiaMapping(): Boolean{
        return this== PAYME_LINK
    }

    fun isLinkedWalletMapping(): Boolean{
        return this== LINKED_WALLETS
    }
}
