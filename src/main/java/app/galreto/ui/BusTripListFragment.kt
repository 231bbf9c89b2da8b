/*
 * Shows the bus trips found for a booking draft, lets the user sort them and records first an
 * outbound and then an inbound pick on the draft. On attach it searches through the presenter
 * unless trips were passed in, then wires the list, the sort popup and the header. The presenter
 * calls back into showTrips and showOptions, and picks flow from the adapter's click stream into
 * onTripPicked. Restoring the view state undoes the latest pick, so the dropoffStop and pickupStop
 * fields on the shared draft decide which leg is on screen.
 */
package app.galreto.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.booking.BusBookingDraft
import app.bus.booking.BusTripsSearchParams
import app.evnera.BusTripsRepository
import app.databinding.BusTripsBinding
import app.di.AppComponent
import app.model.TripDetails
import app.ui.base.BaseFragment
import app.ui.viewext.hideKeyboard
import bus.trips.BusTripsListView
import bus.trips.BusTripsView
import net.galvalia.phoenix.R
import presenter.BasePresenter
import ui.bus.ticketing.BusTripAdapter

class BusTripListFragment : BaseFragment<BusTripsBinding>, BusTripsListView {
   /**
    * Also picks the sort popup's first highlighted item, so its ordinal must match the order the
    * four items are added in setupSortMenu.
    */
   private var sortOrder: BusTripsRepository.BusSortOrder = BusTripsRepository.BusSortOrder.Cheapest
    private var sortMenuItem: MenuItem? = null
    /**
     * Full result list from the presenter or the constructor; sorting always starts from this
     * list, never from filteredTrips.
     */
    private var busTrips: List<TripDetails>? = null
    private var filteredTrips: List<TripDetails>? = null
    private var dataHolder: BusBookingDraft? = null
    var busTripsPresenter: BusTripsView? = null
    var tripAdapter: BusTripAdapter? = null

    constructor() : super(R.layout.view_bus_ticketing_bus_trip_list)

    /**
     * Clearing dropoffStop makes a fresh draft start on the outbound leg.
     */
    constructor(dataHolder: BusBookingDraft) : this() {
        this.dataHolder = dataHolder
        this.dataHolder!!.dropoffStop = null
    }


    /**
     * Passing trips here leaves busTrips non-null, so onAttach skips the search and shows these
     * trips with the given order.
     */
    constructor(
        dataHolder: BusBookingDraft?,
        inBoundTrips: List<TripDetails>?,
        sortOptions: BusTripsRepository.BusSortOrder

    ) : this() {
        this.dataHolder = dataHolder
        this.busTrips = inBoundTrips
        this.sortOrder = sortOptions
    }



    private fun finishOnClick(view: View) {
        view.hideKeyboard()
        activity!!.onBackPressed()
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Throws if called with a null component.
        appComponent!!.preferences.inject(this)
    }

    private fun prepareData() {
        // journeyId is filled from the presenter's search title only when missing, so a value set
        // earlier is kept.
        if (dataHolder != null) {
            val dataHolder = dataHolder

            if (dataHolder!!.journeyId == null) {
                dataHolder!!.journeyId = busTripsPresenter?.getSearchTitle()

            }
        }
        // filteredTrips stays null until showOptions has run, so the first call binds and later
        // calls re-sort.
        if (filteredTrips == null) {
            bindData()
        } else {
            applySortedTrips()
        }
    }



    private fun bindData() {
        showOptions(dataHolder)
    }


    override fun showOptions(list: List<TripDetails>?) {
        filteredTrips = list
    }

    private fun applySortedTrips() {
        var filteredTrips: List<TripDetails>? = null
        // When nothing is filtered yet, applySort receives null trips together with the draft and
        // current order.
        if (this.filteredTrips != null) {
            filteredTrips = busTripsPresenter?.sortTrips(sortOrder, this.filteredTrips!!)
        }
        applySort(dataHolder, filteredTrips, sortOrder)
    }

