/*
 * Contract for objects that expose an integer priority value.
 */
package app.ui.priority

interface Prioritized {
    val priority: Int
}
