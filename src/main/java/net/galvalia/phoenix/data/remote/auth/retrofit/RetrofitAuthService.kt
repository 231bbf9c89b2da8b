/*
 * Declares the authentication endpoints as a Retrofit interface: each method sends its DTO as the
 * body of a POST to a path relative to the Retrofit base URL and emits the parsed reply through an
 * RxJava Flowable. Only login and client activation have response types of their own; every other
 * call shares BaseResponse.
 */
package net.galvalia.phoenix.data.remote.auth.retrofit

import app.location.UpdateCoordinates

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.dto.Register
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import net.galvalia.phoenix.data.remote.auth.dto.UpdateDeviceNotificationToken
import net.galvalia.phoenix.data.remote.auth.model.ActivateClientResponse
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.model.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, so the Flowable return types need an RxJava call
 * adapter on the Retrofit instance, and each request is sent when its Flowable is subscribed.
 */
interface RetrofitAuthService {

    @POST("registerClient")
    fun register(@Body register: Register)
            : Flowable<BaseResponse>

    @POST("authClient")
    fun login(@Body login: Login)
            : Flowable<LoginResponse>

    @POST("resetPassword")
    fun resetPassword(@Body resetPassword: ResetPassword)
            : Flowable<BaseResponse>

    @POST("requestPasswordReset")
    fun requestPasswordReset(@Body requestPasswordReset: RequestPasswordReset)
            : Flowable<BaseResponse>

    /**
     * The server path names an FCM token, while the method and the DTO use a general
     * notification-token name.
     */
    @POST("updateFCMToken")
    fun updateDeviceNotificationToken(@Body updateDeviceNotificationToken: UpdateDeviceNotificationToken)
            : Flowable<BaseResponse>

    @POST("updateCoordinates")
    fun updateCoordinates(@Body updateCoordinates: UpdateCoordinates)
            : Flowable<BaseResponse>

    @POST("activateClient")
    fun activateClient(@Body activateClient: ActivateClient)
            : Flowable<ActivateClientResponse>

    @POST("resendActivationCode")
    fun resendActivationCode(@Body resendActivationCode: ResendActivationCode)
            : Flowable<BaseResponse>
}
