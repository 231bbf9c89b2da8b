package di

import app.contract.GalreToContract
import app.contract.ViewContract
import app.placeholder.PlaceholderScreen
import app.presenters.EncoderPresenterImpl
import contract.ContractPresenter
import contract.ContractView
import app.ussd.UssdPresenter as GalreToPresenter
import ui.ussd.UssdPresenter

class PreferencesModule {

    /**
     * Each model result feeds the matching presenter method, and the first and second pairs are
     * independent.
     */
    fun provideFirstModel() : ContractPresenter {
        return PlaceholderScreen()
    }

    fun provideFirstPresenter(model: ContractPresenter) : ContractView {
        return UssdPresenter(model)
    }

    fun provideSecondModel() : ViewContract {
        return EncoderPresenterImpl()
    }

    fun provideSecondPresenter(model: ViewContract) : GalreToContract {
        return GalreToPresenter(model)
    }
}
