/*
 * Implements IntroView on ReferenceBase, holding the session storage, both Rx schedulers and the
 * application context; its only behaviour is an onError that ignores every throwable.
 */
package app.login4

import android.content.Context
import app.session.SessionStorage
import app.support2.IntroView
import base.reference.ReferenceBase
import io.reactivex.Scheduler

class IntroModel(
		applicationContext: Context,
		private val authStorage: SessionStorage,
		private val subscribeScheduler: Scheduler,
		private val observeScheduler: Scheduler) : ReferenceBase(), IntroView {

	private val context = applicationContext

	override fun onError(throwable: Throwable?) {}
}
