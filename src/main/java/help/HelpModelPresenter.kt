/*
 * Binds the intro contract to the shared base presenter and adds no behaviour.
 */
package help

import app.support2.IntroPresenter
import app.support2.IntroView
import presenter.AbstractPresenter

class HelpModelPresenter(model: IntroView) : AbstractPresenter<app.ui.base.BaseView, IntroView>(model), IntroPresenter
