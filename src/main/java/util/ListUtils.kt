package util

/** Small list helpers. */
object ListUtils {
    /** The size of the list; a null list counts as empty. */
    @JvmStatic
    fun countOf(list: List<*>?): Int = list?.size ?: 0
}
