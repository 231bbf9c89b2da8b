/*
 * Implements MultiStoreService by building a request object from the session and arguments. It
 * hands that object to the Retrofit service and returns its Flowable unchanged.
 */
package multistore2

import app.reference.ReferenceGenerator
import io.reactivex.Flowable
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.multistore.client.RetrofitMultiStoreService
import net.galvalia.phoenix.ui.main.multistore.client.model.LoadWalletRequest
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelRequest
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelResponse
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore

class MultiStoreServiceImpl(private val service: RetrofitMultiStoreService) : MultiStoreService {

    override fun getLinkedWallets(session: Session, id: String): Flowable<MultiStore> {
        // A fresh requestRef is drawn from ReferenceGenerator for every request built here.
        val request = LoadWalletRequest(
            session = session,
            requestRef = ReferenceGenerator.getInstance().nextReference(),
            productId = id
        )
        return service.getMyLinkedWallets(request)
    }

    override fun telbeVel(
        session: Session,
        accountNum: String,
        amount: String,
        password: CharSequence
    ): Flowable<TelbeVelResponse> {
        // The CharSequence password becomes a String to fill the pin field, and accountNum fills
        // accountNumber. Like the wallet load, the request gets its own reference.
        val request = TelbeVelRequest(
            session = session,
            amount = amount,
            requestRef = ReferenceGenerator.getInstance().nextReference(),
            pin = password.toString(),
            accountNumber = accountNum
        )
        return service.telbeVel(request)
    }

}
