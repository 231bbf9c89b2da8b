/*
 * Stores a per-user operator list in SharedPreferences as Gson JSON, under OPERATORS.value plus
 * "_" plus the username. The read methods emit one list and complete. The write methods fetch the
 * current list with blockingFirst, change it, and save it with blockingAwait inside
 * Completable.create, so they block whichever thread subscribes. The username comes from
 * authStorage.getLastUsername unless the caller supplies one.
 */
package operator.store

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.preferences.PreferenceKey
import app.session.SessionStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.FlowableEmitter
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import operator.storage.OperatorStorage

/**
 * Implementation of [OperatorStorage].
 *
 */
class OperatorStore(
        private val authStorage: SessionStorage,
        private val sharedPreferences: SharedPreferences) : OperatorStorage {

    /**
     * The subclass keeps the generic List<Operator> type, which Gson needs for deserialisation
     * despite erasure.
     */
    private class OperatorListType : TypeToken<List<Operator>>()

    /**
     * Emits a single list and then completes, so the LATEST backpressure strategy has nothing to
     * drop.
     */
    override fun getOperators(): Flowable<List<Operator>> = Flowable.create(
            { emitter -> loadOperatorsForCurrentUser(emitter) },
            BackpressureStrategy.LATEST
    )

    override fun setOperatorPassword(operator: Operator?, hashedPassword: String): Completable = Completable.create {
        emitter ->

        try {
            // Apply the operator password.
            val operators = this.getOperators().blockingFirst()

            // Matching uses Operator.equals. Only the first equal entry gets the password, and an
            // unknown operator leaves storage untouched but still completes.
            val targetOperator = if (operators.contains(operator)) {
                operators[operators.indexOf(operator)]
            } else {
                null
            }

            if (targetOperator != null) {
                targetOperator.password = hashedPassword
                // blockingAwait rethrows any save error, which the catch below turns into onError.
                this.saveOperators(operators).blockingAwait()
            }

            emitter.onComplete()
        }
        catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

    /**
     * Same as getOperators, except the key is built from the given username instead of the last
     * logged-in one.
     */
    override fun getOperatorsForUser(username: String?): Flowable<List<Operator>> = Flowable.create(
            { emitter -> loadOperatorsForUser(username, emitter) },
            BackpressureStrategy.LATEST
    )

    override fun updatePrivileges(operators: List<String>?, privileges: List<Privilege>?): Completable {
        // A null operator list completes without reading or writing storage. A null or empty
        // privilege list leaves every operator type unset.
        return if (operators == null)
            Completable.complete()
        else {
            Completable.create {
                emitter ->

                try {
                    // Get the currently saved operators.
                    val savedOperators = this.getOperators().blockingFirst()
                    val newModifiedOperators = mutableListOf<Operator>()

                    operators.forEach { operatorUsername ->
                        var modifiedOperator = Operator()
                        modifiedOperator.username = operatorUsername

                        if (privileges != null && privileges.isNotEmpty()) {
                            // Uses a case-insensitive substring test, so username "ops_ADMIN"
                            // matches privilege "admin". When several privileges match, the last
                            // one's type wins.
                            privileges.forEach { (priv, type): Privilege ->
                                // Find the operator by username search.
                                if (operatorUsername.contains(priv, true)) {
                                    modifiedOperator.operatorType = type
                                }
                            }
                        }

                        // Reuse an existing operator if one is already saved.
                        if (savedOperators.contains(modifiedOperator)) {
                            // A saved equal operator replaces the new one, keeping its stored fields
                            // while taking the type set above.
                            val operatorType = modifiedOperator.operatorType
                            modifiedOperator = savedOperators[savedOperators.indexOf(modifiedOperator)]
                            modifiedOperator.operatorType = operatorType
                        }

                        newModifiedOperators.add(modifiedOperator)
                    }

                    // The saved list is replaced wholesale, so any stored operator whose username
                    // is not in operators is dropped.
                    this.saveOperators(newModifiedOperators).blockingAwait()
                    emitter.onComplete()
                }
                catch (throwable: Throwable) {
                    emitter.onError(throwable)
                }
            }
        }
    }

    /**
     * Loads the operators for the given [username].
     */
    private fun loadOperators(username: String?): MutableList<Operator> {
        // A null username yields a key ending in "_null". When Gson returns null for a missing
        // value, a new empty list is returned.
        return Gson().fromJson(sharedPreferences.getString(PreferenceKey.OPERATORS.value + "_$username", ""), OperatorListType().type) ?: mutableListOf()
    }

    /**
     * Loads the operators for the current user into the given [emitter].
     */
    private fun loadOperatorsForCurrentUser(emitter: FlowableEmitter<List<Operator>>) {
        // Find the username.
        val username = this.authStorage.getLastUsername()?.blockingFirst()

        try {
            // toList emits a copy, while loadOperatorsForUser emits the loaded mutable list
            // itself.
            emitter.onNext(this.loadOperators(username).toList())
            emitter.onComplete()
        }
        catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

    /**
     * Loads the operators for the given [username] into the given [emitter].
     */
    private fun loadOperatorsForUser(username: String?, emitter: FlowableEmitter<List<Operator>>) {
        try {
            emitter.onNext(loadOperators(username))
            emitter.onComplete()
        }
        catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }

    /**
     * Saves the given [operators].
     */
    @SuppressLint("ApplySharedPref")
    open fun saveOperators(operators: List<Operator>): Completable = object: Completable() {
        // Runs synchronously on subscribe, and the empty disposable means a subscriber cannot
        // cancel the write.
        override fun subscribeActual(observer: CompletableObserver) {
            observer.onSubscribe(Disposables.empty())
            // Find the user.
            val username = authStorage.getLastUsername()?.blockingFirst()

            // Without a username there is no key to write under, so it completes without saving.
            if (username != null) {
                // apply updates the in-memory preferences at once and persists them later, so a
                // following getOperators already sees the new list.
                try {
                    // Save the operators.
                    sharedPreferences.edit().putString(PreferenceKey.OPERATORS.value + "_" + username, Gson().toJson(operators)).apply()
                    observer.onComplete()
                }
                catch (throwable: Throwable) {
                    observer.onError(throwable)
                }
            } else {
                observer.onComplete()
            }
        }
    }
}
