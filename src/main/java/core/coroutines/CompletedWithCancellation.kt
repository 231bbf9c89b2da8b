/*
 * Pairs a result with a callback invoked with a cancellation cause.
 */
package core.coroutines

data class CompletedWithCancellation(
  @JvmField val result: Any?,
  @JvmField val onCancellation: (cause: Throwable) -> Unit
)
