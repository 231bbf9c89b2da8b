/*
 * Declares the session-backed call that submits a password change; it may return a null Flowable
 * instead of a stream.
 */
package app.changepassword

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.ui.main.account.changepassword.model.dto.ChangePassword
import session.SessionRepository

interface ChangePasswordApi : SessionRepository {
    fun changePassword(changePassword: ChangePassword): Flowable<BaseResponse>?
}
