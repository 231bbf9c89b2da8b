/*
 * Backs a list or spinner widget with a nullable list of Country values, leaving layouts and view
 * holders to subclasses. getView and getDropDownView each inflate their own layout only when no
 * recycled view is passed in, store a new holder in the view's tag, then bind the country at that
 * position through the holder. A null list reports zero items, and each position doubles as its
 * item id.
 */
package country.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.country.Country

abstract class CountryAdapter(private val countries: List<Country>?) : BaseAdapter() {
    abstract fun getItemLayoutId(): Int
    abstract fun getDropDownLayoutId(): Int
    abstract fun createCountryViewHolder(view: View?): CountryViewHolder
    abstract fun createDropDownViewHolder(view: View?): CountryDropDownViewHolder

    override fun getCount(): Int {
        return countries?.size ?: 0
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(getDropDownLayoutId(), parent, false)
            // The tag keeps the holder with the view, so a recycled convertView skips inflation
            // and the cast below finds the holder made here.
            view.tag = createDropDownViewHolder(view)
        }

        (view.tag as CountryDropDownViewHolder).bind(countries!![position])
        return view
    }

    override fun getItem(position: Int): Country {
        return countries!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(getItemLayoutId(), parent, false)
            view.tag = createCountryViewHolder(view)
        }

        (view.tag as CountryViewHolder).bind(countries!![position])
        return view
    }
}
