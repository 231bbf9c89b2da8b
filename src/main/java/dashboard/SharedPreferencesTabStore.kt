/*
 * Saves and reads the selected dashboard tab index in SharedPreferences. Each access is wrapped in
 * an Rx source, and any exception is sent through the emitter's error channel rather than thrown.
 */
package dashboard

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.data.repository.ItemSource
import app.preferences.PreferenceKey
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class SharedPreferencesTabStore(private val sharedPreferences: SharedPreferences) : ItemSource {

    @SuppressLint("ApplySharedPref")
    override fun getItem(index: Int?): Completable {
        return Completable.create { emitter ->
            saveSelectedTab(index, emitter)
        }
    }

    override fun observeItems(): Flowable<Int> {
        return Flowable.create({ emitter -> fetchSelectedTab(emitter)}, BackpressureStrategy.LATEST)
    }

    private fun fetchSelectedTab(emitter: FlowableEmitter<Int>) {
        try {
            // If no index has been saved yet, getInt returns the default 1. The Flowable emits
            // this single value and then completes.
            emitter.onNext(sharedPreferences.getInt(PreferenceKey.DASHBOARD_SELECTED_TAB_INDEX.value, 1))
            emitter.onComplete()
        } catch (exception: Throwable) {
            emitter.onError(exception)
        }
    }

    private fun saveSelectedTab(index: Int?, emitter: CompletableEmitter) {
        try {
            // A null index writes nothing but still completes, so callers see success either way.
            // apply() queues the write asynchronously, so completion does not mean the value has
            // reached disk.
            if (index != null) {
                sharedPreferences.edit().putInt(PreferenceKey.DASHBOARD_SELECTED_TAB_INDEX.value, index).apply()
            }
            emitter.onComplete()
        } catch (exception: Throwable) {
            emitter.onError(exception)
        }
    }
}
