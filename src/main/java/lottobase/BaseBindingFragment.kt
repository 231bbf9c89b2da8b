package lottobase

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.databinding.ViewDataBinding
import app.di.AppComponent
import app.ui.base.BaseFragment
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import ui.lotto.LottoFragment

/**
 * Base of the lotto board summary, a child screen of ui.lotto.LottoFragment: the product and the
 * boards are the parent's. reloadPending opens the number picker when the summary first shows
 * without boards; refreshPending empties the boards the next time the summary shows.
 */
abstract class BaseBindingFragment<T : ViewDataBinding>(layoutResId: Int) : BaseFragment<T>(layoutResId) {
    var refreshPending = false
    var reloadPending = true

    val dataBinding: T?
        get() = binding

    val product: Product?
        get() = (parentController as? LottoFragment)?.product

    val boards: ArrayList<Board>
        get() = (parentController as? LottoFragment)?.boardList ?: ArrayList()

    /** Opens the number picker to add a board. */
    fun refresh() {
        (parentController as? LottoFragment)?.showBoards(boards)
    }

    open fun getTitle(): String = super.getTitleText()

    override fun getTitleText(): String = getTitle()

    open fun injectDependencies(component: AppComponent?) {}

    override fun onConfigLoaded(component: AppComponent?) = inject(component)

    // The same members under the names the Zambia summary calls them by.
    open fun inject(component: AppComponent?) = injectDependencies(component)

    fun boards(): ArrayList<Board> = boards

    fun product(): Product? = product

    fun context(): Context? = activity

    fun resources(): Resources? = resources

    /** Adding a board opens the number picker. */
    fun showConfirmation() = refresh()

    open fun showBoards(boardList: List<Board>) {}

    open fun onBindView(view: View) {}

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        onBindView(view)
    }
}
