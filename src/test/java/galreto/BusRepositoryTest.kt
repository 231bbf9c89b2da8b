package galreto

import app.bus.booking.BusBookingDraft
import app.bus.booking.BusTripsSearchParams
import app.evnera.BusTripsRepository
import app.evnera.BusTripsRepository.BusSortOrder
import app.galreto.trips.BusTripsPresenter
import app.galreto.BusLocationRepository
import app.model.TripDetails
import galreto.remote.GalreToRemoteSource
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.galreto.retrofit.RetrofitGalreToService
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.VendorFixture
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** The bus family's repositories over GalreToRemoteSource and its Retrofit service, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BusRepositoryTest {
    private val f = VendorFixture()
    private val api = GalreToRemoteSource(f.service<RetrofitGalreToService>())
    private val bus = Product(8, "Travel", "payForBusTickets", 1, 0.0, 1, "Intercity Bus", "Bus Tickets", "", true, false, emptyList(), null)

    @After fun stop() = f.stop()

    /** The search as BusTripListFragment builds it from the search screen's draft (its fields as that screen fills them). */
    private fun search(from: String, to: String, back: LocalDate?) = BusTripsSearchParams().apply {
        val stations = BusLocationRepository(api, f.store, f.io, f.io).loadBusLocations(bus).blockingFirst()
        val draft = BusBookingDraft().apply {
            passengerCount = 1; adultCount = 1; childCount = 0; product = bus
            origin = stations.first { it.id == from }; destination = stations.first { it.id == to }
            val out = LocalDate.now().plusDays(3)
            contactName = "${out.year}-${out.monthValue}-${out.dayOfMonth}"
            contactPhone = back?.let { "${it.year}-${it.monthValue}-${it.dayOfMonth}" } ?: ""
        }
        passengerCount = draft.passengerCount; adultCount = draft.adultCount; childCount = draft.childCount
        contactName = draft.contactName; contactPhone = draft.contactPhone
        originId = draft.origin!!.id; destinationId = draft.destination!!.id; product = draft.product
    }

    @Test fun stationsAndReturnTripsAreFound() {
        f.loginAndStore()
        val stations = BusLocationRepository(api, f.store, f.io, f.io).loadBusLocations(bus).blockingFirst()
        assertEquals(listOf("JNB", "PTA", "DUR"), stations.map { it.id })
        val trips = BusTripsRepository(api, f.store, f.io, f.io).searchTrips(search("JNB", "DUR", LocalDate.now().plusDays(5))).blockingFirst()
        assertTrue(trips.bookingReference.isNotEmpty())
        assertEquals(listOf("101", "102"), trips.outboundTripDetails.map { it.id })
        assertEquals(listOf("103"), trips.inboundTripDetails!!.map { it.id })
    }

    @Test fun aSearchBetweenOneStationIsRefused() {
        f.loginAndStore()
        // the app's retry policy asks three more times before the refusal reaches the caller
        val call = BusTripsRepository(api, f.store, f.io, f.io).searchTrips(search("JNB", "JNB", null)).test().awaitDone(30, TimeUnit.SECONDS)
        val error = call.errors().single() as ApiResponseException
        assertEquals("1", error.response.responseCode)
        assertEquals("Choose two different stations", error.response.responseMessage)
    }

    /** Trip times come as "yyyy-MM-dd HH:mm" (24-hour, as the server sends them): a noon trip sorts after a morning one. */
    @Test fun tripsSortByTheir24HourTimes() {
        val sorter = BusTripsPresenter(BusTripsRepository(api, f.store, f.io, f.io))
        fun trip(id: String, departs: String, arrives: String) = TripDetails(id = id, departureDate = departs, arrivalDate = arrives)
        val trips = mutableListOf(trip("noon", "2030-01-10 12:30", "2030-01-10 13:30"), trip("morning", "2030-01-10 08:00", "2030-01-10 10:00"))
        assertEquals(listOf("morning", "noon"), sorter.sortTrips(BusSortOrder.Earliest, trips)!!.map { it.id })
        assertEquals(listOf("noon", "morning"), sorter.sortTrips(BusSortOrder.Latest, trips)!!.map { it.id })
        // 1 h beats 3.5 h: a trip arriving at 12:30 does not count as arriving just after midnight
        val fastest = mutableListOf(trip("long", "2030-01-10 09:00", "2030-01-10 12:30"), trip("short", "2030-01-10 08:00", "2030-01-10 09:00"))
        assertEquals(listOf("short", "long"), sorter.sortTrips(BusSortOrder.Fastest, fastest)!!.map { it.id })
    }
}
