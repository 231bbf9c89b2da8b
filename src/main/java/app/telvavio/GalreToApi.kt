/*
 * Declares the bus-ticket calls: bus locations, a trip summary, trips, reserving a ticket, paying
 * for tickets and confirming that payment. Each method takes one request model and returns a
 * Flowable of its matching response model. Nothing here says how or when a call runs.
 */
package app.telvavio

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

interface GalreToApi {
    fun getBusLocations(request: BusLocationsRequest): Flowable<BusLocationsResponse>
    /**
     * Its request and response types are SolleVikRequest and SolleVikResponse, not bus-trip
     * models.
     */
    fun getBusTripSummary(getSolleVikRequest: SolleVikRequest): Flowable<SolleVikResponse>
    fun getBusTrips(getBusTripsRequest: BusTripsRequest): Flowable<BusTripsResponse>
    fun reserveTicket(reserveTicketRequest: ReserveTicketRequest): Flowable<ReserveTicketResponse>
    /**
     * Paying and its confirmation take separate request models, PayForBusTicketRequest and
     * PayForBusTicketConfirmRequest, each with its own response type.
     */
    fun payForBusTickets(getBusLocationRequest: PayForBusTicketRequest): Flowable<PayForBusTicketResponse>
    fun payForBusTicketsConfirm(getBusLocationRequest: PayForBusTicketConfirmRequest): Flowable<PayForBusTicketConfirmResponse>
}
