package cache

/**
 * CachedValue offsets expiresAt by timeToLive before comparing.
 */
data class ExpiringValue<T>(
  val value: T,
  val expiresAt: i4.b_2
)
