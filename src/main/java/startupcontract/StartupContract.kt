package startupcontract

import app.ui.base.BaseView
import base.reference.ReferenceContract
import presenter.BasePresenter

/** The start screen's model (device info only: the screen itself checks the permissions). */
interface StartupModel : ReferenceContract

/** The start screen's presenter (StartupFragment returns it as its adapter). */
interface StartupPresenter : BasePresenter<BaseView, StartupModel>
