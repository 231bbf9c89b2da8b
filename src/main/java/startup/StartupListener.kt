/*
 * Callback through which a StartupFragment is handed to a listener.
 */
package startup

import app.startup.StartupFragment

interface StartupListener {
    fun onFragment(fragment: StartupFragment)
}
