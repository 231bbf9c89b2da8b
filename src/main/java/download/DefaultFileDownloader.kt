package download

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.Okio
import retrofit2.HttpException
import retrofit2.Response

/**
 * Downloads one URL into a file. Work runs on subscribeScheduler, and results arrive on
 * observeScheduler.
 */
class DefaultFileDownloader(
    private val okHttpClient: OkHttpClient,
    private val subscribeScheduler : Scheduler,
    private val observeScheduler : Scheduler
) : FileDownloader {
    override fun download(url: String, destinationFile: File): Flowable<String> {
        return Flowable.create<String>({ emitter ->
            run {
                var sink: BufferedSink? = null
                var response: okhttp3.Response? = null
                try {
                    val request = Request.Builder()
                        .url(url)
                        .build()
                    response = okHttpClient.newCall(request).execute()

                    if (response.isSuccessful) {
                        // Opening the sink replaces any existing contents of destinationFile.
                        sink = Okio.buffer(Okio.sink(destinationFile))
                        sink!!.writeAll(response.body()!!.source())
                        sink!!.close()

                        // On success, the only item emitted is the file's absolute path.
                        emitter.onNext(destinationFile.absolutePath)
                    } else {
                        // A non-successful status becomes an HttpException carrying the code and
                        // body, and the file is never opened.
                        emitter.onError(HttpException(Response.error<Any>(response.code(), response.body())))
                    }
                } catch (throwable: Throwable) {
                    emitter.onError(throwable)
                } finally {
                    // Closing here releases the file and response on every path, including a
                    // failed copy.
                    sink?.close()
                    response?.close()
                }
                emitter.onComplete()
            }
        }, BackpressureStrategy.LATEST).subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }
}
