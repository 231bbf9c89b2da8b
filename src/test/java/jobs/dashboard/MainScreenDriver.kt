package jobs.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AppConfig
import app.preferences.PreferenceKey
import data.storage.prefs.PreferencesSessionStore
import net.galvalia.phoenix.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import session.VendorFixture

/** Shared set-up for the dashboard and product jobs: the server, a stored session, MainActivity. */
object MainScreenDriver {

    /** Logs in on the server and stores the session where the app reads it. */
    fun login(fx: VendorFixture) {
        // Rx as the app runs it (a scheduler handler left by another test class would move views off the main thread).
        // (AndroidSchedulers keeps the main scheduler an earlier init handler gave it: the main looper is named again.)
        io.reactivex.plugins.RxJavaPlugins.reset(); io.reactivex.android.plugins.RxAndroidPlugins.reset()
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler {
            io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()) }
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
        val store = PreferencesSessionStore(prefs)
        store.setSession(fx.login().sessionData).blockingAwait()
    }

    fun main(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(); return a
    }

    /** Network calls run on Rx's io threads as in the app: the main looper is idled while they answer. */
    fun idle() { repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) } }

    /**
     * Idles until [done] holds, for at most [steps] steps of 250 ms on the looper's clock: a snackbar shows once the one
     * before it (Material's queue is static, so it may be an earlier screen's or test's) has timed out and animated out.
     */
    fun idleUntil(steps: Int, done: () -> Boolean): Boolean {
        repeat(steps) { if (done()) return true; shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); idle() }
        return done()
    }

    fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The shown view whose text is [text], or the clickable parent that holds it (shown lists are scrolled to it, as a user does). */
    fun clickText(root: View, text: String) {
        var v: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text } ?: scrollTo(root, text)
            ?: throw AssertionError("no '$text' in " + texts(root))
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick(); idle()
    }

    /** Scrolls each shown list item by item until a shown view has [text]; null when none has. */
    private fun scrollTo(root: View, text: String): View? {
        val lists = ArrayList<androidx.recyclerview.widget.RecyclerView>()
        fun walk(v: View) { if (v is androidx.recyclerview.widget.RecyclerView && v.isShown) lists.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root)
        for (list in lists) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            find(root) { it is TextView && it.isShown && it.text.toString() == text }?.let { return it }
        }
        return null
    }

    fun find(v: View, p: (View) -> Boolean): View? {
        if (p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }

    /** Types [values] into the form's shown text fields, in order. */
    fun fill(root: View, vararg values: String) {
        val fields = ArrayList<android.widget.EditText>()
        fun walk(v: View) { if (v is android.widget.EditText && v.isShown) fields.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root)
        values.forEachIndexed { i, s -> fields[i].setText(s) }
        idle()
    }

    fun balance(fx: VendorFixture) = fx.server.state().getAccount("demo").balance

    fun dump(v: View, d: String = "") {
        val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "" }
        println(d + v.javaClass.simpleName + " " + id + (if (v is TextView) " '" + v.text + "'" else "") + (if (v.isShown) "" else " (hidden)"))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }
}
