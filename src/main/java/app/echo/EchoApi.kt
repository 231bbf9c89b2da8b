package app.echo

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.device.echo.model.EchoResponse

/**
 * A single request-response call, whose reply arrives through the returned Observable.
 */
interface EchoApi {

    /**
     * Sends the given [echo] to the api.
     *
     * @return Observable<EchoResponse> with the response of the api.
     */
    fun echo(echo: Echo): Flowable<EchoResponse>
}
