/*
 * Implements GalreToApi by passing each bus call straight to the Retrofit service: reserving
 * tickets, bus locations, trip summary, trips, payment and payment confirmation. Every return type
 * is taken from the matching service method.
 */
package galreto.remote

import app.telvavio.GalreToApi
import net.galvalia.phoenix.data.remote.main.galreto.model.BusLocationsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.BusTripsRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketRequest
import net.galvalia.phoenix.data.remote.main.galreto.retrofit.RetrofitGalreToService

class GalreToRemoteSource(private val service: RetrofitGalreToService) : GalreToApi {

    /**
     * Nothing is mapped, retried or caught here, so whatever the service returns or throws reaches
     * the caller unchanged. Note that reserveTicket delegates to the plural reserveTickets.
     */
    override fun reserveTicket(reserveTicketRequest: ReserveTicketRequest) = service.reserveTickets(reserveTicketRequest)
    override fun getBusLocations(request: BusLocationsRequest) = service.getBusLocations(request)
    override fun getBusTripSummary(getSolleVikRequest: SolleVikRequest) = service.getBusTripSummary(getSolleVikRequest)
    override fun getBusTrips(getBusTripsRequest: BusTripsRequest) = service.getBusTrips(getBusTripsRequest)
    override fun payForBusTickets(getBusLocationRequest: PayForBusTicketRequest) = service.payForBusTickets(getBusLocationRequest)
    override fun payForBusTicketsConfirm(getBusLocationRequest: PayForBusTicketConfirmRequest) = service.payForBusTicketsConfirm(getBusLocationRequest)
}
