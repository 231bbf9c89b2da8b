/*
 * Holds a profile as fields that Gson parses, and also acts as a repository that fetches and
 * updates it. loadProfile and updateProfile each take the sessions emitted by getSession() and
 * pass each one to the ProfileService. The work runs on the subscribe scheduler, and results
 * arrive on the observe scheduler. Loading adds retries and shares one upstream subscription among
 * all subscribers, while updating does neither. Parcelling carries only the storage, the service
 * and the two schedulers.
 */
package net.galvalia.phoenix.ui.main.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.session.SessionStorage
import com.google.gson.annotations.SerializedName
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.storage.auth.dto.Session
import org.reactivestreams.Publisher
import profile.ProfileRepository
import profile.ProfileService
import retry.RetryPolicy
import session.SessionRepositoryImpl

@Keep
data class Profile(
    @Transient
    val _authStorage: SessionStorage?,
    val profileService: ProfileService?,
    val subscribeScheduler: Scheduler?,
    val observeScheduler: Scheduler?
) : SessionRepositoryImpl(_authStorage), Parcelable, ProfileRepository {

    /**
     * Leaves the storage, the service and both schedulers null. Gson uses a no-arg constructor
     * like this when it parses profile_details, so such instances carry only the parsed fields.
     */
    constructor() : this(null, null, null, null)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = ProfileCreator()

        // Null when there is no session or no service to send the update with.
        fun updateProfileAction(
            profile: Profile,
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
            country: String?,
            session: Session?
        ): Publisher<ProfileResponse>? {
            // Passes the session first and then the twelve fields, in the order given, to the
            // service of the Profile passed in. It uses no companion state, so any Profile can be
            // served.
            return session?.let { theSession ->
                profile.profileService?.updateProfile(
                    theSession,
                    firstName,
                    lastName,
                    companyName,
                    cellNumber,
                    emailAddress,
                    addressOne,
                    addressTwo,
                    suburb,
                    city,
                    state,
                    postalCode,
                    country
                )
            }
        }
    }

    /**
     * Gson fills these from the matching JSON keys. Each holds a ProfileItem and stays null when
     * its key is absent from the reply.
     */
    @SerializedName("first_name")
    var firstName: ProfileItem? = null

    @SerializedName("last_name")
    var lastName: ProfileItem? = null

    /**
     * Read from company_name but named shopName here, while updateProfile calls the matching
     * parameter companyName.
     */
    @SerializedName("company_name")
    val shopName: ProfileItem? = null

    @SerializedName("cell_number")
    val cellNumber: ProfileItem? = null

    @SerializedName("email_address")
    val emailAddress: ProfileItem? = null

    @SerializedName("address_1")
    val addressOne: ProfileItem? = null

    @SerializedName("address_2")
    val addressTwo: ProfileItem? = null

    @SerializedName("suburb")
    val suburb: ProfileItem? = null

    @SerializedName("city")
    val city: ProfileItem? = null

    @SerializedName("state")
    val state: ProfileItem? = null

    @SerializedName("postal_code")
    val postalCode: ProfileItem? = null

    @SerializedName("country")
    val country: ProfileItem? = null

    /**
     * Returns null when getSession() does; otherwise each emitted session is flatMapped into the
     * service's profile request. subscribeScheduler must be non-null here because it is forced
     * with !!. retryWhen resubscribes everything above it, including getSession().
     * publish().autoConnect() connects upstream on the first subscriber and shares that one
     * stream. Later subscribers see only what is emitted after they join, and the upstream stays
     * connected after they leave.
     */
    override fun loadProfile(): Flowable<ProfileResponse>? {
        return getSession()?.flatMap(Function { session ->
            session?.let { theSession ->
                profileService?.getProfile(theSession)
            }
        })?.subscribeOn(subscribeScheduler!!)
            ?.observeOn(observeScheduler)
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
    }

    override fun updateProfile(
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
    ): Flowable<ProfileResponse>? {
        // Each emitted session goes through updateProfileAction with this Profile, so the update
        // uses this instance's profileService. Unlike loadProfile, there is no retry and no
        // sharing, so every subscriber triggers its own update call.
        return getSession()?.flatMap(
            Function { session ->
                updateProfileAction(
                    this,
                    firstName,
                    lastName,
                    companyName,
                    cellNumber,
                    emailAddress,
                    addressOne,
                    addressTwo,
                    suburb,
                    city,
                    state,
                    postalCode,
                    country,
                    session
                )
            }
        )?.subscribeOn(subscribeScheduler!!)
            ?.observeOn(observeScheduler)
    }

    /**
     * Each Profile keeps its own RetryPolicy, and loadProfile takes its retryWhen handler from it
     * through retryPolicy().
     */
    private val retryPolicyDelegate = RetryPolicy()

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<out Any?>> {
        return retryPolicyDelegate.createRetryHandler()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the four constructor values, in the order ProfileCreator reads them back. The
     * ProfileItem fields are not written, so a parcel round trip yields a Profile whose fields are
     * all null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(_authStorage)
        out.writeValue(profileService)
        out.writeValue(subscribeScheduler)
        out.writeValue(observeScheduler)
    }

    class ProfileCreator : Parcelable.Creator<Profile> {
        /**
         * Reads the values in the order writeToParcel wrote them: storage, service, subscribe
         * scheduler, then observe scheduler.
         */
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                parcel.readValue(Profile::class.java.classLoader) as SessionStorage?,
                parcel.readValue(Profile::class.java.classLoader) as ProfileService?,
                parcel.readValue(Profile::class.java.classLoader) as Scheduler?,
                parcel.readValue(Profile::class.java.classLoader) as Scheduler?
            )
        }

        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }
}
