/*
 * Closed set of singleton markers whose text and hash come from their class name.
 */
package app.state

sealed class Sentinel {
    object Absent : Sentinel()


    object Empty : Sentinel()

    override fun hashCode() = toString().hashCode()

    override fun toString() = this::class.simpleName!!
}