    private fun setLocationTexts(destination: String, pickup: String) {
        // Here the label gets the destination and the text gets the second argument;
        // updateInboundHeader fills the same two views the other way round, which swaps them for
        // the inbound leg.
        binding!!.lblDestinationLocation.text = destination
        binding!!.txtDestinationLocation.text = pickup
    }

    private fun showNoTripsDialog() {
        val backListener = View.OnClickListener { goBack(it) }
        // The dialog can't be cancelled, so its one button, which goes back, is the only way out.
        AlertDialog.Builder(activity, R.style.DialogTheme)
                .setCancelable(false)
                .setIcon(R.drawable.ic_alert)
                .setInverseBackgroundForced(true)
                .setTitle(activity!!.getString(R.string.galreTo_no_bus_trips_popup_menu_title))
                .setMessage(activity!!.getString(R.string.galreTo_no_bus_trips_popup_menu_text))
                .setPositiveButton(activity!!.getString(R.string.positive_button_text)) { dialog, which ->
                    onNoTripsConfirmed(dialog, which)
                }
                .show()
    }

    private fun goBack(view: View) {
        activity!!.onBackPressed()
    }

    private fun onNoTripsConfirmed(dialog: DialogInterface, which: Int) {
        activity?.apply {
            onBackPressed()
        }
        dialog.dismiss()
    }

    /**
     * Needs dataHolder with non-null destination and origin, or the !! checks throw.
     */
    private fun buildSearchParams(): BusTripsSearchParams {

        return BusTripsSearchParams()
                .apply {


                    this.passengerCount = dataHolder!!.passengerCount
                    this.adultCount = dataHolder!!.adultCount
                    this.childCount = dataHolder!!.childCount

                    this.contactName = dataHolder!!.contactName
                    this.contactPhone = dataHolder!!.contactPhone
                    this.destinationId = dataHolder!!.destination!!.id
                    this.originId = dataHolder!!.origin!!.id
                    this.product = dataHolder!!.product


                }
    }




    private fun setupSortMenu() {
        // Items are added Cheapest, Earliest, Latest, Fastest, and getItem(sortOrder.ordinal)
        // relies on that order; for example the default Cheapest highlights item 0.
        val popupMenu = PopupMenu(applicationContext, binding?.imgSort)

        popupMenu.menu.add(BusTripsRepository.BusSortOrder.Cheapest.toString())
        popupMenu.menu.add(BusTripsRepository.BusSortOrder.Earliest.toString())
        popupMenu.menu.add(BusTripsRepository.BusSortOrder.Latest.toString())
        popupMenu.menu.add(BusTripsRepository.BusSortOrder.Fastest.toString())
        this.sortMenuItem = popupMenu.menu.getItem(sortOrder.ordinal)
        busTripsPresenter?.onSortMenuItemSelected(applicationContext!!, popupMenu.menu.getItem(sortOrder.ordinal))
        popupMenu.setOnMenuItemClickListener { onSortItemSelected(it) }

        binding?.imgSort?.setOnClickListener{ showSortMenu(popupMenu, it)}
    }

    private fun showSortMenu(popupMenu: PopupMenu, view: View) {
        popupMenu.show()
    }

    private fun onSortItemSelected(menuItem: MenuItem): Boolean {
        busTripsPresenter?.onSortMenuItemSelected(applicationContext!!, menuItem)
        // The previously selected item is passed to onMenuItemSelected only when a different item
        // was chosen, so picking the current item again does not report it.
        sortMenuItem?.takeIf { it !== menuItem }?.let {
            busTripsPresenter?.onMenuItemSelected(it)
        }
        // Items are matched by their title text; any title that matches none falls back to
        // Cheapest.
        this.sortOrder = when {
            menuItem.toString() == BusTripsRepository.BusSortOrder.Earliest.toString() -> BusTripsRepository.BusSortOrder.Earliest
            menuItem.toString() == BusTripsRepository.BusSortOrder.Latest.toString() -> BusTripsRepository.BusSortOrder.Latest
            menuItem.toString() == BusTripsRepository.BusSortOrder.Fastest.toString() -> BusTripsRepository.BusSortOrder.Fastest
            else -> BusTripsRepository.BusSortOrder.Cheapest
        }

        // Sorts the full busTrips list; when busTrips is null the adapter gets null.
        tripAdapter?.setTrips(busTrips?.let { busTripsPresenter?.sortTrips(sortOrder, it) } as MutableList<TripDetails>?)
        sortMenuItem = menuItem
        // Returning false reports the click as not handled to the PopupMenu.
        return false
    }




