package input.filter

/** Told when the last box of a pin input (FourDigitPinInput) gets a character. */
interface OnLastInputChangeListener {
    fun onLastInputChange()
}
