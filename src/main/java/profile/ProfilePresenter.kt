/*
 * Drives the profile screen. Loading or updating through the repository yields a Flowable that
 * shows a dialog on subscribe and dismisses it on terminate, and observeProfile subscribes to it.
 * Successful responses go to onProfileLoaded with the refresh flag, other responses go to
 * showResponseMessage, and errors go to onError. Each subscription is registered with
 * addDisposable.
 */
package profile

import android.view.View
import contract.ProfileContract
import profile.ProfileRepository
import contract.ProfileView
import com.mobsandgeeks.saripaar.ValidationError
import io.reactivex.Flowable
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse
import presenter.AbstractPresenter
import presenter.isViewAttached

class ProfilePresenter(private val profileModel: ProfileRepository) :
  AbstractPresenter<ProfileView, ProfileRepository>(model = profileModel),
  ProfileContract {

  override fun loadProfile() {
    val profileRequest = profileModel.loadProfile()
      ?.doOnSubscribe {
        if (isViewAttached) view?.showDefaultDialog()
      }
      ?.doOnTerminate {
        if (isViewAttached) view?.dismissDialog()
      }
    // The refresh argument takes the default declared in ProfileContract, while updateProfile
    // passes true.
    observeProfile(profileRequest)
  }

  override fun updateProfile(
    field1: String?,
    field2: String?,
    field3: String?,
    field4: String?,
    field5: String?,
    field6: String?,
    field7: String?,
    field8: String?,
    field9: String?,
    field10: String?,
    field11: String?,
    field12: String?
  ) {
    val profileRequest = profileModel.updateProfile(
      field1,
      field2,
      field3,
      field4,
      field5,
      field6,
      field7,
      field8,
      field9,
      field10,
      field11,
      field12
    )
      ?.doOnSubscribe {
        if (isViewAttached) view?.showDefaultDialog()
      }
      ?.doOnTerminate {
        if (isViewAttached) view?.dismissDialog()
      }
    observeProfile(profileRequest, true)
  }

  override fun observeProfile(request: Flowable<ProfileResponse>?, refresh: Boolean) {
    // A null request subscribes to nothing, and null responses or responses arriving while no view
    // is attached are dropped.
    val disposable = request?.subscribe({ response ->
      if (isViewAttached && response != null) {
        if (response.isSuccessful()) view?.onProfileLoaded(response, refresh)
        else view?.showResponseMessage(response)
      }
    }, { onError(it) })

    addDisposable(disposable)
  }

  /**
   * The validation callbacks do nothing here.
   */
  override fun onValidationSucceeded() {
  }

  override fun onValidationFailed(errors: MutableList<ValidationError>?) {
  }

  override fun onAllRulesPassed(view: View?) {
  }
}
