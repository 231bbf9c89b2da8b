package app.bluetooth3

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.core.NavigationHelper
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
 * Bluetooth pairing screen: lists the bonded printers and encoders, then the devices discovery
 * finds; a tap bonds the device and saves its address as the one the card reader uses.
 */
class BluetoothDeviceView : BaseFragment<ListItemBaseBinding>(R.layout.view_bluetooth_device_list), BluetoothScanView {

    @Inject
    @JvmField
    var scanPresenter: BluetoothScanPresenter? = null

    private val adapter = BluetoothDeviceAdapter()
    private val listed = ArrayList<BluetoothDevice>()

    /** Devices found by discovery join the list (named ones, as for the bonded list). */
    private val foundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            val prefix = context.getString(R.string.device_name_prefix)
            if (device.name?.startsWith(prefix) == true && device !in listed) {
                listed.add(device)
                binding!!.labelTitle.visibility = View.GONE
                adapter.addDevice(device)
            }
        }
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component?.injectBluetoothDeviceListFragment(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? = scanPresenter

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding!!.listItems.layoutManager = LinearLayoutManager(rootView.context)
        binding!!.listItems.adapter = adapter
    }

    override fun onViewReady(rootView: View) {
        super.onViewReady(rootView)
        // The base clears this screen's subscriptions on detach, so taps are followed from each attach.
        addDisposable(adapter.getDeviceClicks().subscribe { device ->
            scanPresenter?.selectDevice(device)
            scanPresenter?.selectAddress(device.address)
        })
        scanPresenter?.startScan()
        NavigationHelper.registerDeviceFoundReceiver(activity, foundReceiver)
        scanPresenter?.refreshDevices()
    }

    override fun onStartView(rootView: View) {
        scanPresenter?.stopScan()
        NavigationHelper.unregisterSafely(activity, foundReceiver)
        super.onStartView(rootView)
    }

    override fun showDevices(devs: List<BluetoothDevice>) {
        binding!!.labelTitle.visibility = View.GONE
        listed.clear(); listed.addAll(devs)
        adapter.setDevices(devs)
    }

    override fun showEmptyState() {
        binding!!.labelTitle.setText(R.string.bluetooth_message)
        binding!!.labelTitle.visibility = View.VISIBLE
        listed.clear()
        adapter.setDevices(emptyList())
    }

    override fun showSaved() {
        showSnackbar(activity?.getString(R.string.bluetooth_adapter_state_paired))
    }
}
