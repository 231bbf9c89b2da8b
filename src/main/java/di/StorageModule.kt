package di

import android.content.Context
import app.activation.contract.ActivationPresenter
import app.activation.contract.ActivationRepository
import app.activation.model.ActivationViewModel
import component.AppComponent

class StorageModule {
    fun provideModel(applicationContext: Context) : ActivationRepository {
        // AppComponent, built from the context, serves as the activation repository.
        return AppComponent(applicationContext)
    }

    fun providePresenter(model: ActivationRepository) : ActivationPresenter {
        // ActivationViewModel fills the presenter role over that repository.
        return ActivationViewModel(model)
    }
}
