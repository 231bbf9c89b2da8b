package app.notifications

import auth.AuthApi
import net.galvalia.phoenix.data.remote.auth.dto.UpdateDeviceNotificationToken
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Sends this device's push token to the server for an account. It waits for the answer, so it is
 * called from a background thread (AuthRepositoryImpl's push registration).
 */
object PushTokenUpdater {
    @JvmStatic
    fun updateToken(authApi: AuthApi, accountNumber: String, token: String): BaseResponse =
        authApi.updateNotificationToken(UpdateDeviceNotificationToken(accountNumber, token)).blockingFirst()
}
