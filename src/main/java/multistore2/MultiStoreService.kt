/*
 * Declares the two remote multi-store calls. Each takes the caller's session and returns a
 * Flowable that MultiStorePresenter subscribes to on the io scheduler.
 */
package multistore2

import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelResponse
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore

interface MultiStoreService {

    fun getLinkedWallets(
        session: Session,
        id: String
    ): Flowable<MultiStore>

    fun telbeVel(
        session: Session,
        accountNum: String,
        amount: String,
        password: CharSequence
    ): Flowable<TelbeVelResponse>

}
