/*
 * Passes a RecyclerView only when its RadioOptionsAdapter reports a selected position of zero or
 * more, with -1 meaning no choice.
 */
package app.validation3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.mobsandgeeks.saripaar.QuickRule
import net.galvalia.phoenix.R
import options.RadioOptionsAdapter

class ListNotEmptyRule: QuickRule<RecyclerView>() {

    override fun isValid(view: RecyclerView): Boolean {
        // Throws if the adapter is missing or of another type.
        val adapter = view.adapter as RadioOptionsAdapter
        return adapter.selectedPosition > -1
    }

    override fun getMessage(context: Context): String {
        return context.resources.getString(R.string.general_list_empty_value_not_allowed)
    }
}
