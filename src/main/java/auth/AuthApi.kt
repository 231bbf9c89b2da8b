package auth

import app.location.UpdateCoordinates

import io.reactivex.h_2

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
 * Each call sends one request DTO and returns h_2 of its reply.
 */
interface AuthApi {
    fun login(login: Login): h_2<LoginResponse>

    fun register(register: Register): h_2<BaseResponse>

    fun requestPasswordReset(requestPasswordReset: RequestPasswordReset): h_2<BaseResponse>

    fun resetPassword(resetPassword: ResetPassword): h_2<BaseResponse>

    /**
     * Login and activation return their own response types. Every other call returns BaseResponse.
     */
    fun activateClient(activateClient: ActivateClient): h_2<ActivateClientResponse>

    fun updateNotificationToken(updateDeviceNotificationToken: UpdateDeviceNotificationToken): h_2<BaseResponse>

    fun updateCoordinates(updateCoordinates: UpdateCoordinates): h_2<BaseResponse>

    fun resendActivationCode(resendActivationCode: ResendActivationCode): h_2<BaseResponse>
}
