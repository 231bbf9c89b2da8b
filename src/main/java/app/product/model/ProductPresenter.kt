package app.product.model

import app.ui.base.BaseView
import presenter.BasePresenter

interface ProductPresenter : BasePresenter<BaseView, ProductModel>
