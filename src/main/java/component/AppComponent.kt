/*
 * Combines ReferenceBase and ActivationRepository in one class built from a Context.
 */
package component

import android.content.Context
import app.activation.contract.ActivationRepository
import base.reference.ReferenceBase

class AppComponent(applicationContext: Context) : ReferenceBase(), ActivationRepository
