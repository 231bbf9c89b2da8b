/*
 * Implements EchoApi by passing each Echo straight to the Retrofit echo service and returning its
 * Flowable unchanged.
 */
package app.echo2

import app.echo.EchoApi
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.device.echo.model.EchoResponse
import net.galvalia.phoenix.data.remote.main.device.echo.retrofit.RetrofitEchoService

class EchoRepository(private val echoService: RetrofitEchoService) : EchoApi {

    override fun echo(echo: Echo): Flowable<EchoResponse> =
            echoService.echo(echo)

}
