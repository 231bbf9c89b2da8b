package app.di3

import app.encoder2.EncoderRouter
import app.encoder2.EncoderView
import encoder.EncoderView as EncoderModel
import encoder.EncoderPresenter
import card.encoder.DalroLiaPresenter as DefaultLocalEncoderPresenter
import app.base2.AppBase as Launcher
import trackdata.TrackDataPresenter as DefaultLauncherPresenter
import app.base.BaseScreen as DefaultEncoder
import login2.LoginPresenter
import login2.LoginRouter
import placeholder.PlaceholderPresenter as DefaultLocalPlaceholder
import app.encoder.TokenEncoderPresenter as DefaultLocalPlaceholderPresenter

/**
 * A module for the encoder and login models and presenters.
 */
@Suppress("UNUSED")
class BluetoothModule {

	/**
	 * An [EncoderRouter] instance.
	 */
	fun provideLocalModel(): EncoderRouter {
		// Takes no dependencies, so each call builds a new instance.
		return DefaultEncoder()
	}

	/**
	 * An [EncoderView] instance using the model.
	 */
	fun provideLocalPresenter(model: EncoderRouter): EncoderView {
		// The presenter gets the router from provideLocalModel.
		return DefaultLocalEncoderPresenter(model)
	}

	/**
	 * An [EncoderModel] instance.
	 */
	fun provideSimpleModel(): EncoderModel {
		// Takes no dependencies; a new instance on each call.
		return DefaultLocalPlaceholder()
	}

	/**
	 * An [EncoderPresenter] instance using the model.
	 */
	fun provideSimplePresenter(model: EncoderModel): EncoderPresenter {
		// Paired with provideSimpleModel through the EncoderModel type.
		return DefaultLocalPlaceholderPresenter(model)
	}

	/**
	 * A [LoginRouter] instance.
	 */
	fun provideBasicModel(): LoginRouter {
		// Launcher takes no arguments and is exposed as LoginRouter.
		return Launcher()
	}

	/**
	 * A [LoginPresenter] instance using the model.
	 */
	fun provideBasicPresenter(model: LoginRouter): LoginPresenter {
		// Paired with provideBasicModel through the LoginRouter type.
		return DefaultLauncherPresenter(model)
	}
}
