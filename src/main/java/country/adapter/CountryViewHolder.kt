/*
 * Base holder for normal rows; the view must be non-null, and subclasses bind a nullable Country.
 */
package country.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.country.Country

abstract class CountryViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    abstract fun bind(country: Country?)
}
