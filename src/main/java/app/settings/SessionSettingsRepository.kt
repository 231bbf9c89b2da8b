package app.settings

import app.product.details.DynamicInputRepository
import app.session.SessionStorage
import app.settings2.SettingsStore
import io.reactivex.b_2
import io.reactivex.h_2
import io.reactivex.y_2
import java.util.ArrayList
import session.SessionRepositoryImpl

open class SessionSettingsRepository (private var authStorage: SessionStorage, private var deviceStatusStorage:SettingsStore, private val subscribeScheduler: y_2, private val observeScheduler: y_2) : SessionRepositoryImpl(authStorage), DynamicInputRepository {

    override fun loadValues(key: String?): h_2<ArrayList<String>?> {
        return authStorage.getStringList(key).O(subscribeScheduler).A(observeScheduler)
    }

    override fun saveValue(key: String?, value: String?): b_2 {
        // Writes straight to authStorage; deviceStatusStorage is only read by isAvailable.
        return authStorage.putString2(key, value)
    }

    override fun isAvailable(): Boolean {
        // Throws NullPointerException when analyticsEnabled, or the value read from it, is null.
        return deviceStatusStorage.analyticsEnabled!!.b()!!
    }
}
