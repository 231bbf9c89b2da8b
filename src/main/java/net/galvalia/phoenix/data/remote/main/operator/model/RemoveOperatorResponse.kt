/*
 * RemoveOperatorResponse is filled by Gson from operator_list and privilege_list after a removal.
 * It declares no CREATOR of its own, and @SuppressLint silences the lint check that flags this.
 */
package net.galvalia.phoenix.data.remote.main.operator.model

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import net.galvalia.phoenix.data.remote.model.BaseResponse

@SuppressLint("ParcelCreator")
@Keep
class RemoveOperatorResponse(
        @SerializedName("operator_list") val operators: List<String>,
        @SerializedName("privilege_list") var privileges: List<@JvmSuppressWildcards Privilege>?
) : BaseResponse()
