package profile

import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse

/**
 * The profile calls of the server for a given session (implemented by ProfileRepositoryImpl over
 * RetrofitProfileService). A null field is left out of the update, so the server keeps its value.
 */
interface ProfileService {
    fun getProfile(session: Session): Flowable<ProfileResponse>

    fun updateProfile(
        session: Session,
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
    ): Flowable<ProfileResponse>
}
