/*
 * Supplies LoginModel values: the last stored username from SessionStorage and, for a given
 * username, either that name or a device-derived fallback when it is empty. Each public Flowable
 * subscribes on subscribeScheduler and delivers on observeScheduler. fetchLoginToken wraps
 * emitUsernameOrCountry, which waits on getCountryCode, which wraps emitCountryCode.
 */
package app.login4

import android.content.Context
import android.text.TextUtils
import app.core.AppConfig
import app.login3.LoginModel
import app.session.SessionStorage
import base.reference.ReferenceBase
import device.info.PermissionDeviceInfo
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler

class UsernameProvider(
	applicationContext: Context,
	private val authStorage: SessionStorage,
	private val subscribeScheduler: Scheduler,
	private val observeScheduler: Scheduler
) : ReferenceBase(), LoginModel {

	private val context = applicationContext

	override fun getLastLoginName(): Flowable<String> {
		// The value is read on subscribeScheduler and delivered on observeScheduler.
		return authStorage.getLastUsername().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
	}

	private fun emitUsernameOrCountry(username: String, emitter: FlowableEmitter<String>) {
		// The fallback is awaited with blockingFirst before username is checked, so it is computed
		// even when unused.
		val countryCode = getCountryCode().blockingFirst()

		// TextUtils.isEmpty treats "" as empty, so "" emits the fallback while "abc" emits "abc".
		if (!TextUtils.isEmpty(username)) {
			emitter.onNext(username)
		} else {
			emitter.onNext(countryCode)
		}
		// Exactly one item then completion, so subscribers always receive a single value.
		emitter.onComplete()
	}

	override fun fetchLoginToken(username: String): Flowable<String> {
		return Flowable.create({ emitter ->
			emitUsernameOrCountry(username, emitter)
		}, BackpressureStrategy.LATEST)
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
	}

	private fun getCountryCode(): Flowable<String> {

		return Flowable.create({

			emitter -> emitCountryCode(emitter)

		}, BackpressureStrategy.LATEST)
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
	}

	private fun emitCountryCode(emitter: FlowableEmitter<String>) {

		// In app-store builds this emits "UNKNOWN"; otherwise it emits the value of getDeviceId.
		emitter.onNext(if (!AppConfig.isAppStore()) PermissionDeviceInfo.getDeviceId(context) else "UNKNOWN")
		emitter.onComplete()
	}

}
