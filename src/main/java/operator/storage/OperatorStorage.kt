package operator.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

/**
 * The operators stored on the device for each account (implemented by operator.store.OperatorStore).
 * The default methods are the names the callers use for the same calls.
 */
interface OperatorStorage {
    fun getOperators(): Flowable<List<Operator>>

    fun getOperatorsForUser(username: String?): Flowable<List<Operator>>

    fun setOperatorPassword(operator: Operator?, hashedPassword: String): Completable

    fun updatePrivileges(operators: List<String>?, privileges: List<Privilege>?): Completable

    fun getOperators(username: String?): Flowable<List<Operator>> = getOperatorsForUser(username)

    fun fetchOperators(username: String?): Flowable<List<Operator>> = getOperatorsForUser(username)

    fun saveOperators(operators: List<String>?, privileges: List<Privilege>?): Completable = updatePrivileges(operators, privileges)

    fun saveOperator(operator: Operator?, hashedPassword: String): Completable = setOperatorPassword(operator, hashedPassword)

    fun saveOperatorPassword(operator: Operator?, hashedPassword: String): Completable = setOperatorPassword(operator, hashedPassword)

    fun saveCredentials(operator: Operator?, hashedPassword: String): Completable = setOperatorPassword(operator, hashedPassword)

    fun updatePassword(operator: Operator?, hashedPassword: String): Completable = setOperatorPassword(operator, hashedPassword)
}
