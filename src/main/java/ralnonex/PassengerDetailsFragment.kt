/*
 * Collects passenger details for a bus booking draft and turns them into a reservation request.
 * setupPassengerList fills the adapter with one row per passenger by age category and subscribes
 * to the adapter's subjects. Selection events add passengers to or remove them from three
 * per-category lists and move selectedCount, which decides whether the next button shows. On next,
 * validateAndReserve checks each list's size against a draft count and hands a BusBookingSummary
 * to the presenter. The presenter's onTicketReserved callback then locks the form and shows the
 * journey. The presenter and adapter are injected in onConfigLoaded.
 */
package ralnonex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.booking.BusBookingDraft
import app.bus.booking.BusBookingSummary
import app.galreto.passenger.PassengerInputAdapter
import app.databinding.TicketSummaryBaseBinding
import app.di.AppComponent
import app.ui.base.BaseFragment
import galreto.GalreToPresenter
import galreto.GalreToView
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.galreto.dto.PassengerDetails
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketResponse
import presenter.BasePresenter

class PassengerDetailsFragment() : BaseFragment<TicketSummaryBaseBinding>(R.layout.view_bus_ticketing_reserve_ticket),
    GalreToView {

    /**
     * Only this constructor supplies the draft; several methods dereference reserveTicketArgs with
     * !!, so with the no-argument constructor they would throw.
     */
    constructor(dataHolder: BusBookingDraft?): this() {
        reserveTicketArgs = dataHolder
    }
    /**
     * Selection events minus deselection events across all categories, compared with the draft's
     * quantity in updateNextButtonState.
     */
    private var selectedCount: Int = 0
    private var contactEmail: String? = null
    private var contactPhone: String? = null
    private var adultPassengers: MutableList<PassengerDetails>? = mutableListOf()
    private var childPassengers: MutableList<PassengerDetails>? = mutableListOf()
    private var infantPassengers: MutableList<PassengerDetails>? = mutableListOf()
    private var reserveTicketArgs: BusBookingDraft? = null
    /**
     * Null until setupPassengerList builds the rows; once set, later calls neither rebuild nor
     * reset the adapter's rows.
     */
    private var passengers: MutableList<PassengerDetails>? = null

    @Inject
    @JvmField
    var reservePresenter: GalreToPresenter? = null
    @Inject
    @JvmField
    var passengerAdapter: PassengerInputAdapter? = null

    private fun setContactEmail(email: String) {
        contactEmail = email
    }

    private fun onNextClicked(view: View) {
        validateAndReserve()
    }

    private fun onProductButtonClicked(view: View) {
        // Needs a draft with non-null product and journeyId; with no presenter injected the click
        // does nothing.
        reservePresenter?.payForTicket(reserveTicketArgs!!.product!!, reserveTicketArgs!!.journeyId!!)
    }

    private fun validateAndReserve() {
        // Without a draft nothing is validated or sent.
        reserveTicketArgs?.run {

            val reserveTicket = BusBookingSummary().apply {
                this.infantPassengers = this@PassengerDetailsFragment.infantPassengers
                this.childPassengers = this@PassengerDetailsFragment.childPassengers
                this.adultPassengers = this@PassengerDetailsFragment.adultPassengers
                this.totalFare = this@run.selectedSeat
                this.totalPassengers = this@run.seatCount
                this.bookingReference = this@run.journeyId
                this.currency = contactEmail
                // The mobile typed on the passenger screen (the draft's own contactPhone holds the return date)
                this.paymentStatus = this@PassengerDetailsFragment.contactPhone
                this.product = this@run.product
            }

            when {
                // Only the first mismatch is reported. Each list must hold exactly as many
                // passengers as the draft count paired with it here, the same pairing
                // setupPassengerList uses to create rows. For example, with passengerCount 2 and
                // one entry in adultPassengers, the adults error shows and nothing is reserved.
                adultPassengers?.size != this.passengerCount -> {
                    showSnackbar(context!!.getString(R.string.galreTo_error_incorrect_number_adults))
                }
                childPassengers?.size != this.adultCount -> {
                    showSnackbar(context!!.getString(R.string.galreTo_error_incorrect_number_children))
                }
                infantPassengers?.size != this.childCount -> {
                    showSnackbar(context!!.getString(R.string.galreTo_error_incorrect_number_infants))
                }
                else -> {
                    reservePresenter?.reserveTicket(data = reserveTicket)
                }
            }
        }
    }

    private fun updateNextButtonState() {
        clearErrors()
        // The next button appears once selections reach the draft's quantity: with quantity 3, two
        // selections keep it hidden and a third shows it.
        if (reserveTicketArgs!!.quantity <= selectedCount) {
            binding?.secondaryButton?.visibility = View.VISIBLE
        } else {
            binding?.secondaryButton?.visibility = View.GONE
        }
    }

    private fun setupPassengerList() {
        binding?.passengerList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.passengerList?.adapter = passengerAdapter
        binding?.passengerList?.setHasFixedSize(true)

        // A range such as 1..0 is empty, so a count of zero adds no rows. A draft with
        // passengerCount 2, adultCount 1 and childCount 0 yields three rows: Adult, Adult, Child.
        if (passengers == null) {
            passengers = mutableListOf()
            (1..reserveTicketArgs!!.passengerCount).forEach {
                passengers?.add(PassengerDetails(PassengerInputAdapter.AgeCategory.Adult))
            }
            (1..reserveTicketArgs!!.adultCount).forEach {
                passengers?.add(PassengerDetails(PassengerInputAdapter.AgeCategory.Child))
            }
            (1..reserveTicketArgs!!.childCount).forEach {
                passengers?.add(PassengerDetails(PassengerInputAdapter.AgeCategory.Infant))
            }
            passengerAdapter?.setPassengers(passengers)
        }

        // These subscriptions are registered through addDisposable on every call, regardless of
        // the null check above.
        addDisposable(passengerAdapter?.childSubject?.subscribe { passenger -> onChildPassengerSelected(passenger!!) })
        addDisposable(passengerAdapter?.adultSubject?.subscribe { passenger -> onAdultPassengerSelected(passenger!!) })
        addDisposable(passengerAdapter?.infantSubject?.subscribe { passenger -> onInfantPassengerSelected(passenger!!) })
        addDisposable(passengerAdapter?.adultClickSubject?.subscribe { passenger -> onAdultPassengerDeselected(passenger!!) })
        addDisposable(passengerAdapter?.childClickSubject?.subscribe { passenger -> onChildPassengerDeselected(passenger!!) })
        addDisposable(passengerAdapter?.infantClickSubject?.subscribe { passenger -> onInfantPassengerDeselected(passenger!!) })
        addDisposable(passengerAdapter?.emailChangeSubject?.subscribe { email -> setContactEmail(email) })
        addDisposable(passengerAdapter?.mobileChangeSubject?.subscribe { mobile -> setContactPhone(mobile) })
    }

    private fun setContactPhone(mobile: String) {
        contactPhone = mobile
    }

    private fun onChildPassengerSelected(passenger: PassengerDetails) {
        // Removing before adding keeps one entry per passenger (by equals) and moves it to the
        // end, while selectedCount still rises on each event.
        childPassengers?.remove(passenger)
        childPassengers?.add(passenger)
        selectedCount++
        updateNextButtonState()
    }

    private fun onAdultPassengerSelected(passenger: PassengerDetails) {
        adultPassengers?.remove(passenger)
        adultPassengers?.add(passenger)
        selectedCount++
        updateNextButtonState()
    }

    private fun onInfantPassengerSelected(passenger: PassengerDetails) {
        infantPassengers?.remove(passenger)
        infantPassengers?.add(passenger)
        selectedCount++
        updateNextButtonState()
    }

    private fun onAdultPassengerDeselected(passenger: PassengerDetails) {
        adultPassengers?.remove(passenger)
        // The count drops on every deselect event, whether or not the passenger was in the list.
        selectedCount--
        updateNextButtonState()
    }

    private fun onChildPassengerDeselected(passenger: PassengerDetails) {
        childPassengers?.remove(passenger)
        selectedCount--
        updateNextButtonState()
    }

    private fun onInfantPassengerDeselected(passenger: PassengerDetails) {
        infantPassengers?.remove(passenger)
        selectedCount--
        updateNextButtonState()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding?.run {
            // The secondary button validates and reserves; the primary one pays for the draft's
            // product.
            secondaryButton.setOnClickListener { onNextClicked(it) }
            primaryButton.setOnClickListener { onProductButtonClicked(it) }
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        setupPassengerList()
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return reservePresenter
    }

    override fun onTicketReserved(reserveTicketResponse: ReserveTicketResponse) {
        binding?.run {
            // Disabling the list and next button blocks further edits and another reservation
            // after success.
            passengerList.isEnabled = false
            secondaryButton.isEnabled = false
            successLayout.visibility = View.VISIBLE
            statusText.text = reserveTicketArgs?.travelDate
            // A null pickupStop selects the right-arrow icon; any pickup stop selects the
            // both-ways arrow.
            if (reserveTicketArgs?.pickupStop == null) {
                iconImage.setImageResource(R.drawable.arrow_right_icon)
            } else {
                iconImage.setImageResource(R.drawable.arrow_both_icon)
            }
            departureLabel.text = reserveTicketArgs?.origin.toString()
            destinationLabel.text = reserveTicketArgs?.destination.toString()
            messageText.text = reserveTicketResponse.responseMessage
        }
    }

    override fun getTitleText(): String {
        return "Passenger details"
    }
}
