package net.galvalia.phoenix.ui.main.profile.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

/**
 * The body of setAccountOwnerDetails: the profile fields under the keys Profile reads them from.
 * Gson leaves null fields out, so only the fields given are changed.
 */
@Keep
class UpdateProfileRequest(
    @Transient val session: Session,
    @Transient val requestRef: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("cell_number") val cellNumber: String?,
    @SerializedName("email_address") val emailAddress: String?,
    @SerializedName("address_1") val addressOne: String?,
    @SerializedName("address_2") val addressTwo: String?,
    @SerializedName("suburb") val suburb: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country") val country: String?
) : BaseRequest(session, requestRef)
