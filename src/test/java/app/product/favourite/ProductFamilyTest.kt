package app.product.favourite

import android.content.Context
import app.favourites.FavouritesRepository
import app.lotto3.LottoPlayRepository
import app.product.data.ProductRepositoryImpl
import app.product.repository.ProductRepositoryImpl as ProductListRepository
import app.report.TransactionReportRepository
import app.transaction2.TransactionType
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.ProductMenuRequest
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import product3.ProductCacheRepository
import report.data.ReportRepositoryImpl
import session.VendorFixture
import settings.data.SettingsRepositoryImpl

/** The product menu, a sale, favourites, lotto and the transaction report through the app's repositories against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs none of the app's start-up
class ProductFamilyTest {
    private val f = VendorFixture()
    private val productApi = ProductRepositoryImpl(f.service())
    private val favouriteStore = FavouritesRepository(
        f.store, RuntimeEnvironment.getApplication().getSharedPreferences("test_favourites", Context.MODE_PRIVATE))
    private val favourites = ProductFavouritesRepositoryImpl(productApi, f.store, favouriteStore, f.io, f.io)

    @After fun stop() = f.stop()

    private fun products(categories: List<Category>): List<Product> =
        categories.flatMap { it.products + products(it.categories) }

    private fun menu(): List<Product> {
        val session = f.store.getSession().blockingFirst()
        val list = productApi.getProductMenu(ProductMenuRequest(session, "1")).blockingFirst().productList
        return list.products + products(list.categories)
    }

    @Test fun aVoucherSaleShowsInTheReportAndReprints() {
        f.loginAndStore()
        val voucher = menu().first { it.method == "buyVoucher" }
        assertEquals("0", favourites.isFavourite(voucher)!!.blockingFirst().getBaseResponse().responseCode)
        val report = TransactionReportRepository(f.store, ReportRepositoryImpl(f.service()), f.io, f.io)
        val item: TransactionHistoryItem = report.fetchHistory(TransactionType.ALL)!!.blockingFirst().transactionHistoryList.first()
        assertEquals("0", report.requestReprint(item)!!.blockingFirst().getBaseResponse().responseCode)
    }

    @Test fun aSaleAboveTheBalanceIsRefused() {
        val session = f.loginAndStore().sessionData
        val request = ExecuteProductRequest(session, "2", "buyAirtime", "1")
        val values = mapOf("cell_number" to DynamicValue("0821111111", false), "amount" to DynamicValue("60000", false)) // R 600 in cents
        assertEquals("51", productApi.executeProduct(request, values).blockingFirst().getBaseResponse().responseCode)
    }

    @Test fun zambiaLottoIsPlayedWithTheSession() {
        f.loginAndStore("lusaka", "lusaka1234")
        val lotto = menu().first { it.method == "playLottoZambiaSelfPick" }
        val answer = LottoPlayRepository(f.store, productApi, f.io, f.io).executeProduct(lotto, listOf(1, 2, 3, 4, 5), "0977000111").blockingFirst()
        assertEquals("0", answer.getBaseResponse().responseCode)
    }

    @Test fun favouritesAreAddedListedAndRemoved() {
        f.loginAndStore()
        val voucher = menu().first { it.method == "buyVoucher" }
        favourites.addFavourite(voucher).blockingAwait()
        assertEquals(listOf(voucher.id), favourites.getFavourites().blockingFirst().map { it.id })
        favouriteStore.removeFavourite(voucher).blockingAwait()
        assertTrue(favourites.getFavourites().blockingFirst().isEmpty())
    }

    @Test fun theMenuIsFetchedOnceThenReadFromTheCache() {
        f.loginAndStore()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test_products", Context.MODE_PRIVATE)
        val menu = ProductListRepository(productApi, f.store, SettingsRepositoryImpl(prefs), ProductCacheRepository(f.store, prefs),
            favouriteStore, f.io, f.io)
        val fetched = menu.loadProductList().blockingFirst()
        assertTrue(fetched.categories.isNotEmpty())
        f.stop()
        assertEquals(fetched.categories.map { it.name }, menu.loadProductList().blockingFirst().categories.map { it.name })
    }
}
