package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records exceptions on Firebase Crashlytics
 */
object CrashReporter {

    /**
     * Records the given exception; null is ignored
     */
    fun recordException(throwable: Throwable?) {
        // Null is dropped here so callers can pass an optional throwable without checking it
        // first.
        if (throwable == null) {
            return
        }
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
