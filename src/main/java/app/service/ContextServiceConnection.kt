/*
 * Implements ServiceBinding with bind, the connection callbacks and its own onResult all doing
 * nothing. Only unbind has an effect: it passes a null result to the registered listener.
 */
package app.service

import android.content.ComponentName
import android.content.Context
import android.os.IBinder
import android.os.RemoteException

class ContextServiceConnection : ServiceBinding, ServiceBinding.Listener {

    private var listener: ServiceBinding.Listener? = null

    override fun bind(context: Context) {}

    override fun unbind(context: Context) {
        dispatchResult()
    }

    override fun onResult(result: Any?) {}

    override fun setListener(listener: ServiceBinding.Listener) {
        this.listener = listener
    }

    override fun onServiceConnected(
        componentName: ComponentName?,
        iBinder: IBinder?
    ) {
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
    }

    private fun dispatchResult() {
        listener?.let {
            // With no listener set, unbind does nothing. A RemoteException from the listener is
            // printed and swallowed, while other exceptions reach the caller of unbind.
            try {
                it.onResult(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }
}
