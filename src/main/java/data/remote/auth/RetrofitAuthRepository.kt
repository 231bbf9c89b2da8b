/*
 * Implements AuthApi by handing each request object unchanged to a RetrofitAuthService and
 * returning that service's Flowable as is. No mapping, error handling, retry or thread switching
 * happens here, so callers choose schedulers and handle errors themselves. Every call depends only
 * on the injected service, and the calls do not depend on each other's order.
 */
package data.remote.auth

import app.location.UpdateCoordinates
import auth.AuthApi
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
import net.galvalia.phoenix.data.remote.auth.retrofit.RetrofitAuthService
import net.galvalia.phoenix.data.remote.model.BaseResponse

class RetrofitAuthRepository(authService: RetrofitAuthService): AuthApi {
  /**
   * Declared as a var, but nothing in this class reassigns it, so every call goes through the
   * instance passed to the constructor.
   */
  private var service: RetrofitAuthService = authService

  /**
   * The interface method name differs from the service method it forwards to, so searching for one
   * name will not find the other.
   */
  override fun updateNotificationToken(updateDeviceNotificationToken: UpdateDeviceNotificationToken): Flowable<BaseResponse> {
    return service.updateDeviceNotificationToken(updateDeviceNotificationToken)
  }

  override fun activateClient(activateClient: ActivateClient): Flowable<ActivateClientResponse> {
    return service.activateClient(activateClient)
  }

  override fun login(login: Login): Flowable<LoginResponse> {
    return service.login(login)
  }

  override fun register(register: Register): Flowable<BaseResponse> {
    return service.register(register)
  }

  override fun requestPasswordReset(requestPasswordReset: RequestPasswordReset): Flowable<BaseResponse> {
    return service.requestPasswordReset(requestPasswordReset)
  }

  override fun resendActivationCode(resendActivationCode: ResendActivationCode): Flowable<BaseResponse> {
    return service.resendActivationCode(resendActivationCode)
  }

  override fun resetPassword(resetPassword: ResetPassword): Flowable<BaseResponse> {
    return service.resetPassword(resetPassword)
  }

  /**
   * A location update goes through the same auth service as the login and password calls.
   */
  override fun updateCoordinates(updateCoordinates: UpdateCoordinates): Flowable<BaseResponse> {
    return service.updateCoordinates(updateCoordinates)
  }
}
