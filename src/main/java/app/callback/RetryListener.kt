/*
 * Single-method callback interface; implementers decide what happens when onRetry is called.
 */
package app.callback

interface RetryListener {
    fun onRetry()
}
