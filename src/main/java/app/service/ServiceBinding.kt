/*
 * Defines a ServiceConnection that binds and unbinds against a Context and reports a result to a
 * listener.
 */
package app.service

import android.content.Context
import android.content.ServiceConnection

interface ServiceBinding : ServiceConnection {
    fun bind(context: Context)

    fun unbind(context: Context)

    fun setListener(listener: Listener)

    interface Listener {
        fun onResult(result: Any?)
    }
}
