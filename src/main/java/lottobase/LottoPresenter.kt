package lottobase

import app.ui.base.BaseView
import base.reference.ReferenceContract
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.BasePresenter

/** Buys the boards of the lotto summary. */
interface LottoPresenter : BasePresenter<BaseView, ReferenceContract> {
    fun submit(product: Product, boards: List<Board>)
}
