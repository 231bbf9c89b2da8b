/*
 * Declares the Retrofit endpoints for bus travel under travel/bus. Each one is a POST that sends
 * one request model as the JSON body and emits its matching response model through a Flowable. The
 * six calls cover searching trips, fetching a trip summary and bus locations, reserving tickets,
 * paying, and confirming a payment.
 */
package net.galvalia.phoenix.data.remote.main.galreto.retrofit

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitGalreToService {
    @POST("travel/bus/getBusTrips")
    fun getBusTrips(@Body busTripsRequest: BusTripsRequest): Flowable<BusTripsResponse>

    /**
     * The trip summary call uses the SolleVikRequest and SolleVikResponse models, not a pair named
     * after the summary.
     */
    @POST("travel/bus/getBusTripSummary")
    fun getBusTripSummary(@Body solleVikRequest: SolleVikRequest): Flowable<SolleVikResponse>

    @POST("travel/bus/getBusLocations")
    fun getBusLocations(@Body busLocationsRequest: BusLocationsRequest): Flowable<BusLocationsResponse>

    /**
     * The method name reserveTickets differs from the reserveBusTickets path. Retrofit builds the
     * URL only from the annotation, so renaming the method leaves the request unchanged.
     */
    @POST("travel/bus/reserveBusTickets")
    fun reserveTickets(@Body reserveTicketRequest: ReserveTicketRequest): Flowable<ReserveTicketResponse>

    @POST("travel/bus/payForBusTickets")
    fun payForBusTickets(@Body payForBusTicketRequest: PayForBusTicketRequest): Flowable<PayForBusTicketResponse>

    /**
     * Payment confirmation has its own request and response models, separate from the ones
     * payForBusTickets uses.
     */
    @POST("travel/bus/payForBusTicketsConfirm")
    fun payForBusTicketsConfirm(@Body payForBusTicketConfirmRequest: PayForBusTicketConfirmRequest): Flowable<PayForBusTicketConfirmResponse>
}
