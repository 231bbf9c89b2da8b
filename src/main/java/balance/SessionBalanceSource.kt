package balance

import android.content.SharedPreferences
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session

/**
 * The stored session as the balance changes: the session at subscription, then the session each
 * time a new balance is stored (a sale's answer, SessionRepository.updateBalanceOnSession).
 */
class SessionBalanceSource(private val preferences: SharedPreferences) : BalanceSource {

    override fun balanceChanges(): Flowable<Session> {
        val store = PreferencesSessionStore(preferences)
        return Flowable.create<Session>({ emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == PreferenceKey.SESSION.value) emitter.onNext(store.getSession().blockingFirst())
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            emitter.onNext(store.getSession().blockingFirst())
        }, BackpressureStrategy.LATEST).distinctUntilChanged { a, b -> a.balance == b.balance }
    }
}
