package profile

import app.reference.ReferenceGenerator
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.profile.RetrofitProfileService
import net.galvalia.phoenix.ui.main.profile.model.ProfileRequest
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse
import net.galvalia.phoenix.ui.main.profile.model.UpdateProfileRequest

/**
 * [ProfileService] over Retrofit (the name app/di2/RepositoryModule constructs). Each request gets
 * a new reference from ReferenceGenerator.
 */
class ProfileRepositoryImpl(private val service: RetrofitProfileService) : ProfileService {

    override fun getProfile(session: Session): Flowable<ProfileResponse> =
        service.getMyProfileRequest(ProfileRequest(session, ReferenceGenerator.getInstance().nextReference()))

    override fun updateProfile(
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
    ): Flowable<ProfileResponse> = service.updateProfileRequest(
        UpdateProfileRequest(
            session, ReferenceGenerator.getInstance().nextReference(), firstName, lastName, companyName,
            cellNumber, emailAddress, addressOne, addressTwo, suburb, city, state, postalCode, country
        )
    )
}
