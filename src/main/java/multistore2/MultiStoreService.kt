package multistore2

import io.reactivex.h_2
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelResponse
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore

/**
 * Both calls need the current session. Amounts and ids travel as strings.
 */
interface MultiStoreService {

    fun getLinkedWallets(
        session: Session,
        id: String
    ): h_2<MultiStore>

    fun telbeVel(
        session: Session,
        accountNum: String,
        amount: String,
        password: CharSequence
    ): h_2<TelbeVelResponse>

}
