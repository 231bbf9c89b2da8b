/*
 * Caches products, a map from method name to input parameters, and both hashes in
 * SharedPreferences as Gson JSON. Each value sits under a key made of a PreferenceKey value, an
 * underscore and the current session's account number, so each account keeps its own copy. Each
 * preference access first reads the session with blockingFirst, which blocks the calling thread
 * until it emits. Save methods return Completables whose work runs only on subscription, and read
 * methods return Flowables that emit one value and complete or signal the error. getProductById
 * walks the cached category tree, then attaches parameters from the cached method map.
 */
package product3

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
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import product2.ProductRepository

class ProductCacheRepository(
    private val authStorage: SessionStorage,
    private val preferences: SharedPreferences
) : ProductRepository {
    /**
     * Linear scan that returns the first entry whose id, converted to text, equals the given id,
     * or null if none matches.
     */
    private fun findProductById(products: List<Product?>, id: String): Product? {
        products.forEach {
            if (it?.id.toString() == id) {
                return it
            }
        }

        return null
    }

    private fun readCachedProducts(): ProductList? {
        try {
            val account = authStorage.getSession().blockingFirst()
            val key = PreferenceKey.PRODUCTS.value + "_" + account?.accountNumber
            // A missing key returns null without parsing. Any exception from the session read or
            // from Gson is swallowed and also yields null.
            return if (!preferences.contains(key)) {
                null
            } else preferences.getString(key, "").run {
                Gson().fromJson<ProductList>(this, (object : TypeToken<ProductList>() {}).type)
            }
        } catch (exception: Exception) {
        }

        return null
    }

    private fun attachParameters(product: Product): Product {
        // Blocks on the cached method map. The parameters are set on the given product object
        // itself, which is then returned.
        val methodList = getMethodList().blockingFirst()!!
        if (methodList.containsKey(product.method)) {
            product.parameters = methodList[product.method]
        }
        return product
    }

    /**
     * Depth-first search: within each category, its own products are checked before recursing into
     * its subcategories, and the first hit ends the search. For example, with category A holding
     * products 1 and 2 and subcategory B holding 3, looking up 3 scans A's products, then finds it
     * in B.
     */
    override fun findProduct(categoryList: List<Category>, Id: String): Product? {
        categoryList.forEach {
            val product = findProductById(it.products, Id)
            if (product != null) {
                return product
            }

            val groupedProduct = findProduct(it.categories, Id)
            if (groupedProduct != null) {
                return groupedProduct
            }
        }
        return null
    }

    override fun getProductById(id: String?): Product? {
        val productList = this.readCachedProducts() ?: return null
        return if (id != null) {
            findProduct(productList.categories, id)
        } else {
            // A null id, or an id not found in the tree, skips attachParameters and returns null.
            null
        }?.run(::attachParameters)
    }

    @SuppressLint("ApplySharedPref")
    override fun saveProducts(products: ProductList) = object : Completable() {
        override fun subscribeActual(emitter: CompletableObserver) {
            // The observer gets a no-op disposable, so disposing does not stop the write.
            emitter.onSubscribe(Disposables.empty())
            val account = authStorage.getSession().blockingFirst()
            try {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so onComplete follows without waiting for the disk write.
                preferences.edit().putString(PreferenceKey.PRODUCTS.value + "_" + account?.accountNumber, Gson().toJson(products)).apply()
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Reads and parses the map again on each subscription; the LATEST strategy matters little
     * because only one item is emitted.
     */
    override fun getMethodList(): Flowable<Map<String, List<DynamicInputParams>>> = Flowable.create({ o ->
        val account = authStorage.getSession().blockingFirst()
        try {
            val `object` = preferences.getString(PreferenceKey.METHOD_LIST.value + "_" + account?.accountNumber, "")
            o.onNext(Gson().fromJson<Map<String, List<DynamicInputParams>>>(`object`, (object : TypeToken<Map<String, List<DynamicInputParams>>>() {
            }).type))
            o.onComplete()
        } catch (exception: Throwable) {
            o.onError(exception)
        }
    }, BackpressureStrategy.LATEST)

    @SuppressLint("ApplySharedPref")
    override fun saveProductHash(productHash: String): Completable = object : Completable() {
        override fun subscribeActual(emitter: CompletableObserver) {
            emitter.onSubscribe(Disposables.empty())
            val account = authStorage.getSession().blockingFirst()
            try {
                preferences.edit().putString(PreferenceKey.LAST_PRODUCT_HASH.value + "_" + account?.accountNumber, productHash).apply()
                emitter.onComplete()
            } catch (exception: Throwable) {
                emitter.onError(exception)
            }
        }
    }

    /**
     * Reads the key written by saveProductHash and emits the stored hash once per subscription.
     */
    override fun getProductHash(): Flowable<String> = Flowable.create({ o ->
        val account = authStorage.getSession().blockingFirst()
        try {
            val hash = preferences.getString(PreferenceKey.LAST_PRODUCT_HASH.value + "_" + account?.accountNumber, "")
            o.onNext(hash!!)
            o.onComplete()
        } catch (exception: Throwable) {
            o.onError(exception)
        }
    }, BackpressureStrategy.LATEST)

    /**
     * Blocks until the method map is read; a name absent from the map returns null.
     */
    override fun getMethodParams(methodName: String?): List<DynamicInputParams>? = getMethodList().blockingFirst()?.get(methodName)

    @SuppressLint("ApplySharedPref")
    override fun saveMethodListHash(methodListHash: String) = object : Completable() {
        override fun subscribeActual(emitter: CompletableObserver) {
            emitter.onSubscribe(Disposables.empty())
            val account = authStorage.getSession().blockingFirst()
            try {
                preferences.edit().putString(PreferenceKey.LAST_METHOD_LIST_HASH.value + "_" + account?.accountNumber, methodListHash).apply()
                emitter.onComplete()
            } catch (exception: Throwable) {
                emitter.onError(exception)
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun saveMethodList(methodList: Map<String, List<DynamicInputParams>>) = object : Completable() {
        override fun subscribeActual(emitter: CompletableObserver) {
            emitter.onSubscribe(Disposables.empty())
            val account = authStorage.getSession().blockingFirst()
            try {
                preferences.edit().putString(PreferenceKey.METHOD_LIST.value + "_" + account?.accountNumber, Gson().toJson(methodList)).apply()
                emitter.onComplete()
            } catch (exception: Throwable) {
                emitter.onError(exception)
            }
        }
    }

    /**
     * Unlike readCachedProducts, a parse failure here reaches subscribers through onError instead
     * of being swallowed.
     */
    override fun getProductList() = Flowable.create<ProductList>({ o ->
        val account = authStorage.getSession().blockingFirst()
        try {
            val `object` = preferences.getString(PreferenceKey.PRODUCTS.value + "_" + account?.accountNumber, "")
            o.onNext(Gson().fromJson<ProductList>(`object`, (object : TypeToken<ProductList>() {}).type))
            o.onComplete()
        } catch (exception: Throwable) {
            o.onError(exception)
        }
    }, BackpressureStrategy.LATEST)

    /**
     * Reads the key written by saveMethodListHash.
     */
    override fun getMethodListHash(): Flowable<String> = Flowable.create({ o ->
        val account = authStorage.getSession().blockingFirst()
        try {
            val hash = preferences.getString(PreferenceKey.LAST_METHOD_LIST_HASH.value + "_" + account?.accountNumber, "")
            o.onNext(hash!!)
            o.onComplete()
        } catch (exception: Throwable) {
            o.onError(exception)
        }
    }, BackpressureStrategy.LATEST)
}
