/*
 * Four singleton task states that inherit Sentinel's name-based toString and hashCode.
 */
package app.state

sealed class TaskStatus : Sentinel() {
    object Idle : TaskStatus()
    object Running : TaskStatus()
    object Succeeded : TaskStatus()
    object Failed : TaskStatus()
}
