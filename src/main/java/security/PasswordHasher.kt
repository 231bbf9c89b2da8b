/*
 * Hashes passwords with PBKDF2-HMAC-SHA1 under a random 16-byte salt, and checks a candidate
 * password against a stored result. hashPassword derives a 512-bit key and packs the iteration
 * count, salt and hash into one colon-separated string. verifyPassword splits that string and
 * rebuilds the salt and hash from hex. It then derives a new key using the stored count and the
 * stored hash length, so records written with other counts or lengths still verify. toHex and
 * hexToBytes convert between bytes and padded lowercase hex, each undoing the other.
 */
package security

import java.math.BigInteger
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PasswordHasher {

    // The work factor for PBKDF2-HMAC-SHA1 that OWASP gives; verifyPassword reads each stored count.
    private const val ITERATIONS = 1_300_000

    /**
     * Reads two hex digits per byte; toInt(16) gives 0..255 and toByte wraps anything above 127,
     * e.g. "ff" gives 255, then -1. An odd trailing digit is dropped by the integer division.
     */
    private fun hexToBytes(s: String): ByteArray {
        val len = s.length / 2
        val data = ByteArray(len)
        for (i in 0 until len) {
            data[i] = s.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return data
    }

    @JvmStatic
    fun hashPassword(password: String): String {
        val chars: CharArray = password.toCharArray()
        val salt: ByteArray = generateSalt()
        val spec = PBEKeySpec(chars, salt, ITERATIONS, 512)
        val f: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val hash: ByteArray = f.generateSecret(spec).getEncoded()
        // Format "iterations:saltHex:hashHex", e.g. "1300000:" + 32 hex chars (16-byte salt) + ":" +
        // 128 hex chars (512-bit hash).
        return ITERATIONS.toString() + ":" + toHex(salt) + ":" + toHex(hash)
    }

    private fun generateSalt(): ByteArray {
        val random: SecureRandom = SecureRandom.getInstance("SHA1PRNG")
        val salt = ByteArray(16)
        random.nextBytes(salt)
        return salt
    }

    private fun toHex(array: ByteArray): String {
        val bi = BigInteger(1, array)
        var hex: String = bi.toString(16)
        // BigInteger drops leading zero bytes, so the string is padded back to two digits per
        // byte, e.g. bytes starting 0x00 0x0a print as "a..." and need 3 zeros in front.
        val paddingLength:Int = (array.size * 2) - hex.length
        if (paddingLength > 0) {
            // "%0Nd" applied to 0 prints exactly N zeros.
            hex = String.format("%0" + paddingLength + "d", 0) + hex
        }
        return hex
    }

    @JvmStatic
    fun verifyPassword(originalPassword: String, storedPassword: String): Boolean {
        val parts = storedPassword.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val iterations = parts[0].toInt()
        val salt: ByteArray = hexToBytes(parts[1])
        val hash: ByteArray = hexToBytes(parts[2])
        // Asks for a key as long as the stored one, e.g. a 64-byte stored hash gives 512 bits.
        val spec = PBEKeySpec(originalPassword.toCharArray(), salt, iterations, hash.size * 8)
        val f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val testHash: ByteArray = f.generateSecret(spec).getEncoded()
        // constant-time comparison of the stored and computed hashes
        var diff: Int = hash.size xor testHash.size
        // Visits every stored byte with no early exit; differing lengths already left diff nonzero
        // above, so skipping indices past testHash cannot turn a mismatch into a match.
        for (i in hash.indices) {
            if(i < testHash.size) {
                diff = diff or (hash[i].toInt() xor testHash[i].toInt())
            }
        }
        return diff == 0
    }

}
