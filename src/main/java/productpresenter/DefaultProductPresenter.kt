package productpresenter

import app.product.model.ProductModel
import app.product.model.ProductPresenter
import app.ui.base.BaseView
import base.reference.ReferenceContract
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.AbstractPresenter

/**
 * Plays the boards of the lotto summary, each as its numbers followed by its bonus numbers, and
 * takes the screen on to the ticket the answer holds.
 */
class DefaultProductPresenter(private val model: ProductModel) :
    AbstractPresenter<BaseView, ReferenceContract>(model), ProductPresenter {

    override fun submit(product: Product, boards: List<Board>) {
        addDisposable(model.playLotto(product, boards.map { it.getCombinedNumbers() })
            .doOnSubscribe { if (isViewAttached()) view?.showDefaultDialog() }
            .doFinally { if (isViewAttached()) view?.dismissDialog() }
            .subscribe({ handleResult(model, product, it) }, { onError(it) }))
    }
}
