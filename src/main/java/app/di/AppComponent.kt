package app.di

import app.bluetooth3.BluetoothDeviceListFragment
import app.cardreader.CardReaderFragment
import app.device.DeviceFragment
import app.encoder3.DalroLiaWriterFragment
import app.inject.ComponentInjector
import app.injection.AppInjector
import app.permission.PermissionFragment
import app.startup2.StartupObserver
import app.support2.HelpFragment
import startup.StartupListener
import ui.dalrolia.DalroLiaVerificationFragment

interface AppComponent {
    fun getNavigator(): AppInjector
    fun getPreferences(): ComponentInjector
    fun getSessionStore(): StartupObserver
    fun getRouter(): StartupListener

    /**
     * Each inject method takes one concrete fragment type, so a new fragment that needs injection
     * needs its own method here.
     */
    fun injectCardReaderFragment(cardReaderFragment: CardReaderFragment)
    fun injectDalroLiaWriterFragment(dalroLiaFragment: DalroLiaWriterFragment)
    fun injectDalroLiaVerificationFragment(dalroLiaVerificationFragment: DalroLiaVerificationFragment)
    fun injectDeviceFragment(deviceFragment: DeviceFragment)
    fun injectPermissionFragment(permissionFragment: PermissionFragment)
    fun injectHelpFragment(helpFragment: HelpFragment)
    fun injectBluetoothDeviceListFragment(bluetoothDeviceList: BluetoothDeviceListFragment)
}
