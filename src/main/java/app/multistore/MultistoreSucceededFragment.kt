package app.multistore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActionBarBinding
import net.galvalia.phoenix.R
import ui.base.BaseLayoutFragment

class MultistoreSucceededFragment : BaseLayoutFragment() {

    /**
     * Null until createView runs, so the listener setup below uses safe calls.
     */
    private var binding: ActionBarBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false, so the root is returned here and the framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.multistore_succeeded, container, false)
        return binding!!.root
    }

    override fun onViewCreated2(view: View) {
        super.onViewCreated2(view)
        binding?.actionButton?.setOnClickListener {
            // Each click goes to the presenter that is current at the moment of the click.
            getPresenter().onActionClicked()
        }
    }
}
