/*
 * Contract pairing a Completable item request (nullable index) with a Flowable of Ints.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable

interface ItemSource {
    fun getItem(index: Int?): Completable

    fun observeItems(): Flowable<Int>
}
