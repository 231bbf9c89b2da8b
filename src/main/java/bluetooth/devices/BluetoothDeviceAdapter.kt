/*
 * Lists Bluetooth devices in a RecyclerView and reports taps as an Rx stream. The adapter owns the
 * device list and one PublishSubject, and every view holder it creates gets that same subject. A
 * tap on a row's list_item view pushes the device last bound to that holder. Callers fill the list
 * through addDevice or setDevices and subscribe through getDeviceClicks. A PublishSubject replays
 * nothing, so taps made before anyone subscribes are lost.
 */
package bluetooth.devices

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import io.reactivex.subjects.PublishSubject
import net.galvalia.phoenix.R

class BluetoothDeviceAdapter : RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewHolder>() {

    private val deviceClicks: PublishSubject<BluetoothDevice>
    private val devices: MutableList<BluetoothDevice>

    init {
        deviceClicks = PublishSubject.create()
        devices = ArrayList()
    }

    fun addDevice(bluetoothDevices: BluetoothDevice) {
        devices.add(bluetoothDevices)
        // notifyDataSetChanged redraws every row, not only the new one; nothing checks for
        // duplicates, so adding the same device twice shows it twice.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(devices[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false), deviceClicks)
    }

    fun setDevices(list: List<BluetoothDevice>?) {
        devices.clear()
        // Precondition: list is non-null, otherwise `!!` throws after devices has already been
        // cleared.
        devices.addAll(list!!)
        notifyDataSetChanged()
    }

    fun getDeviceClicks(): PublishSubject<BluetoothDevice> {
        return deviceClicks
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    class DeviceViewHolder(itemView: View?, private val voidClickListener: PublishSubject<BluetoothDevice>) : RecyclerView.ViewHolder(itemView!!) {

        var thumbnail: ImageView?
        var deviceName: TextView?
        var deviceInfo: TextView?
        var listItem: RelativeLayout?
        private var boundDevice: BluetoothDevice? = null

        init {
            this.thumbnail = this.itemView.findViewById<View>(R.id.thumbnail) as? ImageView
            this.deviceName = this.itemView.findViewById<View>(R.id.device_name) as? TextView
            this.deviceInfo = this.itemView.findViewById<View>(R.id.device_info) as? TextView
            this.listItem = this.itemView.findViewById<View>(R.id.list_item) as? RelativeLayout
            // boundDevice is set only in bind, so a tap sends whichever device the holder
            // currently shows, and that device changes as RecyclerView recycles the holder.
            this.itemView.findViewById<View>(R.id.list_item).setOnClickListener { voidClickListener.onNext(boundDevice!!) }
        }

        fun bind(bluetoothDevice: BluetoothDevice) {
            this.boundDevice = bluetoothDevice
            deviceName!!.text = bluetoothDevice.name
            // A bonded device gets the connected icon and the paired text; BOND_BONDING and
            // BOND_NONE both fall to the available branch.
            if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
                thumbnail!!.setImageResource(R.drawable.ic_bluetooth_connected_black_24dp)
                deviceInfo!!.setText(R.string.bluetooth_adapter_state_paired)
            } else {
                thumbnail!!.setImageResource(R.drawable.ic_bluetooth_black_24dp)
                deviceInfo!!.setText(R.string.bluetooth_adapter_state_available)
            }
        }
    }
}
