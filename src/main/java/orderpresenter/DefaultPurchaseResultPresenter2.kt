package orderpresenter

import app.galreto.view.GalreToPresenter
import app.galreto.view.GalreToView
import app.ui.base.BaseView
import presenter.AbstractPresenter

/**
 * The lotto screen's presenter over its session model.
 */
class DefaultPurchaseResultPresenter2(model: GalreToView) :
    AbstractPresenter<BaseView, GalreToView>(model), GalreToPresenter
