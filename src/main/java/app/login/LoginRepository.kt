/*
 * Data source behind the login presenter. Writes such as the feature switches and logout return
 * Completable, and reads return Flowable. login sends a Login request and emits the LoginResponse.
 * getOperators looks up the operators for one username, matching the presenter's loadOperators.
 */
package app.login

import app.constants2.NetworkType
import base.reference.ReferenceContract
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.ArrayList
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

interface LoginRepository : ReferenceContract {
    fun setMagCardEnabled(isMagCardEnabled: Boolean): Completable

    fun setZalroFenEnabled(isZalroFenEnabled: Boolean): Completable

    fun getChannel(): Flowable<String>

    fun getUsernames(): Flowable<ArrayList<String>>

    fun login(login: Login): Flowable<LoginResponse>

    fun getOperators(username: String): Flowable<ArrayList<Operator>>

    fun getPushToken(): Flowable<String>

    fun isAutoLogoutEnabled(): Flowable<Boolean>

    fun logout(): Completable

    fun getNetworkType(): Flowable<NetworkType>

    fun getSubDomain(): Flowable<String>
}
