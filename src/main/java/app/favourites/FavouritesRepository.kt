/*
 * Stores each account's favourite products as a JSON string in SharedPreferences, keyed by the
 * favourites preference name plus the session's account number. getFavourites loads and emits that
 * list. addFavourite and removeFavourite block on that read, change the list and pass it to
 * saveFavourites, which removes duplicates, renumbers priorities and writes the list back. All of
 * this work runs synchronously on the subscribing thread.
 */
package app.favourites

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.preferences.PreferenceKey
import app.session.SessionStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.FlowableEmitter
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import product.ProductService

class FavouritesRepository(
    private val authStorage:
    SessionStorage,
    private val sharedPreferences:
    SharedPreferences
) : ProductService {

    private fun loadFavourites(
        emitter: FlowableEmitter<List<Product>>
    ) {
        try {
            // Blocks until the session source emits. A null session or account number puts the
            // text null in the key, so all such favourites share one key.
            val session = authStorage.getSession().blockingFirst()
            val prefKey =
                "${PreferenceKey.FAVOURITES.value}_${session?.accountNumber}"
            val favouritesJson = sharedPreferences.getString(
                prefKey, ""
            )
            // Gson returns null for the empty default string, which is what happens when nothing
            // has been saved under this key yet.
            var favourites = Gson().fromJson<List<Product>>(
                favouritesJson,
                object : TypeToken<List<Product>>() {
                }.type
            )
            if (favourites == null) {
                favourites = ArrayList()
            }
            emitter.onNext(favourites)
            emitter.onComplete()
        } catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

    override fun addFavourite(product: Product): Completable {
        return object : Completable() {
            @SuppressLint("CheckResult")
            override
            fun subscribeActual(
                observer: CompletableObserver
            ) {
                // With an empty disposable, disposing the returned Completable cannot stop the
                // read and write.
                observer.onSubscribe(Disposables.empty())
                try {
                    // The cast works because Gson and loadFavourites both build an ArrayList.
                    // Adding a product that is already present is harmless, because saveFavourites
                    // drops the later copy.
                    val favourites =
                        getFavourites().blockingFirst() as
                                MutableList<Product>
                    favourites.add(product)
                    // The save also runs synchronously, so this observer is completed or failed
                    // before subscribeActual returns.
                    saveFavourites(favourites).subscribe(
                        { observer.onComplete() },
                        { observer.onError(it) })
                } catch (throwable: Throwable) {
                    observer.onError(throwable)
                }
            }
        }
    }

    override fun getFavourites():
            Flowable<List<Product>> {
        // This is a cold source: each subscription reads preferences again, then emits one list
        // and completes, or emits the read or parse error.
        return Flowable.create(
            { emitter: FlowableEmitter<List<Product>> ->
                loadFavourites(emitter)
            },
            BackpressureStrategy.LATEST
        )
    }

    @SuppressLint("ApplySharedPref")
    override fun saveFavourites(
        favourites: List<Product>?
    ): Completable {
        return object : Completable() {
            override
            fun subscribeActual(
                observer: CompletableObserver
            ) {
                observer.onSubscribe(Disposables.empty())
                try {
                    // The session is read before the null check, so a failing session source
                    // reports an error even when there is nothing to save.
                    val session =
                        authStorage.getSession().blockingFirst()
                    if (favourites == null) {
                        observer.onComplete()
                        return
                    }
                    // By Product equality, this keeps the first occurrence of each product in its
                    // original order, and that order decides priority.
                    val deduped = LinkedHashSet(favourites)
                    val orderedFavourites = assignPriorities(ArrayList(deduped))
                    // apply() updates the in-memory preferences at once, so an immediate
                    // getFavourites already sees the new list.
                    sharedPreferences.edit().putString(
                        "${PreferenceKey.FAVOURITES.value}_${session?.accountNumber}",
                        Gson().toJson(orderedFavourites)
                    ).apply()
                    observer.onComplete()
                } catch (throwable: Throwable) {
                    observer.onError(throwable)
                }
            }
        }
    }

    override fun removeFavourite(product: Product): Completable {
        return object : Completable() {
            @SuppressLint("CheckResult")
            override
            fun subscribeActual(
                observer: CompletableObserver
            ) {
                observer.onSubscribe(Disposables.empty())
                try {
                    val favourites =
                        getFavourites().blockingFirst() as MutableList<Product>
                    // This removes only the first equal entry. If the product is absent, the list
                    // is saved anyway, which reapplies the priorities.
                    favourites.remove(product)
                    saveFavourites(favourites).subscribe(
                        { observer.onComplete() },
                        { observer.onError(it) })
                } catch (throwable: Throwable) {
                    observer.onError(throwable)
                }
            }
        }
    }

    companion object {

        // The first product gets the highest priority, the last one gets 1
        private fun assignPriorities(
            favourites: List<Product>
        ): List<Product> {
            val count = favourites.size
            var i = 0
            val size = favourites.size
            while (i < size) {
                val product = favourites[i]
                // Example: three products get 3, 2 and 1. The Product objects themselves are
                // changed, and the same list is returned.
                product.priorityOrder = count - i
                i++
            }
            return favourites
        }
    }
}
