/*
 * Shows the multistore success layout through data binding, and its action button pops the current
 * controller.
 */
package app.multistore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActionBarBinding
import net.galvalia.phoenix.R
import ui.base.BaseLayoutFragment

class MultistoreSucceededFragment : BaseLayoutFragment() {

    private var binding: ActionBarBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // The binding stays null until this runs, so onViewCreated reaches the button only through
        // safe calls; false means the view is not added to the container here.
        binding = DataBindingUtil.inflate(inflater, R.layout.multistore_succeeded, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding?.actionButton?.setOnClickListener {
            // The success screen has no presenter: the action returns to the linked wallets.
            router.popCurrentController()
        }
    }
}
