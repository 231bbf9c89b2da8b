/*
 * Shows a bus trip search form for a product and turns it into a BusBookingDraft. When the view is
 * ready and no locations are held, it asks the presenter for product details; the locations then
 * arrive through showBusLocations, which stores them and fills both autocomplete dropdowns. A
 * search click checks that the departure and then the destination text each match a loaded
 * location before calling the presenter's validate; onValidationSucceeded then builds the draft
 * and hands it to setDataHolder. Field texts, counters and the location list are written to the
 * saved view state and read back on restore.
 */
package app.vellero

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import app.bribeza.BusLocationView
import app.bribeza.GalreToView
import app.databinding.SearchFormBinding
import app.di.AppComponent
import app.bus.booking.BusBookingDraft
import app.ticketing.TicketingStorageKey
import app.validation2.BaseValidationFragment
import net.galvalia.phoenix.base.DrawerActivity
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter
import util.ViewUtils

class GalreToSearchFragment() : BaseValidationFragment<SearchFormBinding>(
    R.layout.view_bus_ticketing_search
), BusLocationView {

    /**
     * Remains null until something outside this class sets it; every use goes through a safe call,
     * so calls made before that do nothing.
     */
    @JvmField
    var presenter: GalreToView? = null

    /**
     * These annotated fields point at the binding's inputs only after onViewCreated assigns them,
     * so the empty checks apply to those views.
     */
    @NotEmpty(messageResId = R.string.galreTo_search_error_departure_location)
    private var departureLocationView: AutoCompleteTextView? = null

    @NotEmpty(messageResId = R.string.galreTo_search_error_destination_location)
    private var destinationLocationView: AutoCompleteTextView? = null

    @NotEmpty(messageResId = R.string.galreTo_search_error_departure_date)
    private var departureDateView: EditText? = null


    /**
     * Null means no locations have been loaded or restored yet; onViewReady and validateLocation
     * both branch on that.
     */
    private var busLocations: List<BusLocation>? = null


    var product: Product? = null


    constructor(product: Product) : this() {
        this.product = product
    }

    private fun setDepartureAdapter() {
        val context = applicationContext!!
        // With no locations yet, orEmpty gives an empty list, so the dropdown is set with no
        // entries instead of failing.
        val data: List<BusLocation> = busLocations.orEmpty()
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, data)
        binding!!.departureLocationInput.setAdapter(adapter)

    }

    private fun setDestinationAdapter() {
        val context = applicationContext!!
        val data: List<BusLocation> = busLocations.orEmpty()
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, data)
        binding?.destinationLocationInput?.setAdapter(adapter)

    }

    private fun setLocationAdapters() {
        setDepartureAdapter()
        setDestinationAdapter()
    }

    private fun onAdultsLayoutClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        presenter?.bindCard(binding.totalAdultsLayout, binding.txtTotalAdults, 1)
    }

    private fun onInfantsLayoutClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        presenter?.bindCard(binding.totalInfantsLayout, binding.txtTotalInfants, 0)
    }

    private fun onChildrenLayoutClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        presenter?.bindCard(binding.totalChildrenLayout, binding.txtTotalChildren, 0)
    }

    private fun onDateClearClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        binding.returnDateInput.setText("")
    }

    private fun onReturnDateClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        presenter?.setInputEnabled(binding.returnDateInput, true)
    }

    private fun onDepartureDateClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        // The return date field and its delete icon become visible only after the departure date
        // input is clicked.
        presenter?.setupInputField(binding.departureDateInput)
        with(binding.returnDateLayout) {
            visibility = View.VISIBLE
        }
        with(binding.returnDateDeleteIcon) {
            visibility = View.VISIBLE
        }
    }

    private fun onNavigationClick(view: View) {
        ViewUtils.preventDoubleClick(view)

        (activity as DrawerActivity).navigateBack()
    }

    private fun buildSearchRequest(): BusBookingDraft {
        val galreToSearchRequest = BusBookingDraft()
        binding?.let {
            // toInt throws if a counter's text is empty or not a number.
            galreToSearchRequest.passengerCount = it.txtTotalAdults.text.toString().toInt()
            galreToSearchRequest.adultCount = it.txtTotalChildren.text.toString().toInt()
            galreToSearchRequest.childCount = it.txtTotalInfants.text.toString().toInt()
            galreToSearchRequest.contactName = it.departureDateInput.text.toString()
            galreToSearchRequest.contactPhone = it.returnDateInput.text.toString()
            galreToSearchRequest.origin = findLocation(it.departureLocationInput.text.toString())
            galreToSearchRequest.destination = findLocation(it.destinationLocationInput.text.toString())
            galreToSearchRequest.product = product
        }
        return galreToSearchRequest
    }



    /**
     * A null location from findLocation is never in the list, so unmatched text sets the "not
     * found" error on the given layout; if no locations are loaded at all, a snackbar is shown
     * instead.
     */
    private fun validateLocation(location: BusLocation?, locationLayout: TextInputLayout): Boolean {
        val isValid =  if (busLocations != null) {
            if (location in busLocations!!) {
                true
            } else {
                locationLayout.error = activity!!.getString(R.string.galreTo_location_not_found)
                false
            }
        } else {
            showSnackbar("Something went wrong... Please try again later")
            false
        }
        return isValid
    }

    /**
     * The destination is only looked up and checked once the departure passes, so one click shows
     * at most one location error.
     */
    private fun onSearchClick(binding: SearchFormBinding, view: View) {
        ViewUtils.preventDoubleClick(view)

        val departureLocation: BusLocation? = findLocation(binding.departureLocationInput.text.toString())

        val departureLayout: TextInputLayout = binding.departureLocationLayout

        if (validateLocation(departureLocation, departureLayout)) {
            val destinationLocation: BusLocation? = findLocation(binding.destinationLocationInput.text.toString())

            val destinationLayout: TextInputLayout = binding.arrivalLocationLayout


            if (validateLocation(destinationLocation, destinationLayout)) {

                presenter?.validate()
            }
        }
    }

    // Matches the text shown in the dropdown against the loaded locations
    private fun findLocation(location: String): BusLocation? {


        // Returns the first location whose toString equals the text, or null when nothing matches
        // or no list is loaded.
        return busLocations?.find { it.toString() == location }
    }

    private fun submitSearch() {
        // Runs only after validation succeeds.
        setDataHolder(buildSearchRequest())
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Each listener passes the binding along so the handlers use it without further null
        // checks.
        binding?.run {
            departureLocationView = departureLocationInput
            destinationLocationView  = destinationLocationInput

            departureDateView = departureDateInput

            returnDateInput.setOnClickListener { onReturnDateClick(this, it) }
            departureDateInput.setOnClickListener { onDepartureDateClick(this, it) }
            btnSearch.setOnClickListener { onSearchClick(this, it) }
            returnDateDeleteIcon.setOnClickListener { onDateClearClick(this, it) }
            totalAdultsLayout.setOnClickListener { onAdultsLayoutClick(this, it) }
            totalInfantsLayout.setOnClickListener{ onInfantsLayoutClick(this, it) }
            totalChildrenLayout.setOnClickListener{ onChildrenLayoutClick(this, it) }
            btnCancel.setOnClickListener { onNavigationClick(it) }

        }


    }

    override fun getTitleText() = product?.name ?: super.getTitleText()

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // A list restored from saved state skips fetching the product details again.
        if (busLocations == null) {
            product?.let { presenter?.showProductDetails(it) }
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // The non-null assertion throws if the component is not yet available.
        appComponent!!.preferences.inject(this)
    }

    override fun showBusLocations(busLocations: List<BusLocation>) {
        // toList copies the given list, so later changes to the caller's list do not alter the
        // held locations.
        this.busLocations = busLocations.toList()

        setLocationAdapters()
    }

    override fun getPresenter(): BasePresenter<*, *>? = presenter

    /**
     * submitSearch is called here, after presenter.validate from onSearchClick.
     */
    override fun onValidationSucceeded() = submitSearch()

    override fun onValidationReset() {}

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        savedViewState.let {
            // This is null if no list was saved, and onViewReady will then fetch the product
            // details again.
            busLocations = it.getParcelableArrayList<BusLocation>(TicketingStorageKey.BUS_TRIP_LOCATIONS.value)
            binding?.apply {
                departureLocationInput.setText(
                    it.getString(
                        TicketingStorageKey.DEPARTURE_LOCATION.value
                    )
                )
                destinationLocationInput.setText(
                    it.getString(
                        TicketingStorageKey.DESTINATION_LOCATION.value
                    )
                )
                departureDateInput.setText(it.getString(TicketingStorageKey.DEPARTURE_DATE.value))
                returnDateInput.setText(it.getString(TicketingStorageKey.RETURN_DATE.value))
                txtTotalAdults.setText(it.getString(TicketingStorageKey.TOTAL_ADULTS.value))
                txtTotalInfants.setText(it.getString(TicketingStorageKey.TOTAL_INFANTS.value))
                txtTotalChildren.setText(it.getString(TicketingStorageKey.TOTAL_CHILDREN.value))
                // getInt gives 0 when the key is missing, which happens when selectedPosition was
                // null at save time.
                presenter?.restorePassengersLeft(it.getInt(TicketingStorageKey.TOTAL_PASSENGERS_LEFT.value))

            }

        }
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        binding?.apply {
            with(outState) {
                putString(
                    TicketingStorageKey.DEPARTURE_LOCATION.value,
                    departureLocationInput.text.toString()
                )
                putString(
                    TicketingStorageKey.DESTINATION_LOCATION.value,
                    destinationLocationInput.text.toString()
                )
                putString(TicketingStorageKey.DEPARTURE_DATE.value, departureDateInput.text.toString())
                putString(TicketingStorageKey.RETURN_DATE.value, returnDateInput.text.toString())
                putString(TicketingStorageKey.TOTAL_ADULTS.value, txtTotalAdults.text.toString())
                putString(TicketingStorageKey.TOTAL_INFANTS.value, txtTotalInfants.text.toString())
                putString(TicketingStorageKey.TOTAL_CHILDREN.value, txtTotalChildren.text.toString())
                // putParcelableArrayList needs an ArrayList, so the held list is copied into one;
                // a null list is stored as null.
                putParcelableArrayList(TicketingStorageKey.BUS_TRIP_LOCATIONS.value, busLocations?.let { ArrayList(it) })
                presenter?.selectedPosition?.let { putInt(TicketingStorageKey.TOTAL_PASSENGERS_LEFT.value, it) }

            }

        }

        // The form values are written before the base class saves its own state.
        super.onSaveViewState(view, outState)

    }
}
