/*
 * Turns one GalreToApi and session storage into the bus trips, seat, stop and booking models, then
 * wraps each model in its presenter; two adapters that take no inputs are provided alongside.
 * Every model constructor takes the API, session storage, subscribe scheduler and observe
 * scheduler in that order, and every presenter takes only its model. Pairing is by type:
 * BusTripsApi, GalreToService, BusLocationModel and SolleVikApi each feed exactly one presenter
 * provider.
 */
package app.di3

import app.sollevik.SolleVikUseCase
import app.galreto.BusLocationRepository
import app.galreto.location.BusLocationPickerPresenter
import app.galreto.passenger.PassengerInputAdapter
import app.galreto.trips.BusTripsPresenter
import app.telvavio.GalreToApi
import app.evnera.BusTripsRepository
import app.valnodor.GalreToRepository
import app.bribeza.BusLocationModel
import app.bribeza.GalreToView
import app.session.SessionStorage
import app.ticketing.presenter.GalreToPresenterImpl
import ui.bus.ticketing.BusTripAdapter
import bus.trips.BusTripsApi
import bus.trips.BusTripsView
import galreto.GalreToPresenter
import galreto.GalreToService
import io.reactivex.Scheduler
import summary.SolleVikApi
import summary.SolleVikPresenter
import app.sollevik.presenter.SolleVikPresenterImpl

/**
 * Four model and presenter pairs are built from the same GalreToApi and session storage; each
 * provider returns a new instance per call.
 */
class GalreToModule {

    /**
     * Takes no inputs, so the trips adapter is independent of the trips model and presenter.
     */
    fun provideGalreToHelper(): BusTripAdapter = BusTripAdapter()

    /**
     * BusTripsRepository is returned typed as BusTripsApi, the input for
     * provideGalreToPresenter.
     */
    fun provideGalreToModel(galreToApi: GalreToApi,
                                 authStorage: SessionStorage,
                                 subscribeScheduler: Scheduler,
                                 observeScheduler: Scheduler): BusTripsApi =
        BusTripsRepository(galreToApi, authStorage, subscribeScheduler, observeScheduler)

    /**
     * Accepts any BusTripsApi and returns a BusTripsPresenter typed as BusTripsView.
     */
    fun provideGalreToPresenter(model: BusTripsApi): BusTripsView =
        BusTripsPresenter(model)

    /**
     * A second input-free adapter, PassengerInputAdapter, provided under the route helper name.
     */
    fun provideGalreToRouteHelper(): PassengerInputAdapter = PassengerInputAdapter()

    /**
     * The seat model is GalreToRepository, exposed as GalreToService.
     */
    fun provideBusSeatModel(galreToApi: GalreToApi,
                            authStorage: SessionStorage,
                            subscribeScheduler: Scheduler,
                            observeScheduler: Scheduler): GalreToService =
        GalreToRepository(galreToApi, authStorage, subscribeScheduler, observeScheduler)

    /**
     * GalreToPresenter here is galreto.GalreToPresenter, and GalreToPresenterImpl comes from
     * app.ticketing.presenter.
     */
    fun provideBusSeatPresenter(model: GalreToService): GalreToPresenter =
        GalreToPresenterImpl(model)

    /**
     * The stop model is a BusLocationRepository typed as BusLocationModel, the type
     * provideBusStopPresenter takes.
     */
    fun provideBusStopModel(galreToApi: GalreToApi,
                            authStorage: SessionStorage,
                            subscribeScheduler: Scheduler,
                            observeScheduler: Scheduler): BusLocationModel =
        BusLocationRepository(galreToApi, authStorage, subscribeScheduler, observeScheduler)

    /**
     * Returns a BusLocationPickerPresenter under the app.bribeza.GalreToView type.
     */
    fun provideBusStopPresenter(model: BusLocationModel): GalreToView =
        BusLocationPickerPresenter(model)

    /**
     * The booking model is SolleVikUseCase, exposed as SolleVikApi.
     */
    fun provideBusBookingModel(galreToApi: GalreToApi,
                               authStorage: SessionStorage,
                               subscribeScheduler: Scheduler,
                               observeScheduler: Scheduler): SolleVikApi =
        SolleVikUseCase(galreToApi, authStorage, subscribeScheduler, observeScheduler)

    /**
     * Wraps the booking model in SolleVikPresenterImpl.
     */
    fun provideBusBookingPresenter(model: SolleVikApi): SolleVikPresenter =
        SolleVikPresenterImpl(model)
}
