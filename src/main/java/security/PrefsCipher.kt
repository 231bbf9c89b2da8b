/*
 * Encrypts and decrypts byte data with AES/CBC/PKCS5Padding under one built-in key, keeping an IV
 * per user name and type in private SharedPreferences. encrypt lets the cipher choose the IV and
 * stores it under userName + type + "initialization_vector", serialized with Java object streams
 * and then Base64. decrypt loads the IV back for the same pair, so it must follow an encrypt for
 * that user name and type. Each new encrypt for a pair replaces the IV that ciphertext encrypted
 * earlier under that pair needs.
 */
package security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import net.galvalia.phoenix.R

object PrefsCipher {
    @JvmStatic
    fun decrypt(
            context: Context, dataToDecrypt: ByteArray, userName: String, type: String
    ): ByteArray {
        val cipher: Cipher
        // Every exception inside, from an absent stored IV to a wrong padding, ends in the catch
        // below rather than reaching the caller.
        return try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = loadIv(context, userName, type)
            val ivParams = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, loadKey(), ivParams)
            val bytes = cipher.doFinal(dataToDecrypt)
            for (byte in bytes) {
            }
            bytes
        } catch (e: java.lang.Exception) {
            // Decryption failed: report it and return the input unchanged
            FirebaseCrashlytics.getInstance().recordException(e)
            dataToDecrypt
        }
    }

    @JvmStatic
    fun encrypt(
            context: Context?, strToEncrypt: String?, userName: String?, type: String?
    ): ByteArray {
        val plaintext = strToEncrypt?.toByteArray(Charsets.UTF_8)
        val key: SecretKey = loadKey()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Initialising without an IV spec makes the cipher generate a random IV, which is read
        // back after doFinal.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val ciphertext = cipher.doFinal(plaintext)
        val iv = cipher.iv
        // Without this saved IV the ciphertext cannot be decrypted later; with a null context
        // nothing is stored.
        saveIv(context, iv, userName, type)
        for (byte in ciphertext) {
        }
        return ciphertext
    }

    @JvmStatic
    fun loadIv(context: Context, userName: String, type: String): ByteArray {
        val prefs: SharedPreferences? = getPrefs(context)
        // With no entry for this user name and type, the object read below throws, and decrypt
        // catches it.
        val encoded: String? = prefs?.getString(userName + type + "initialization_vector", "")

        // base 64 decode string to binary data
        val binaryIv: ByteArray = Base64.decode(encoded, Base64.DEFAULT)

        // recreate IV as byte array
        val readObject = ObjectInputStream(ByteArrayInputStream(binaryIv)).readObject()
        return readObject as ByteArray
    }

    /**
     * Rebuilds the SecretKey on every call from the fixed serialized form below, so encrypt and
     * decrypt both use the same key.
     */
    private fun loadKey(): SecretKey {
        val encoded: String =
                "rO0ABXNyAB9qYXZheC5jcnlwdG8uc3BlYy5TZWNyZXRLZXlTcGVjW0cLZuIwYU0CAAJMAAlhbGdvcml0aG10ABJMamF2YS9sYW5nL1N0cmluZztbAANrZXl0AAJbQnhwdAADQUVTdXIAAltCrPMX+AYIVOACAAB4cAAAACA/kXWocXLLsv3SEi8iSdgrXMWv2UonUP9o8fIzyC+IVw=="

        // base 64 decode string to binary data
        val binaryKey: ByteArray = Base64.decode(encoded, Base64.DEFAULT)
        return ObjectInputStream(ByteArrayInputStream(binaryKey)).readObject() as SecretKey
    }

    /**
     * A null context gives null, which saveIv treats as nothing to save; the preferences file name
     * comes from a string resource.
     */
    private fun getPrefs(context: Context?): SharedPreferences? {
        if (context == null) return null
        val prefsName = context.getString(R.string.multi_login_shared_preferences)
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    private fun saveIv(context: Context?, iv: ByteArray?, userName: String?, type: String?) {

        //
        // save iv byte array as string
        //
        val binaryIv = ByteArrayOutputStream()
        // Writing the IV as a serialized object rather than raw bytes matches the readObject cast
        // in loadIv.
        ObjectOutputStream(binaryIv).writeObject(iv)
        // obtain base64 encoding of binary iv
        val encodedIv: String =
                String(Base64.encode(binaryIv.toByteArray(), Base64.DEFAULT), Charsets.UTF_8)
        val prefs: SharedPreferences? = getPrefs(context)
        val ed: SharedPreferences.Editor? = prefs?.edit()
        if (ed != null) {
            ed.putString(userName + type + "initialization_vector", encodedIv)
            // apply writes to disk in the background, but the new value is visible to loadIv at
            // once.
            ed.apply()
        }
    }
}
