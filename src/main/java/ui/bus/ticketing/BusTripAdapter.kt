/*
 * Shows bus trips as expandable cards in a RecyclerView and reports user actions through two
 * RxJava PublishSubjects. setTrips swaps in the list and triggers a full rebind. Each view holder
 * fills its text views and provider logo from one trip and starts collapsed. Tapping a card
 * toggles a hidden detail section with an animated transition, emitting the holder's adapter
 * position only when it expands. The select button emits the bound trip; both subjects deliver
 * only to observers subscribed at the moment of emission.
 */
package ui.bus.ticketing

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigHolder
import app.config.ConfigSource
import app.glide.RequestTransformation
import app.model.TripDetails as BusTrip
import com.bumptech.glide.Glide
import io.reactivex.subjects.PublishSubject as EventSubject
import net.galvalia.phoenix.R
import android.transition.AutoTransition
import android.transition.TransitionManager

class BusTripAdapter : RecyclerView.Adapter<BusTripAdapter.BusTripViewHolder>(), ConfigSource {

    private val config: ConfigHolder = ConfigHolder()

    /**
     * Emits the trip bound to a holder when that holder's select button is pressed.
     */
    val tripClickSubject: EventSubject<BusTrip?> = EventSubject.create()
    /**
     * Emits a card's adapter position each time it expands; collapsing emits nothing.
     */
    val positionSubject: EventSubject<Int> = EventSubject.create()

    /**
     * Nullable; a null list makes getItemCount report zero, so onBindViewHolder is not asked for
     * any position.
     */
    private var trips: MutableList<BusTrip>? = mutableListOf()

    override fun onBindViewHolder(holder: BusTripViewHolder, position: Int) {
        holder.bind(trips!![position])
    }

    override fun getItemCount(): Int = trips?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusTripViewHolder {
        //Inflate the view and assign to the ViewHolder
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_bus_ticketing_trip_item, parent, false)
        return BusTripViewHolder(view)
    }


    /**
     * Inner so its click handlers can reach the adapter's subjects; trip keeps the last bound item
     * for the select button.
     */
    inner class BusTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon: ImageView = itemView.findViewById(R.id.icon)

        //Expandable views
        private val baseCard: CardView = itemView.findViewById(R.id.base_cardview)
        private val hiddenView: ConstraintLayout = itemView.findViewById(R.id.hidden_view)

        private val departureTimeView: TextView = itemView.findViewById(R.id.txtDepartureTime)
        private val arrivalTimeView: TextView = itemView.findViewById(R.id.txtArrivalTime)
        private val priceView: TextView = itemView.findViewById(R.id.txtPrice)
        private val classView: TextView = itemView.findViewById(R.id.txtClass)

        private val departureLocationView: TextView = itemView.findViewById(R.id.txtDepartureLocation)
        private val departureDescriptionView: TextView = itemView.findViewById(R.id.txtDepartureDescription)

        private val arrivalLocationView: TextView = itemView.findViewById(R.id.txtArrivalLocation)
        private val arrivalDescriptionView: TextView = itemView.findViewById(R.id.txtArrivalDescription)

        private val durationView: TextView = itemView.findViewById(R.id.txtTripDuration)
        private val providerView: TextView = itemView.findViewById(R.id.txtProvider)
        private val serviceNameView: TextView = itemView.findViewById(R.id.txtServiceName)
        private val serviceCodeView: TextView = itemView.findViewById(R.id.txtServiceCode)

        private var trip: BusTrip? = null

        init {
            baseCard.setOnClickListener {
                toggleDetails()
            }

            itemView.findViewById<View>(R.id.btnSelect).setOnClickListener {
                tripClickSubject.onNext(trip!!)
            }
        }

        /**
         * Picks the direction from the current visibility. In both branches the delayed transition
         * starts before the visibility change, so AutoTransition records the old layout and
         * animates the card to the new one.
         */
        private fun toggleDetails() {
            if (hiddenView.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(baseCard, AutoTransition())
                hiddenView.visibility = View.GONE
            } else {
                // Emitted before the section is shown; adapterPosition is NO_POSITION if the
                // holder is not bound to an item at that moment.
                positionSubject.onNext(adapterPosition)
                TransitionManager.beginDelayedTransition(baseCard, AutoTransition())
                hiddenView.visibility = View.VISIBLE
            }
        }

        fun bind(busTrip: BusTrip) {
            trip = busTrip
            //Populate views
            departureTimeView.text = busTrip.departureDate
            arrivalTimeView.text = busTrip.arrivalDate
            // The price goes through a string resource that takes it as its format argument.
            priceView.text = itemView.context.getString(R.string.galreTo_currency_price_value, busTrip.price)
            classView.text = busTrip.tripClass

            departureLocationView.text = busTrip.departureLocation
            arrivalLocationView.text = busTrip.arrivalLocation

            departureDescriptionView.text = busTrip.departureDescription
            arrivalDescriptionView.text = busTrip.arrivalDescription

            durationView.text = busTrip.tripDuration
            providerView.text = busTrip.provider
            serviceNameView.text = busTrip.serviceName
            serviceCodeView.text = busTrip.serviceCode

            // A null or empty URL loads nothing and shows the default icon.
            if (!busTrip.providerLogoUrl.isNullOrEmpty()) {
                Glide.with(icon.context).load(busTrip.providerLogoUrl)
                        .apply(requestTransformation())
                        .error(R.mipmap.ic_launcher)
                        .into(icon)
            } else {
                // Clearing cancels any earlier Glide request for this recycled ImageView, so a
                // late load cannot overwrite the default icon.
                Glide.with(icon.context).clear(icon)
                icon.setImageResource(R.mipmap.ic_launcher)
            }

            // Every bind resets the holder to collapsed, so a recycled holder never shows the
            // previous trip's expanded state.
            hiddenView.visibility = View.GONE
        }

    }

    /**
     * Keeps the caller's list reference without copying it and rebinds every row, since no
     * item-level change information is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setTrips(tripList: MutableList<BusTrip>?) {
        this.trips = tripList
        notifyDataSetChanged()
    }

    /**
     * Builds Glide request options whose placeholder comes from this adapter's config.
     */
    fun requestTransformation(): RequestTransformation = RequestTransformation().placeholder(config.config)

}
