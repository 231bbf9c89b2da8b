package profile

import io.reactivex.Flowable
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse
import session.SessionRepository

/**
 * The account owner's profile for the current session (implemented by ui.main.profile.model.Profile).
 * Both calls return null when there is no session.
 */
interface ProfileRepository : SessionRepository {
    fun loadProfile(): Flowable<ProfileResponse>?

    fun updateProfile(
        firstName: String?,
        lastName: String?,
        companyName: String?,
        cellNumber: String?,
        emailAddress: String?,
        addressOne: String?,
        addressTwo: String?,
        suburb: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        country: String?
    ): Flowable<ProfileResponse>?
}
