/*
 * Declares the submitData POST endpoint, which sends a SubmitDataRequest as the JSON body and
 * emits the reply as a DefaultResponseMap Flowable.
 */
package net.galvalia.phoenix.data.remote.main.submit.model.retrofit

import response.DefaultResponseMap

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.submit.model.SubmitDataRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitSubmitService {
    @POST("submitData")
    fun submitData(
        @Body request: SubmitDataRequest
    ): Flowable<DefaultResponseMap>
}
