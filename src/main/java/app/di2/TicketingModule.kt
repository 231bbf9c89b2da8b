/*
 * Builds the bus ticket model from session, confirmation, GalreTo and product dependencies plus
 * two schedulers, and a confirm presenter around a given model. The confirmation and product
 * storage parameters match the types that RepositoryModule and StorageModule return.
 */
package app.di2

import app.galreto.api.BusTicketPresenter
import app.galreto.api.BusTicketRepository
import app.telvavio.GalreToApi
import app.session.SessionStorage
import confirmation.ConfirmationService
import product.storage.ProductStorage

class TicketingModule {

  fun provideTicketingModel(
    authStorage: SessionStorage,
    confirmationApi: ConfirmationService,
    galreToApi: GalreToApi,
    productStorage: ProductStorage,
    subscribeScheduler: io.reactivex.Scheduler,
    observeScheduler: io.reactivex.Scheduler
  ): BusTicketRepository {
    return app.almedex.BusTicketPaymentPresenter(
      authStorage,
      confirmationApi,
      galreToApi,
      productStorage,
      subscribeScheduler,
      observeScheduler
    )
  }

  fun provideTicketingPresenter(model: BusTicketRepository): BusTicketPresenter =
    app.selmeza.GalreToConfirmPresenter(model)
}