    private fun setupRecyclerView() {
        binding?.apply {
            lstBusTrips.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            lstBusTrips.adapter = tripAdapter
            lstBusTrips.setHasFixedSize(true)

            // Both subscriptions go through addDisposable, and setupRecyclerView runs on every
            // attach.
            addDisposable(
                    tripAdapter?.tripClickSubject?.subscribe {
                        onBusTripPicked(it!!)
                    }
            )

            addDisposable(
                    tripAdapter?.positionSubject?.subscribe {
                        scrollToPosition(this, it!!)
                    }
            )
        }
    }

    private fun onBusTripPicked(busTrip: TripDetails) {
        onTripPicked(busTrip)
    }

    private fun scrollToPosition(binding: BusTripsBinding, it: Int) {
        binding.lstBusTrips.scrollToPosition(it)
    }

    // The first picked trip is the outbound one, the next the inbound one.
    private fun onTripPicked(n: TripDetails) {
        // Does nothing without a draft; after either pick prepareData refreshes the journey title
        // and the trip data.
        dataHolder?.apply {
            if (dropoffStop == null) {
                dropoffStop = n
                seatCount = n.id.toInt()
            } else {
                pickupStop = n
                selectedSeat = n.id.toInt()
            }

            prepareData()
        }
    }

    override fun showTrips(busTrips: List<TripDetails>) {
        this.busTrips = busTrips
        tripAdapter?.setTrips(busTrips.toMutableList())
        // The count in the header comes from the adapter, so it matches what setTrips just loaded.
        binding?.txtTrip?.text = resources?.getString(R.string.galreTo_out_bound_trip, tripAdapter?.itemCount)

        if (busTrips.isEmpty())
            showNoTripsDialog()
    }



    private fun updateInboundHeader() {
        // Reloads the full list for the inbound choice and relabels the header with the inbound
        // string and count.
        tripAdapter?.let {
            it.setTrips(busTrips?.toMutableList())
            binding?.let { binding ->
                binding.txtTrip.text = resources?.getString(R.string.galreTo_in_bound_trip, it.itemCount)
                binding.txtDestinationLocation.text = dataHolder?.destination.toString()
                binding.lblDestinationLocation.text = dataHolder?.origin.toString()
            }


        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding!!.btnBack.setOnClickListener { finishOnClick(it) }
    }

    protected override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        // Undoes only the latest pick: an inbound pick is cleared alone, while clearing an
        // outbound pick also shows busTrips again, which must be non-null then.
        if (dataHolder!!.pickupStop != null) {
            dataHolder!!.pickupStop = null

        } else {
            if (dataHolder!!.dropoffStop != null) {
                dataHolder!!.dropoffStop = null
                showTrips(busTrips!!)
            }
        }
        super.onRestoreViewState(view, savedViewState)
    }

    override fun getTitleText(): String {
        // Falls back to the base title when resources are unavailable.
        return resources?.getString(R.string.galreTo_bus_trips) ?: super.getTitleText()
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        setToolbarTitle(getTitleText())
        if (busTrips == null) {
            // The search result arrives later through showTrips; until then the adapter set below
            // may stay empty.
            busTripsPresenter?.searchTrips(buildSearchParams())
        }
        setupRecyclerView()
        setupSortMenu()
        dataHolder?.let {

            // No outbound pick yet means the outbound header; otherwise the inbound header with
            // swapped locations.
            if (it.dropoffStop == null) {
                setLocationTexts(it.destination.toString(), it.origin.toString())
            } else {
                updateInboundHeader()
            }
        }

    }

    override fun getPresenterAdapter(): BasePresenter<*,*>? {
        // Hands the base class the same presenter that the fragment calls for search and sorting.
        return busTripsPresenter
    }




}
