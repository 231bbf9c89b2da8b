package lottocontract

import app.nav.SettingsRoute
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Product

/** Plays lotto boards for a product. */
interface PlayLottoContract {
    fun playLotto(product: Product, boards: List<List<Int>>): Flowable<SettingsRoute>
}
