/*
 * Stores and loads string values through the session storage and reports availability from the
 * settings store. loadValues reads on subscribeScheduler and delivers on observeScheduler.
 * saveValue returns the storage Completable with no schedulers applied.
 */
package app.settings

import app.product.details.DynamicInputRepository
import app.session.SessionStorage
import app.settings2.SettingsStore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.ArrayList
import session.SessionRepositoryImpl

open class SessionSettingsRepository (private var authStorage: SessionStorage, private var deviceStatusStorage:SettingsStore, private val subscribeScheduler: Scheduler, private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), DynamicInputRepository {

    override fun loadValues(key: String): Flowable<ArrayList<String>> {
        return authStorage.getStringList(key).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }

    override fun saveValue(key: String, value: String): Completable {
        return authStorage.putString(key, value)
    }

    override fun isAvailable(): Boolean {
        // Throws NullPointerException when isDalroLiaEnabled, or the value read from it, is null.
        return deviceStatusStorage.isDalroLiaEnabled()!!.blockingFirst()!!
    }
}
