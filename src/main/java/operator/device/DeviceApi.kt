package operator.device

import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.ArrayList
import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.device.echo.model.EchoResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.ui.main.device.model.dto.DeviceStatus
import session.SessionRepository

/**
 * Device and session operations. Actions that only succeed or fail return Completable; lookups
 * such as operators, status, name and echo return their result.
 */
interface DeviceApi : SessionRepository {
    fun checkMultiLogin(): Completable
    fun activateDomain(subDomain: String): Completable
    fun stopChannel(): Completable
    fun getOperators(username: String): Flowable<ArrayList<Operator>>
    fun fetchDeviceStatus(): Flowable<DeviceStatus>
    fun connect(): Completable
    fun getDeviceName(): Flowable<String>
    fun enableProxy(): Completable
    fun disableMultiLogin(): Completable
    fun startChannel(): Completable
    fun echo(echo: Echo): Flowable<EchoResponse>
    fun disconnect(): Completable
    fun disableProxy(): Completable
    fun deleteDomain(subDomain: String): Completable
    fun refreshStats(): Completable
    fun resetDevice(): Completable
    fun resetChannel(): Completable
    fun resetCache(): Completable
}
