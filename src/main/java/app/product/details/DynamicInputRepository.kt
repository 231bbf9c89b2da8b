/*
 * Declares session-scoped storage for dynamic input values: an availability flag, streamed value
 * lists per name, and saving a key-value pair.
 */
package app.product.details

import io.reactivex.Completable
import io.reactivex.Flowable
import session.SessionRepository

interface DynamicInputRepository : SessionRepository {
    
    fun isAvailable(): Boolean?
    
    fun loadValues(name: String): Flowable<ArrayList<String>>
    
    fun saveValue(key: String, value: String): Completable
}
