/*
 * Caches one value and reloads it through the caller's initializer when nothing is cached or the
 * expiry window has been reached; the mutex makes concurrent getOrLoad calls run one at a time.
 */
package cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(kotlin.time.ExperimentalTime::class)
class CachedValue<T>(
  private var cachedValue: ExpiringValue<T>?,
  private val timeToLive: kotlin.time.Duration,
  private val clock: kotlin.time.Clock
) {

  private val mutex = Mutex()

  /**
   * Expired when nothing is cached or clock.now() has reached expiresAt.minus(timeToLive). Equality
   * counts as expired.
   */
  private val isExpired: Boolean
    get() {
      cachedValue
        ?: return true
      return clock.now() >= cachedValue!!.expiresAt.minus(timeToLive)
    }

  suspend fun getOrLoad(initializer: suspend () -> ExpiringValue<T>): T {
    return mutex.withLock {
      // For example, expiresAt 10:00 with timeToLive 5 minutes reloads from 9:55 on, and callers
      // queued on the lock then read the new value.
      if (isExpired) cachedValue = initializer()
      cachedValue!!.value
    }
  }

}
