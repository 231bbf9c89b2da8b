package app.validation2

class FieldConfig(val minLength: Int,
                  val maxLength: Int,
                  val allowScan: Boolean?,
                  val defaultKeypad: String?,
                  remember: Boolean,
                  val isMasked: Boolean) {
    private val unlimited: Boolean
    val remember: Boolean? = remember

    fun isUnlimited(): Boolean {
        return unlimited
    }

    fun isLengthLimited(): Boolean {
        return minLength > 0 && maxLength > 0
    }

    init {
        // Unlimited only when both bounds are 0. isLengthLimited needs both above 0, so a single
        // zero bound counts as neither.
        unlimited = minLength == 0 && maxLength == 0
    }
}
