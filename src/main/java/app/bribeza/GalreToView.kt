/*
 * Declares a Validatable view over BusLocationView and BusLocationModel that shows product
 * details, binds a card's text to a list position and controls whether input fields are editable.
 */
package app.bribeza

import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.validation.Validatable
import net.galvalia.phoenix.data.remote.main.product.dto.Product

interface GalreToView: Validatable<BusLocationView, BusLocationModel> {
    fun showProductDetails(product: Product)

    fun bindCard(view: CardView, textView: TextView, position: Int)
    var selectedPosition: Int
    /**
     * The default stores the passenger count straight into selectedPosition, so both share one
     * value.
     */
    fun restorePassengersLeft(passengersLeft: Int) { selectedPosition = passengersLeft }


    /**
     * Sets up the editText fields
     */
    fun setupInputField(editText: EditText)

    /**
     * Sets whether the field is editable or not.
     */
    fun setInputEnabled(editText: EditText, isEnabled: Boolean)
}
