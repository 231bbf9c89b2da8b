package app.picker

import app.constants2.ProductMethod
import net.galvalia.phoenix.data.remote.main.product.dto.Product

/**
 * The number grid of a self-pick lotto game: [size] numbers from [min]..[max], plus [bonusSize]
 * bonus numbers from [bonusMin]..[bonusMax] for power-ball games. Chosen from the product method.
 */
enum class NumberPickerConfiguration(
    val min: Int,
    val max: Int,
    val size: Int,
    val bonusMin: Int = 0,
    val bonusMax: Int = 0,
    val bonusSize: Int = 0
) {
    UNKNOWN(0, 0, 0),
    LOTTO(1, 52, 6),
    LOTTO_DAILY(1, 36, 5),
    LOTTO_ZAMBIA(1, 36, 5),
    LOTTO_POWER_BALL(1, 50, 5, 1, 20, 1);

    companion object {
        @JvmStatic
        fun fromProduct(product: Product?): NumberPickerConfiguration = when (product?.method) {
            ProductMethod.LOTTO_SELF_PICK.method -> LOTTO
            ProductMethod.LOTTO_DAILY_SELF_PICK.method -> LOTTO_DAILY
            ProductMethod.LOTTO_ZAMBIA_SELF_PICK.method -> LOTTO_ZAMBIA
            ProductMethod.LOTTO_POWER_BALL_SELF_PICK.method -> LOTTO_POWER_BALL
            else -> UNKNOWN
        }
    }
}
