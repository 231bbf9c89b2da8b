/*
 * Adapts the base country adapter for the register country spinner. The closed item shows a flag
 * and the country code, and the open drop-down shows a flag and the country name. The base class
 * asks for layout ids and holders through these overrides. Each holder looks up its views once
 * when it is built and fills them in bind.
 */
package app.ui.country

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.country.Country
import country.adapter.CountryAdapter as BaseCountryAdapter
import country.adapter.CountryDropDownViewHolder
import country.adapter.CountryViewHolder
import net.galvalia.phoenix.R

class CountryAdapter(countries: List<Country>) : BaseCountryAdapter(countries) {

    @LayoutRes
    override fun getItemLayoutId(): Int {
        return R.layout.spinner_register_country
    }

    @LayoutRes
    override fun getDropDownLayoutId(): Int {
        return R.layout.spinner_register_country_dropdown
    }

    /**
     * This holder serves the closed spinner item, so the selected row shows the code rather than
     * the name.
     */
    override fun createCountryViewHolder(view: View?): CountryViewHolder {
        return CountryCodeViewHolder(view)
    }

    override fun createDropDownViewHolder(view: View?): CountryDropDownViewHolder {
        return CountryNameViewHolder(view)
    }

    class CountryCodeViewHolder(view: View?) : CountryViewHolder(view) {

        @JvmField
        var flagView = view?.findViewById<AppCompatImageView>(R.id.imgCountryFlag) as? AppCompatImageView

        @JvmField
        var codeView = view?.findViewById<AppCompatTextView>(R.id.txtCountryCode) as? AppCompatTextView

        /**
         * A null country leaves the views as they were. If the layout lacks the looked-up ids, the
         * views are null and the !! throws NullPointerException.
         */
        override fun bind(country: Country?) {
            country?.let {
                codeView!!.text = it.code
                flagView!!.setImageResource(it.flagResourceId)

            }
        }
    }

    class CountryNameViewHolder(view: View?) : CountryDropDownViewHolder(view) {
        @JvmField
        var nameView = view?.findViewById<AppCompatTextView>(R.id.txtCountryName) as? AppCompatTextView
        @JvmField
        var flagView = view?.findViewById<AppCompatImageView>(R.id.imgCountryFlag) as? AppCompatImageView

        /**
         * Same null handling as the code holder, but it fills the name view instead of the code
         * view.
         */
        override fun bind(country: Country?) {
            country?.let {
                nameView!!.text = it.countryName
                flagView!!.setImageResource(it.flagResourceId)

            }
        }
    }
}
