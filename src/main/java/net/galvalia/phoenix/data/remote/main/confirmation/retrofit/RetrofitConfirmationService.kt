/*
 * Declares the Retrofit POST to the confirm endpoint, which sends a ConfirmationRequest as the
 * JSON body and emits the parsed ResponseMap through a Flowable.
 */
package net.galvalia.phoenix.data.remote.main.confirmation.retrofit

import response.ResponseMap

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.confirmation.model.ConfirmationRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitConfirmationService {
    @POST("confirm")
    fun executeConfirmation(@Body request: ConfirmationRequest): Flowable<response.ResponseMap>
}
