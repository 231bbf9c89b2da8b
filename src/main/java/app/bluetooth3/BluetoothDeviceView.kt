package app.bluetooth3

import android.bluetooth.BluetoothDevice
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bluetooth.BluetoothScanPresenter
import app.bluetooth.BluetoothScanView
import app.databinding.ListItemBaseBinding
import app.di.AppComponent
import app.ui.base.BaseFragment
import bluetooth.devices.BluetoothDeviceAdapter
import javax.inject.Inject
import net.galvalia.phoenix.R
import presenter.BasePresenter

/**
 * Bluetooth pairing screen: lists the bonded printers and encoders; a tap bonds the device and
 * saves its address as the one the app uses.
 */
class BluetoothDeviceView : BaseFragment<ListItemBaseBinding>(R.layout.view_bluetooth_device_list), BluetoothScanView {

    @Inject
    @JvmField
    var scanPresenter: BluetoothScanPresenter? = null

    private val adapter = BluetoothDeviceAdapter()

    override fun onConfigLoaded(component: AppComponent?) {
        component?.injectBluetoothDeviceListFragment(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? = scanPresenter

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding!!.listItems.layoutManager = LinearLayoutManager(rootView.context)
        binding!!.listItems.adapter = adapter
        addDisposable(adapter.getDeviceClicks().subscribe { device -> scanPresenter?.selectDevice(device) })
    }

    override fun onViewReady(rootView: View) {
        super.onViewReady(rootView)
        scanPresenter?.startScan()
    }

    override fun showDevices(devs: List<BluetoothDevice>) {
        binding!!.labelTitle.visibility = View.GONE
        adapter.setDevices(devs)
    }

    override fun showEmptyState() {
        binding!!.labelTitle.setText(R.string.bluetooth_message)
        binding!!.labelTitle.visibility = View.VISIBLE
        adapter.setDevices(emptyList())
    }

    override fun showSaved() {
        showSnackbar(activity?.getString(R.string.bluetooth_adapter_state_paired))
    }
}
