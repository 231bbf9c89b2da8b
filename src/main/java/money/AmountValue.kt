/*
 * Wraps an amount string from a dynamic input and converts it to whole hundredths for the API.
 */
package money

import android.annotation.SuppressLint
import android.text.TextUtils
import java.math.BigDecimal
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

@SuppressLint("ParcelCreator")
class AmountValue(value: String?): DynamicValue(value!!) {

    /**
     * For example, "12.345" × 100 = 1234.5, which toLong truncates to 1234; an empty value gives
     * "".
     */
    override fun getApiValue(): String = if (TextUtils.isEmpty(value)) "" else
        (value.toBigDecimal() * 100.toBigDecimal()).toLong().toString()

    fun isPositive(): Boolean = !value.isNullOrEmpty() && value.toDouble() > 0

    companion object
}
