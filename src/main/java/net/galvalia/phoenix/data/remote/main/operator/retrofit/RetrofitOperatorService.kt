/*
 * Declares two Retrofit POST endpoints for adding and removing an operator; each call sends its
 * request object as the body to a path relative to the base URL and emits the decoded response
 * through an RxJava Flowable.
 */
package net.galvalia.phoenix.data.remote.main.operator.retrofit

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorResponse
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitOperatorService {

    @POST("addOperator")
    fun addOperator(@Body request: AddOperatorRequest): Flowable<AddOperatorResponse>

    @POST("removeOperator")
    fun removeOperator(@Body request: RemoveOperatorRequest): Flowable<RemoveOperatorResponse>
}
