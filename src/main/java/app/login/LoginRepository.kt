package app.login

import app.constants2.NetworkType
import base.reference.ReferenceContract
import io.reactivex.b_2
import io.reactivex.h_2
import java.util.ArrayList
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

interface LoginRepository : ReferenceContract {
    fun setMagCardEnabled(isMagCardEnabled: Boolean): b_2

    fun setZalroFenEnabled(isZalroFenEnabled: Boolean): b_2

    fun getToken(): h_2<String>

    fun getUsernames(): h_2<ArrayList<String>>

    /**
     * Takes the complete request. BaseLoginFragment.performLogin fills in coordinates, device
     * details and the push token.
     */
    fun login(login: Login): h_2<LoginResponse>

    /**
     * Operators are looked up per username.
     */
    fun getOperators(username: String): h_2<ArrayList<Operator>>

    fun getPushToken(): h_2<String>

    fun isLoggedIn(): h_2<Boolean>

    fun logout(): b_2

    fun getTerminalInfo(): h_2<NetworkType>

    fun getOperatorName(): h_2<String>
}
