/*
 * Declares the injection contract between the app's screens and whatever implements it. Four
 * shared objects are exposed as read-only properties, and each injectX method fills in one
 * concrete fragment type. The inject overloads have default bodies that forward to those methods,
 * so an implementation supplies only the properties and the injectX methods.
 */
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
    val navigator: AppInjector
    val preferences: ComponentInjector
    val sessionStore: StartupObserver
    val router: StartupListener

    fun injectCardReaderFragment(cardReaderFragment: CardReaderFragment)
    fun injectDalroLiaWriterFragment(dalroLiaFragment: DalroLiaWriterFragment)
    fun injectDalroLiaVerificationFragment(dalroLiaVerificationFragment: DalroLiaVerificationFragment)
    fun injectDeviceFragment(deviceFragment: DeviceFragment)
    fun injectPermissionFragment(permissionFragment: PermissionFragment)
    fun injectHelpFragment(helpFragment: HelpFragment)
    /**
     * No inject overload below takes this fragment type, so callers reach it only through this
     * name.
     */
    fun injectBluetoothDeviceListFragment(bluetoothDeviceList: BluetoothDeviceListFragment)

    /** The form the screens call: one overload per screen, each handing over to its method above. */
    fun inject(fragment: CardReaderFragment) = injectCardReaderFragment(fragment)
    /**
     * Kotlin picks the overload from the argument's compile-time type, so inject(this) inside one
     * of these fragments resolves to that fragment's own target.
     */
    fun inject(fragment: DalroLiaWriterFragment) = injectDalroLiaWriterFragment(fragment)
    fun inject(fragment: DalroLiaVerificationFragment) = injectDalroLiaVerificationFragment(fragment)
    fun inject(fragment: DeviceFragment) = injectDeviceFragment(fragment)
    fun inject(fragment: PermissionFragment) = injectPermissionFragment(fragment)
    fun inject(fragment: HelpFragment) = injectHelpFragment(fragment)
}
