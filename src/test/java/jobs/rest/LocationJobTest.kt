package jobs.rest

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.telephony.TelephonyManager
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.os.Looper
import java.time.Duration
import jobs.events.ServerAndWorkSetup
import net.galvalia.phoenix.common.workers.LocationUploadWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.VendorServer

/** The background location upload waits for a fix and sends the device's coordinates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class LocationJobTest {
    private lateinit var server: VendorServer
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var work: WorkManager

    @Before fun start() {
        server = ServerAndWorkSetup.start()
        io.reactivex.plugins.RxJavaPlugins.reset(); io.reactivex.android.plugins.RxAndroidPlugins.reset()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("356938035643809")
        // A WorkManager of this test's application (WorkManager.initialize would keep an earlier test's, and its context)
        val cfg = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        work = WorkManagerImpl(app, cfg, WorkManagerTaskExecutor(cfg.taskExecutor)).also { WorkManagerImpl.setDelegate(it) }
    }
    @After fun stop() { WorkManagerImpl.setDelegate(null); ServerAndWorkSetup.stop(server) }

    @Test fun theWorkerSendsTheFixToTheServer() {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = -26.2041; longitude = 28.0473; time = System.currentTimeMillis() })
        upload()
        assertTrue(ServerAndWorkSetup.waitFor { server.state().getCoordinates().isNotEmpty() })
        val c = server.state().getCoordinates().single()
        assertEquals("356938035643809 -26.2041 28.0473", "${c.getImei()} ${c.getLatitude()} ${c.getLongitude()}")
        assertTrue(ServerAndWorkSetup.waitFor { state() == WorkInfo.State.SUCCEEDED })
    }

    @Test fun withoutAFixItGivesUpAfterAMinuteAndWithoutPermissionItFails() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        upload()
        // Its one-minute stop is posted to the main looper once it runs: the clock goes on a minute at a time
        assertTrue(ServerAndWorkSetup.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); state() == WorkInfo.State.SUCCEEDED })
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        upload()
        assertTrue(ServerAndWorkSetup.waitFor { state() == WorkInfo.State.FAILED })
        assertTrue(server.state().getCoordinates().isEmpty())
    }

    /** Enqueues the upload as StartupActivity does. */
    private fun upload() = work.enqueueUniqueWork("LocationUploadWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<LocationUploadWorker>().build())

    private fun state() = work.getWorkInfosForUniqueWork("LocationUploadWorker").get().single().state
}
