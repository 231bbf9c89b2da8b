/*
 * Hands the last logged-in account to another installed app. attach stores a context, view and
 * activity. launchZalroFen then finds that app's launch intent, reads the user name, password and
 * IV bytes from shared preferences, logs out locally, adds them as extras and starts the app.
 * Before attach or after detach, isAvailable returns false, and a launch shows nothing because the
 * snackbar has no view.
 */
package app.zalrofen

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.constants.AppType
import app.core.AppConfig
import app.preferences.PreferenceKey
import auth3.LogoutHelper
import com.google.android.material.snackbar.Snackbar
import net.galvalia.phoenix.R
import security.PrefsCipher

class ZalroFenLauncher {

    private var context: Context? = null
    private var view: View? = null
    private var activity: Activity? = null

    fun isAvailable(): Boolean {
        // The pay switch of the device settings, read as SettingsRepositoryImpl reads it (on by
        // default on the TimpaX variant). Whether the pay app is installed is told on launch.
        val preferences = context?.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        // A null context gives a null preferences object, and null == true yields false.
        return preferences?.getBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value,
            AppConfig.getPlatformName().equals(AppType.GALVALIA_TIMPA_X.value, ignoreCase = true)) == true
    }

    fun launchZalroFen() {
        activity?.let {
            val intent = it.packageManager.getLaunchIntentForPackage("net.galvalia.chimera")
            val credentials = loadCredentials()

            if (intent != null) {
                val appContext = context?.applicationContext

                if (appContext != null) {
                    // loadCredentials has already run above, so any preference this logout changes
                    // cannot alter the extras.
                    LogoutHelper.logout(appContext, true)
                }

                // Extra keys come from string resources, and a null baseContext gives a null key.
                intent.putExtra(it.baseContext?.getString(R.string.intent_extra_galvalia_pay_username), credentials.userName)
                intent.putExtra(it.baseContext?.getString(R.string.intent_extra_galvalia_pay_password), credentials.password)
                intent.putExtra(it.baseContext?.getString(R.string.intent_extra_galvalia_pay_cipher), credentials.cipher)

                context?.let {
                    ContextCompat.startActivity(it, intent, null)
                }

            } else {
                showSnackbar(it.baseContext?.getString(R.string.galvalia_pay_error_message))
            }

        } ?: showSnackbar("Error opening Galvalia Pay")
    }

    fun loadCredentials(): GalvaliaCredentials {

        val sharedPreferences = context?.applicationContext?.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        // The stored value may be a bracketed list. For example, "[111, 222]" loses its brackets
        // and spaces and splits into 111 and 222, giving 222. An empty value splits to one empty
        // entry that dropLastWhile removes, which gives "". With no attached context, the !!
        // throws NullPointerException.
        val userName = sharedPreferences?.getString(PreferenceKey.LAST_LOGGED_IN_ACCOUNT_NUMBER.value, "")!!.let { userName ->

            if (userName.startsWith("[")) {
                userName.substring(1, userName.length - 1)
            } else {
                userName
            }.let { username ->
                // the last stored account number is used
                username.replace(" ", "").split(",").dropLastWhile { it.isEmpty() }.let { userNames ->
                    userNames.lastOrNull() ?: ""
                }
            }
        }

        // Bytes from PrefsCipher.loadIv for this user name become the cipher field. The result is
        // null when no context is attached.
        val cipherBytes = context?.let { context ->
            PrefsCipher.loadIv(context.applicationContext, userName, "")
        }

        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so a string that holds raw
        // bytes turns back into the same bytes.
        val passwordBytes = sharedPreferences?.let {
            sharedPreferences.getString(PreferenceKey.LAST_LOGGED_IN_ACCOUNT_PASSWORD.value, "")?.let { password ->
                password.toByteArray(Charsets.ISO_8859_1)
            }
        }

        return GalvaliaCredentials(userName, cipherBytes, passwordBytes)
    }

    /**
     * Shows nothing when either the message or the attached view is null.
     */
    private fun showSnackbar(message: String?) {
        message?.let {
            view?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Call this before the other methods. detach clears the stored references, so afterwards the
     * launcher holds no context, view or activity.
     */
    fun attach( context: Context, view: View, activity: Activity?) {
        this.view = view
        this.context = context
        this.activity = activity

    }

    fun detach() {
        this.context = null
        this.view = null
        this.activity = null
    }
}
