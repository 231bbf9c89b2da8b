/*
 * Creates new startup model and presenter instances on each call. The presenter is built around
 * whichever StartupModel it is given.
 */
package startup

import startupcontract.StartupModel
import startupcontract.StartupPresenter
import startupmodel.StartupModelImpl
import startuppresenter.StartupPresenterImpl

class StartupFactory {

    fun createModel(): StartupModel {
        return StartupModelImpl()
    }

    fun createPresenter(startupModel: StartupModel): StartupPresenter {
        return StartupPresenterImpl(startupModel)
    }
}
