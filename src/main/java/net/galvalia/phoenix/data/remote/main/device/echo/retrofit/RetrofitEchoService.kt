/*
 * Declares the Retrofit POST to echo-service, which sends an Echo as the request body and emits
 * the server's reply as an EchoResponse through a Flowable.
 */
package net.galvalia.phoenix.data.remote.main.device.echo.retrofit

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.device.echo.model.EchoResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitEchoService {
    @POST("echo-service")
    fun echo(@Body echo: Echo): Flowable<EchoResponse>
}
