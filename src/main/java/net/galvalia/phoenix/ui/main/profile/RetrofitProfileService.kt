/*
 * Declares the two Retrofit calls for the account profile. Each method POSTs its request object as
 * the body to a relative endpoint and emits the parsed ProfileResponse as a Flowable.
 */
package net.galvalia.phoenix.ui.main.profile

import io.reactivex.Flowable
import net.galvalia.phoenix.ui.main.profile.model.ProfileRequest
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse
import net.galvalia.phoenix.ui.main.profile.model.UpdateProfileRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitProfileService {
    @POST("getMyProfile")
    fun getMyProfileRequest(@Body profileRequest: ProfileRequest): Flowable<ProfileResponse>

    @POST("setAccountOwnerDetails")
    fun updateProfileRequest(@Body updateProfileRequest: UpdateProfileRequest): Flowable<ProfileResponse>
}
