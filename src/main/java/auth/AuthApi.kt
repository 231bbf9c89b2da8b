/*
 * Declares the authentication calls the app makes: sign-in, registration, account activation and
 * resending its code, requesting and completing a password reset, and updating the device
 * notification token and location. Each method takes one request object and hands back a Flowable,
 * so callers subscribe to get the reply.
 */
package auth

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

/**
 * Each call sends one request DTO and returns Flowable of its reply.
 */
interface AuthApi {
    /**
     * Login and activation are the only calls with their own reply types; every other method here
     * yields a plain BaseResponse.
     */
    fun login(login: Login): Flowable<LoginResponse>

    fun register(register: Register): Flowable<BaseResponse>

    fun requestPasswordReset(requestPasswordReset: RequestPasswordReset): Flowable<BaseResponse>

    fun resetPassword(resetPassword: ResetPassword): Flowable<BaseResponse>

    fun activateClient(activateClient: ActivateClient): Flowable<ActivateClientResponse>

    fun updateNotificationToken(updateDeviceNotificationToken: UpdateDeviceNotificationToken): Flowable<BaseResponse>

    fun updateCoordinates(updateCoordinates: UpdateCoordinates): Flowable<BaseResponse>

    fun resendActivationCode(resendActivationCode: ResendActivationCode): Flowable<BaseResponse>
}
