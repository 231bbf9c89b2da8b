/*
 * Contract for remote device and session operations, layered on SessionRepository. Each
 * boolean-style setting has its own argument-free enable and disable call, while channel name and
 * subdomain take the new value as a string. Work starts only when a caller subscribes to the
 * returned RxJava type, and errors arrive through that stream.
 */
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
 * such as operators, status, last username and echo return their result.
 */
interface DeviceApi : SessionRepository {
    fun disableMultiLogon(): Completable
    fun setChannelName(channelName: String): Completable
    fun disableZalroFen(): Completable
    /**
     * Emits the operator list for the given username as a whole ArrayList per emission, not item
     * by item.
     */
    fun getOperators(username: String): Flowable<ArrayList<Operator>>
    fun fetchDeviceStatus(): Flowable<DeviceStatus>
    fun disableHideBalance(): Completable
    fun getLastUsername(): Flowable<String>
    fun disableProxy(): Completable
    fun enableMultiLogon(): Completable
    fun enableHideBalance(): Completable
    fun echo(echo: Echo): Flowable<EchoResponse>
    fun enableAutoLogout(): Completable
    fun disableDalroLia(): Completable
    fun setSubDomain(subDomain: String): Completable
    fun enableDalroLia(): Completable
    fun disableAutoLogout(): Completable
    fun enableZalroFen(): Completable
    fun enableProxy(): Completable
}
