package startuppresenter

import app.ui.base.BaseView
import presenter.AbstractPresenter
import startupcontract.StartupModel
import startupcontract.StartupPresenter

class StartupPresenterImpl(model: StartupModel) : AbstractPresenter<BaseView, StartupModel>(model), StartupPresenter
