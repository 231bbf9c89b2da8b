package jobs.events

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import androidx.work.WorkInfo
import com.galvalia.kazangfilelogger.Klog
import com.galvalia.kazangfilelogger.worker.model.LogEvent
import logging3.FileLogger
import net.galvalia.phoenix.PhoenixApplication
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

/** The event file and its daily upload, as the start's logger sets them up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoenixApplication::class)
class KlogTest {
    private lateinit var server: VendorServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = ServerAndWorkSetup.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setImei("356938035643809")
    }
    @After fun tearDown() = ServerAndWorkSetup.stop(server)

    /** The start's logger opens today's event file, one line an event, and schedules the daily upload. */
    @Test fun loggerWritesOneLineAnEventAndSchedulesUpload() {
        val work = ServerAndWorkSetup.work()
        FileLogger().initializeKlogger(app)
        Klog.logEvent("LoginTest-Started")
        FileLogger().logEvent(LogEvent("LoginTest-Finished"))
        val lines = Klog.eventFile!!.readLines()
        assertEquals(2, lines.size)
        assertTrue(lines[0].contains("LoginTest-Started") && lines[0].contains("356938035643809"))
        val infos = work.getWorkInfosForUniqueWork(Klog.TAG).get()
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
    }
}
