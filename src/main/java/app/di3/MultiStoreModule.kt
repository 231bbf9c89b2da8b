/*
 * Builds the multi-store state, repository and presenter. The presenter needs both the MultiStore
 * state and the repository, so provideMultiStoreModel and provideMultiStoreRepository must supply
 * their results before provideMultiStorePresenter is called.
 */
package app.di3

import multistore.MultiStorePresenter as TelbeVelPresenterImpl
import app.telbevel.TelbeVelPresenter
import app.telbevel.TelbeVelState
import app.session.SessionStorage
import multistore2.MultiStoreService
import multistore2.MultiStorePresenter
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore
import product2.ProductRepository

class MultiStoreModule {

    fun provideMultiStoreModel(): TelbeVelState = MultiStore()

    /**
     * TelbeVelPresenterImpl is the alias for multistore.MultiStorePresenter, while multiStoreRepo
     * is the multistore2.MultiStorePresenter type.
     */
    fun provideMultiStorePresenter(model: TelbeVelState,
                                   authStorage: SessionStorage,
                                   storage: ProductRepository,
                                   multiStoreRepo: MultiStorePresenter): TelbeVelPresenter =
        TelbeVelPresenterImpl(model, authStorage, storage, multiStoreRepo)

    /**
     * Returns a multistore2.MultiStorePresenter built from session storage and MultiStoreService.
     */
    fun provideMultiStoreRepository(authStorage: SessionStorage,
                                    multiStoreService: MultiStoreService): MultiStorePresenter =
        MultiStorePresenter(authStorage, multiStoreService)
}
