package contract

import android.view.View
import com.mobsandgeeks.saripaar.ValidationError
import io.reactivex.Flowable
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse
import presenter.BasePresenter
import profile.ProfileRepository

/** Loads and updates the account owner's profile for the profile screen. */
interface ProfileContract : BasePresenter<ProfileView, ProfileRepository> {
    fun loadProfile()
    fun updateProfile(
        field1: String?, field2: String?, field3: String?, field4: String?, field5: String?, field6: String?,
        field7: String?, field8: String?, field9: String?, field10: String?, field11: String?, field12: String?
    )
    fun observeProfile(request: Flowable<ProfileResponse>?, refresh: Boolean = false)
    fun onValidationSucceeded()
    fun onValidationFailed(errors: MutableList<ValidationError>?)
    fun onAllRulesPassed(view: View?)
}
