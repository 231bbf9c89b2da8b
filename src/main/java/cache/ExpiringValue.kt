/*
 * Pairs a cached value with the instant CachedValue measures expiry against.
 */
package cache

@OptIn(kotlin.time.ExperimentalTime::class)
data class ExpiringValue<T>(
  val value: T,
  val expiresAt: kotlin.time.Instant
)
