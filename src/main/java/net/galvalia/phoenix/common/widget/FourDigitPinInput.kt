/*
 * Four single-character EditText boxes, each inside a CardView, that together collect a four-digit
 * PIN. A TextWatcher on every box stores the parsed digit, sets its card to white when filled or
 * to the productListBackground color when empty, and moves focus forward on input or back on
 * deletion, using the editTexts array order for positions 0 to 3. Filling the last box notifies
 * lastInputChangeListener and hides the keyboard. getPin reads the boxes directly and returns null
 * until all four hold text.
 */
package net.galvalia.phoenix.common.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.ui.viewext.hideKeyboard
import app.ui.viewext.requestFocusAndShowKeyboard
import input.filter.OnLastInputChangeListener
import net.galvalia.phoenix.R

class FourDigitPinInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var edtPinOne: EditText? = null
    var edtPinTwo: EditText? = null
    var edtPinThree: EditText? = null
    var edtPinFour: EditText? = null

    var cardPinOne: CardView? = null
    var cardPinTwo: CardView? = null
    var cardPinThree: CardView? = null
    var cardPinFour: CardView? = null

    /**
     * Last digit parsed from each box; starts at 0 and keeps its old value when the box is
     * cleared, unlike getPin, which reads the current text.
     */
    var pinDigitOne: Int = 0
    var pinDigitTwo: Int = 0
    var pinDigitThree: Int = 0
    var pinDigitFour: Int = 0

    /**
     * Boxes in position order; an index here is the position that moveFocus and its helpers
     * receive.
     */
    private lateinit var editTexts: Array<EditText?>

    var lastInputChangeListener: OnLastInputChangeListener? = null

    /**
     * Inflation must come first, since bindViews looks up the child views and attaches watchers to
     * them.
     */
    init {
        inflateLayout()
        bindViews()
    }

    private fun addTextWatchers() {
        edtPinOne?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // parseDigit picks the field to update by matching the EditText, not from its
                // second argument.
                parseDigit(edtPinOne!!, pinDigitOne)
                updateCardBackground(cardPinOne, edtPinOne!!)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Empty text after a change means a deletion, so focus steps back; any text steps
                // forward.
                moveFocus(0, edtPinOne!!.text.toString().isEmpty())

            }
        })

        edtPinTwo?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                parseDigit(edtPinTwo!!, pinDigitTwo)
                updateCardBackground(cardPinTwo, edtPinTwo!!)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                moveFocus(1, edtPinTwo!!.text.toString().isEmpty())

            }
        })

        edtPinThree?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                parseDigit(edtPinThree!!, pinDigitThree)
                updateCardBackground(cardPinThree, edtPinThree!!)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                moveFocus(2, edtPinThree!!.text.toString().isEmpty())

            }
        })

        edtPinFour?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                parseDigit(edtPinFour!!, pinDigitFour)
                updateCardBackground(cardPinFour, edtPinFour!!)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                moveFocus(3, edtPinFour!!.text.toString().isEmpty())

                // Only a non-empty fourth box completes entry; getNextEditText(3) returns the same
                // box, so focus stays there while the listener fires and the keyboard hides.
                if (edtPinFour!!.text.toString().isNotEmpty()) {

                    lastInputChangeListener?.onLastInputChange()
                    hideKeyboard()
                }

            }
        })
    }

    /**
     * Runs only on API 23 and above, where Context.getColor exists; on older versions the card
     * keeps its current background.
     */
    private fun updateCardBackground(view: CardView?, text: EditText) {
        if (text.length() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view!!.setBackgroundColor(context.getColor(R.color.productListBackground))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view!!.setBackgroundColor(context.getColor(R.color.white))
            }
        }
    }

    private fun hideKeyboard() {
        this.rootView.hideKeyboard()
    }

    private fun focusNextField(i: Int) {
        editTexts[i]!!.clearFocus()
        getNextEditText(i)!!.requestFocus()
    }

    private fun focusPreviousField(i: Int) {
        editTexts[i]!!.clearFocus()
        getPreviousEditText(i)!!.requestFocus()
    }

    private fun moveFocus(i: Int, clear: Boolean) {
        if (clear) {
            focusPreviousField(i)
        } else {
            focusNextField(i)
        }
    }

    /**
     * Clamps at the last position: 3 returns box 3 itself, otherwise the next box, e.g. 1 gives
     * box 2.
     */
    private fun getNextEditText(position: Int): EditText? {

        return if (position == 3) {
            editTexts[position]
        } else {
            editTexts[position + 1]
        }
    }

    /**
     * Clamps at the first position: 0 returns box 0 itself, e.g. 2 gives box 1.
     */
    private fun getPreviousEditText(position: Int): EditText? {

        return if (position == 0) {
            editTexts[position]
        } else {
            editTexts[position - 1]
        }
    }

    private fun inflateLayout() {
        inflate(context, R.layout.widget_four_digit_pin_input, this)
    }

    private fun bindViews() {
        edtPinOne = findViewById<View>(R.id.edtPinOne) as EditText
        edtPinTwo = findViewById<View>(R.id.edtPinTwo) as EditText
        edtPinThree = findViewById<View>(R.id.edtPinThree) as EditText
        edtPinFour = findViewById<View>(R.id.edtPinFour) as EditText

        cardPinOne = findViewById<View>(R.id.cardPinOne) as CardView
        cardPinTwo = findViewById<View>(R.id.cardPinTwo) as CardView
        cardPinThree = findViewById<View>(R.id.cardPinThree) as CardView
        cardPinFour = findViewById<View>(R.id.cardPinFour) as CardView

        // Array order fixes positions 0 to 3 for moveFocus; watchers are added only after every
        // field and this array are set, because they dereference them with !!.
        editTexts = arrayOf(edtPinOne, edtPinTwo, edtPinThree, edtPinFour)

        addTextWatchers()
    }

    /**
     * Empty text leaves the stored digit unchanged; otherwise the whole text is parsed, e.g. "7"
     * stores 7.
     */
    private fun parseDigit(text: EditText, i: Int) {
        if (text.text.toString().isNotEmpty()) {
            val digit = Integer.parseInt(text.text.toString())
            when (text) {
                edtPinOne -> pinDigitOne = digit
                edtPinTwo -> pinDigitTwo = digit
                edtPinThree -> pinDigitThree = digit
                edtPinFour -> pinDigitFour = digit
            }

        }
    }

    /**
     * Each clear fires that box's watcher with empty text, moving focus back and resetting the
     * card color; focus then goes to the first box.
     */
    fun clearPins() {
        edtPinOne?.text?.clear()
        edtPinTwo?.text?.clear()
        edtPinThree?.text?.clear()
        edtPinFour?.text?.clear()
        edtPinOne?.requestFocus()
    }

    /**
     * Takes the first character of each box in position order, e.g. boxes 1, 2, 3, 4 give "1234";
     * any empty box returns null at once.
     */
    fun getPin(): String? {
        val chars = CharArray(4)
        for (i in 0..3) {
            if (editTexts[i]!!.text.toString().toCharArray().isEmpty()) {
                return null
            }
            chars[i] = editTexts[i]!!.text.toString().toCharArray()[0]
        }

        return String(chars)
    }

    fun showKeyboard() {
        edtPinOne!!.requestFocusAndShowKeyboard()
    }

    /**
     * Same as assigning lastInputChangeListener directly; passing null removes the callback.
     */
    fun setonLastInputChange(p: OnLastInputChangeListener?) {
        this.lastInputChangeListener = p
    }
}
