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
        return maxLength > 0
    }

    init {
        // Unlimited only when both bounds are 0. isLengthLimited needs a maximum above 0, so a
        // minimum alone counts as neither.
        unlimited = minLength == 0 && maxLength == 0
    }
}
