/*
 * Drives the bus location step: date fields open a date picker, count cards open a numeric popup,
 * and product details start a bus location load. Each count pick moves units between a card and
 * the pool in selectedPosition, which starts at 9. A pending load stays in extras under
 * CacheKey.BUS_LOCATIONS until it ends, so attachView can subscribe to it again for a new view.
 */
package app.galreto.location

import android.app.DatePickerDialog
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.bribeza.BusLocationModel
import app.bribeza.BusLocationView
import app.bribeza.GalreToView
import app.constants2.CacheKey
import app.validation.ValidatedView
import io.reactivex.Flowable
import java.util.Calendar
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.main.product.dto.Product

class BusLocationPickerPresenter(
    private val galreToModel: BusLocationModel
) : ValidatedView<BusLocationView, BusLocationModel>(galreToModel), GalreToView {

    /**
     * Last picked date, null until a pick; when setInputEnabled gets enabled true, this date sets
     * the minimum date.
     */
    private var selectedDate: Calendar? = null
    private var menuOffset: Int = 9

    /**
     * Opens the date picker at once, with today as the earliest date.
     */
    override fun setupInputField(editText: EditText) {
        setInputEnabled(editText, enabled = false)
    }

    override fun bindCard(cardView: CardView, textView: TextView, oppositeOffset: Int) {
        val context = view!!.activity
        val menu = PopupMenu(context, cardView)
        // Non-numeric text throws NumberFormatException. Options run from oppositeOffset to pool
        // plus current value minus 1: value 2 and pool 9 give 0 to 10 at offset 0, and 1 to 10 at
        // offset 1.
        var numOffset = textView.text.toString().toInt() - 1
        if (oppositeOffset == 1) numOffset -= 1

        menu.menu.clear()
        for (i in 0..(selectedPosition + numOffset)) {
            menu.menu.add((i + oppositeOffset).toString())
        }

        menu.setOnMenuItemClickListener { item ->
            // give back the previously shown value, then take the newly chosen one
            selectedPosition += textView.text.toString().toInt()
            selectedPosition -= item.toString().toInt()
            // With pool 9, old value 2 and pick 5, the pool becomes 6, so pool plus value stays at
            // 11.
            textView.text = item.title
            false
        }
        menu.show()
    }

    override var selectedPosition: Int
        get() = menuOffset
        set(value) {
            menuOffset = value
        }

    override fun setInputEnabled(editText: EditText, enabled: Boolean) {
        val year: Int
        val month: Int
        val day: Int
        view!!.hideKeyboard()
        val c: Calendar = Calendar.getInstance()
        // The listener writes into c, the same Calendar that seeded the dialog, and keeps it as
        // selectedDate.
        val dateListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, monthOfYear)
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            selectedDate = c
            // Calendar months are zero-based, hence plus(1); the parts are not zero-padded.
            editText.setText("$year-${monthOfYear.plus(1)}-$dayOfMonth")
        }

        val context = view!!.activity
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        val datePicker = DatePickerDialog(context, R.style.DialogTheme, dateListener, year, month, day)

        // with the flag set, the earliest date is the day after the stored selection
        if (enabled && selectedDate != null) {
            // A copy moves a day on, so the stored selection stays as picked however often the
            // picker opens.
            val dayAfter = selectedDate!!.clone() as Calendar
            dayAfter.add(Calendar.DATE, 1)
            datePicker.datePicker.minDate = dayAfter.timeInMillis
        } else {
            // Otherwise nothing before the current moment can be picked.
            datePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
        }
        datePicker.show()
    }


    override fun showProductDetails(product: Product) {
        val busLocationsApiCall = galreToModel.loadBusLocations(product)
            .doOnSubscribe {
                if (isViewAttached()) view?.showDefaultDialog()
            }
            .doOnTerminate {
                // This cleanup needs an attached view; otherwise the entry is cleared only by a
                // successful result in subscribeLocations.
                if (isViewAttached()) {
                    view?.dismissDialog()
                    clearLocationsRequest()
                }
            }

        // Stored before subscribing, so a load that ends during subscribe clears its entry instead
        // of having it written back afterwards.
        requestBusLocations(busLocationApiCall = busLocationsApiCall)
        subscribeLocations(busLocationsApiCall)
    }

    override fun attachView(view: BusLocationView?) {
        super.attachView(view)
        restoreLocations()
    }

    fun requestBusLocations(busLocationApiCall: Flowable<List<BusLocation>>) {
        this.putExtra(CacheKey.BUS_LOCATIONS.value, busLocationApiCall)
    }

    fun clearLocationsRequest() {
        this.clearExtra(CacheKey.BUS_LOCATIONS.value)
    }

    fun restoreLocations() {
        val cacheKey = CacheKey.BUS_LOCATIONS
        if (hasExtra(cacheKey.value)) {
            // Disposes every tracked subscription before subscribing to the stored request, so
            // results are not delivered twice.
            disposeAll()
            (getExtra(cacheKey.value) as Flowable<List<BusLocation>>?)?.let { subscribeLocations(it) }
        }
    }

    fun subscribeLocations(busLocationApiCall: Flowable<List<BusLocation>>) {
        // Tracked so disposeAll can cancel it; success clears the cache entry, and a null list
        // throws before it reaches the view.
        addDisposable(
            busLocationApiCall.subscribe(
                { locations ->
                    clearLocationsRequest()
                    view!!.showBusLocations(locations!!)
                },
                { handleError(it) }
            )
        )
    }
}
