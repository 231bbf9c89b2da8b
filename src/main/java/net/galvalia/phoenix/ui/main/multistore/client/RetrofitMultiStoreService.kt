/*
 * Declares the Retrofit endpoints for the multistore screen. Each call POSTs its request object as
 * the body to a path relative to the client's base URL and returns a Flowable that emits the
 * parsed response.
 */
package net.galvalia.phoenix.ui.main.multistore.client

import io.reactivex.Flowable

import net.galvalia.phoenix.ui.main.multistore.client.model.LoadWalletRequest
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelRequest
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelResponse
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitMultiStoreService {
    @POST("getLinkedAccountList")
    fun getMyLinkedWallets(@Body loadWalletRequest: LoadWalletRequest): Flowable<MultiStore>

    @POST("telbeVel")
    fun telbeVel(@Body telbeVelRequest: TelbeVelRequest): Flowable<TelbeVelResponse>
}
