/*
 * Creates the profile model, a Profile over session storage, ProfileService and two schedulers
 * typed as profile.ProfileRepository, and a presenter built on it.
 */
package app.di3

import profile.ProfileRepository as ProfileModel
import profile.ProfileService
import profile.ProfilePresenter as ProfileView
import app.session.SessionStorage
import io.reactivex.Scheduler
import net.galvalia.phoenix.ui.main.profile.model.Profile
import profile.ProfilePresenter

class ProfileModule {

    fun provideProfileModel(authStorage: SessionStorage,
                            profileService: ProfileService,
                            subscribeScheduler: Scheduler,
                            observeScheduler: Scheduler): ProfileModel =
        Profile(authStorage, profileService, subscribeScheduler, observeScheduler)

    /**
     * ProfileView is only an alias of profile.ProfilePresenter, so the return type and the
     * constructed class are the same type.
     */
    fun provideProfilePresenter(model: ProfileModel): ProfileView =
        ProfilePresenter(model)
}
