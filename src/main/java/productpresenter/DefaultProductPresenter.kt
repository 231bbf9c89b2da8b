package productpresenter

import app.product.model.ProductModel
import app.product.model.ProductPresenter
import app.ui.base.BaseView
import presenter.AbstractPresenter

class DefaultProductPresenter(model: ProductModel) :
    AbstractPresenter<BaseView, ProductModel>(model), ProductPresenter
