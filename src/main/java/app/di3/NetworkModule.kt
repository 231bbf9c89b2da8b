package app.di3

import download.DefaultFileDownloader
import download.FileDownloader
import io.reactivex.Scheduler
import okhttp3.OkHttpClient

/**
 * A module for networks.
 */
@Suppress("UNUSED")
class NetworkModule {

	/**
	 * A [FileDownloader] instance used to download files.
	 *
	 * @param okHttpClient       the [OkHttpClient] object used to fetch data from the network.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideNetworkModel(okHttpClient: OkHttpClient, subscribeScheduler: Scheduler, observeScheduler: Scheduler): FileDownloader {
		// Each call makes a new downloader around the client that is passed in.
		return DefaultFileDownloader(okHttpClient, subscribeScheduler, observeScheduler)
	}
}
