/*
 * Gives the help screen's country spinner its own layouts and view holders on top of
 * CountryAdapter, which calls the factory and layout-id methods. Both holder classes fill a flag
 * image and a country name from a Country in the same way: one for the closed spinner item and one
 * for the dropdown rows.
 */
package help.country

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.country.Country
import country.adapter.CountryAdapter
import country.adapter.CountryDropDownViewHolder
import country.adapter.CountryViewHolder
import net.galvalia.phoenix.R

class CountrySpinnerAdapter(countries: List<Country>) : CountryAdapter(countries) {

    override fun createCountryViewHolder(view: View?): CountryViewHolder {
        return HelpCountryViewHolder(view)
    }

    override fun createDropDownViewHolder(view: View?): CountryDropDownViewHolder {
        return HelpCountryDropDownViewHolder(view)
    }

    override fun getDropDownLayoutId(): Int {
        return R.layout.spinner_help_country_dropdown
    }

    override fun getItemLayoutId(): Int {
        return R.layout.spinner_help_country
    }

    class HelpCountryViewHolder(view: View?) : CountryViewHolder(view) {
        /**
         * The views are looked up once, when the holder is built; a null view leaves both fields
         * null.
         */
        private var flagImage: AppCompatImageView? = view?.findViewById(R.id.imgCountryFlag)
        private var nameText: AppCompatTextView? = view?.findViewById(R.id.txtCountryName)

        override fun bind(country: Country?) {
            // A null country leaves the row showing whatever was bound before; for a non-null
            // country, a missing view makes `!!` throw.
            country?.let {
                nameText!!.setText(it.countryName)
                flagImage!!.setImageResource(it.flagResourceId)
            }
        }
    }

    class HelpCountryDropDownViewHolder(view: View?) : CountryDropDownViewHolder(view) {
        private var flagImage: AppCompatImageView? = view?.findViewById(R.id.imgCountryFlag)
        private var nameText: AppCompatTextView? = view?.findViewById(R.id.txtCountryName)

        override fun bind(country: Country?) {
            country?.let {
                nameText!!.setText(it.countryName)
                flagImage!!.setImageResource(it.flagResourceId)
            }
        }
    }
}
