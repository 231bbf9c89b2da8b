/*
 * Supplies login data as Flowables: the last login name and a token fetched for a given username.
 */
package app.login3

import base.reference.ReferenceContract
import io.reactivex.Flowable

interface LoginModel : ReferenceContract {
    fun getLastLoginName(): Flowable<String>
    fun fetchLoginToken(username: String): Flowable<String>
}
