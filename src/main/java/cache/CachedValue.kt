package cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachedValue<T>(
  private var cachedValue: ExpiringValue<T>?,
  private val timeToLive: Long,
  private val clock: i4.a_2
) {

  private val mutex = Mutex()

  /**
   * Expired when nothing is cached or clock.a() has reached expiresAt.j(timeToLive). Equality
   * counts as expired.
   */
  private val isExpired: Boolean
    get() {
      cachedValue
        ?: return true
      return clock.a() >= cachedValue!!.expiresAt.j(timeToLive)
    }

  suspend fun getOrLoad(initializer: suspend () -> ExpiringValue<T>): T {
    // The lock lets only one caller run initializer. If it throws, the old value stays.
    return mutex.withLock {
      if (isExpired) cachedValue = initializer()
      cachedValue!!.value
    }
  }

}
