/*
 * Stored login state: the last username and account number, the username list, the last operator,
 * the Session, the channel, the subdomain and two feature switches. putString and getStringList
 * give generic access by key.
 */
package app.session

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session

/**
 * Setters return Completable and getters return Flowable. Nothing is read or written until the caller
 * subscribes.
 */
interface SessionStorage {
    fun setUsername(username: String): Completable

    fun getUsernameList(): Flowable<ArrayList<String>>

    fun setAccountNumber(accountNumber: String): Completable

    /**
     * Unlike the other members, this one takes a Context, and it receives the password together
     * with the username.
     */
    fun saveCredentials(context: Context, password: String, userName: String): Completable

    fun setLastOperator(operatorUsername: String): Completable

    fun setSession(session: Session): Completable

    fun getLastUsername(): Flowable<String>

    fun getSession(): Flowable<Session>

    fun getSubDomain(): Flowable<String>

    fun getLastOperator(): Flowable<String>

    fun getStringList(key: String): Flowable<ArrayList<String>>

    fun putString(key: String, value: String): Completable

    fun setMagCardEnabled(isMagCardEnabled: Boolean): Completable

    fun getChannel(): Flowable<String>

    fun getLastAccountNumber(): Flowable<String>

    fun setZalroFenEnabled(isZalroFenEnabled: Boolean): Completable
}
