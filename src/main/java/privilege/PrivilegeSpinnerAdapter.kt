/*
 * Shows PrivilegeLevel items in a spinner, using one layout and one text binding for both the
 * closed view and the dropdown rows.
 */
package privilege

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.privilege.PrivilegeLevel
import net.galvalia.phoenix.R

/**
 * ArrayAdapter never inflates the resource id 0 here, because both view methods are overridden.
 */
class PrivilegeSpinnerAdapter(context: Context, privileges: List<PrivilegeLevel>) : ArrayAdapter<PrivilegeLevel>(context, 0, privileges) {

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return createItemView(position, view, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentItem = getItem(position)
        // A recycled convertView is reused, so a null item keeps the text that view last showed.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.view_generic_spinner_item, parent, false)
        if (currentItem != null) {
            view.findViewById<TextView>(R.id.lblSpinnerText).text = currentItem.privilegeLevel
        }
        return view
    }
}
