/*
 * Bundles a user name with optional cipher and password bytes. Equality and hashing are overridden
 * so that the arrays compare by content rather than by identity, which the generated data-class
 * versions would not do.
 */
package app.zalrofen

data class GalvaliaCredentials(

        val userName: String,
        val cipher: ByteArray?,
        val password: ByteArray?) {
    override fun equals(other: Any?): Boolean {
        // check for self-comparison
        if (this === other) return true

        // check for null
        if (other !is GalvaliaCredentials) return false

        // byte arrays are compared by content
        return when {
            userName != other.userName -> false
            !cipher.contentEquals(other.cipher) -> false
            !password.contentEquals(other.password) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        // A null array hashes as 0, which agrees with contentEquals treating two nulls as equal.
        result = 31 * result + (cipher?.contentHashCode() ?: 0)
        result = 31 * result + (password?.contentHashCode() ?: 0)
        return result
    }

}
