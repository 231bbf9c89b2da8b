/*
 * Shows a trip summary for a bus booking draft. Once the view is ready, it builds a
 * BookingProductItem from the draft and hands it to the injected presenter, which answers through
 * showSummary. showSummary fills the text views and writes the quantity and travel date back into
 * the draft. The save button copies the summary draft's fields back onto the draft, and the title
 * finishes the flow through DrawerActivity. onConfigLoaded must inject the presenter before
 * onViewReady uses it.
 */
package go

import android.view.View
import app.bus.booking.BookingProductItem
import app.bus.booking.BusBookingDraft
import app.databinding.ItineraryBaseBinding
import app.di.AppComponent
import net.galvalia.phoenix.base.DrawerActivity
import app.ui.base.BaseFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import presenter.BasePresenter
import summary.SolleVikApi
import summary.SolleVikPresenter
import summary.SolleVikView
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikResponse

/**
 * Implementation of [SolleVikView].
 */
class SolleVikFragment() : BaseFragment<ItineraryBaseBinding>(R.layout.view_bus_ticketing_summary), SolleVikView {

    /**
     * Set only by the secondary constructor. With the no-argument constructor it stays null, so
     * the summary request carries a default item and saving does nothing.
     */
    private var dataHolder: BusBookingDraft?=null
    /**
     * Assigned on every buildSummaryDraft call and read only by saveSummaryChanges.
     */
    private var summaryDraft : BookingProductItem?=null

    constructor(dataHolder: BusBookingDraft?): this(){
        this.dataHolder = dataHolder
    }
    @Inject
    lateinit var presenter: SolleVikPresenter


    /**
     * presenter is lateinit, so calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun providePresenter(): BasePresenter<SolleVikView, SolleVikApi> = presenter

    /**
     * Injects the dependencies of this fragment.
     *
     * @param appComponent [AppComponent] to use for injection of dependencies.
     */
    override fun onConfigLoaded(appComponent: AppComponent?) {
        // A null component throws NullPointerException here, and presenter stays uninitialised.
        appComponent!!.preferences.inject(this)
    }

    /**
     * Called once the view has been created.
     *
     * @param view The view of this fragment.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding?.apply {
            actionButton.setOnClickListener { onSaveClick(it) }
            titleView.setOnClickListener { onDoneClick(it) }
        }

    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // buildSummaryDraft also stores the item in summaryDraft as a side effect, which is what
        // later lets save work.
        presenter.requestSummary(buildSummaryDraft())
    }

    /**
     * Falls back to the superclass title when resources is null.
     */
    override fun getTitleText() = this.resources?.getString(R.string.galreTo_trip_summary) ?: super.getTitleText()

    /**
     * Prepares [BookingProductItem] values to be sent to the API when fetching the trip summary.
     */
    private fun buildSummaryDraft() = BookingProductItem().apply {
        dataHolder?.let { bookingDraft ->
            this.minAmount = bookingDraft.seatCount
            // maxAmount is copied only when a pickup stop is set. Otherwise it keeps
            // BookingProductItem's default.
            if(bookingDraft.pickupStop != null)
                this.maxAmount = bookingDraft.selectedSeat
            this.product = bookingDraft.product
            this.label = bookingDraft.journeyId
        }
        summaryDraft = this
    }

    override fun showSummary(response: SolleVikResponse) {
        binding?.apply {
            cardContainer.visibility = View.VISIBLE
            val rand = "${this@SolleVikFragment.resources?.getString(R.string.galreTo_rand_amount_prefix)} ${response.amount}"
            textView23.text = rand
            textView24.text = response.outboundTripSummary.totalPassengers.toString()
            textView18.text = response.outboundTripSummary.departurePlace
            textView16.text = response.outboundTripSummary.arrivalPlace
            textView17.text = response.outboundTripSummary.departureDateTime

            // The passenger count is parsed back from textView24's text, which is
            // totalPassengers.toString(). toInt throws NumberFormatException if that text is not
            // an integer.
            dataHolder?.quantity = textView24.text.toString().toInt()
            dataHolder?.travelDate = textView17.text.toString()

            // The inbound views are shown and filled only when the response has an inbound trip.
            // Otherwise they keep the visibility set by the layout.
            if (response.inboundTripSummary != null) {
                textView22.visibility = View.VISIBLE
                textView21.visibility = View.VISIBLE
                textView19.visibility = View.VISIBLE
                textView20.visibility = View.VISIBLE
                textView11.visibility = View.VISIBLE
                textView6.visibility = View.VISIBLE
                textView3.visibility = View.VISIBLE
                textView5.visibility = View.VISIBLE
                textView7.visibility = View.VISIBLE
                textView10.visibility = View.VISIBLE
                textView9.visibility = View.VISIBLE
                textView8.visibility = View.VISIBLE
                textView4.visibility = View.VISIBLE
                // A null totalPassengers passes null to setText, which leaves the view empty.
                textView22.text = response.inboundTripSummary.totalPassengers?.toString()
                textView21.text = response.inboundTripSummary.departurePlace
                textView19.text = response.inboundTripSummary.arrivalPlace
                textView20.text = response.inboundTripSummary.departureDateTime
            }
        }
    }

    private fun onSaveClick(view: View){
        saveSummaryChanges()
    }

    private fun onDoneClick(view: View){
        (this.activity as? DrawerActivity)?.finishFlow()
    }

    private fun saveSummaryChanges(){
        // Does nothing unless both the draft and summaryDraft exist, which means onViewReady must
        // already have run. The mapping reverses buildSummaryDraft: label becomes journeyId,
        // maxAmount becomes selectedSeat, and minAmount becomes seatCount.
        dataHolder?.let { bookingDraft ->
            summaryDraft?.let { tmpDraft ->
                bookingDraft.journeyId = tmpDraft.label
                bookingDraft.selectedSeat = tmpDraft.maxAmount
                bookingDraft.seatCount = tmpDraft.minAmount
                bookingDraft.product = tmpDraft.product
                showDetails(bookingDraft)
            }
        }

    }
}
