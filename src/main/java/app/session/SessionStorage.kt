package app.session

import android.content.Context
import io.reactivex.b_2
import io.reactivex.h_2
import net.galvalia.phoenix.data.storage.auth.dto.Session

/**
 * Setters return b_2 and getters return h_2. Nothing is read or written until the caller
 * subscribes.
 */
interface SessionStorage {
    fun setUsername(username: String): b_2

    fun getUsernameList(): h_2<ArrayList<String>>

    fun setAccountNumber(accountNumber: String): b_2

    /**
     * This is the only writer that needs a Context.
     */
    fun saveCredentials(context: Context, password: String, userName: String): b_2

    fun setOperatorUsername(operatorUsername: String): b_2

    fun setSession(session: Session): b_2

    fun getOperatorUsername(): h_2<String>

    fun getSession(): h_2<Session>

    fun getAccountNumber(): h_2<String>

    fun getUsername(): h_2<String>

    /**
     * getStringList and putString take raw keys, unlike the named accessors around them.
     */
    fun getStringList(key: String): h_2<ArrayList<String>>

    fun putString(key: String, value: String): b_2

    fun setMagCardEnabled(isMagCardEnabled: Boolean): b_2

    fun getPassword(): h_2<String>

    fun getCurrentOperator(): h_2<String>

    fun setZalroFenEnabled(isZalroFenEnabled: Boolean): b_2
}
