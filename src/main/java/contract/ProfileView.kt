package contract

import android.view.View
import app.ui.base.BaseView
import com.mobsandgeeks.saripaar.ValidationError
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse

/** The profile screen: shows a loaded or updated profile, or the server's refusal. */
interface ProfileView : BaseView {
    fun onProfileLoaded(profileResponse: ProfileResponse, update: Boolean)
    fun showResponseMessage(profileResponse: ProfileResponse)
    fun onAllRulesPassed(v: View)
    fun onValidationFailed(errors: MutableList<ValidationError>)
    fun onValidationSucceeded()
}
