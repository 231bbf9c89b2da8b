/*
 * CreationExtras that starts with a copy of the given extras' b() entries and lets callers get and
 * put values by key.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class InitialCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        b().putAll(initialExtras.b())
    }

    public override fun <T> get(key: Key<T>): T? = b()[key] as T?

    fun <T> put(key: Key<T>, element: T) {
        this.b()[key] = element
    }
}
