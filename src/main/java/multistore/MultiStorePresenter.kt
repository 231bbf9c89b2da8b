/*
 * Loads the wallets linked to an id and submits a telbeVel request built from an amount, a
 * password and an id, both through the injected multistore repository. Each repository call takes
 * a success callback, a failure callback that dismisses the dialog and reports failure, and a
 * third callback that shows the default dialog. A success counts only when its response code
 * starts with "0". Wallet results are formatted and replace the view state. TelbeVel results save
 * the new balance to the session and show it on the view.
 */
package multistore

import app.telbevel.TelbeVelPresenter
import app.telbevel.TelbeVelState
import app.telbevel.TelbeVelView
import app.session.SessionStorage
import dynamicresponse.DynamicResponseCallback
import dynamicresponse.DynamicResponsePresenter
import money.AmountValue
import net.galvalia.phoenix.PhoenixApplication
import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.multistore.client.model.TelbeVelResponse
import net.galvalia.phoenix.ui.main.multistore.model.MultiStore
import presenter.AbstractPresenter
import product2.ProductRepository
import session.SessionRepository
import session.SessionRepositoryImpl

class MultiStorePresenter constructor(
    model: TelbeVelState,
    authStorage: SessionStorage,
    private val storage: ProductRepository,
    private val multiStoreRepo: multistore2.MultiStorePresenter
) :
    AbstractPresenter<TelbeVelView, TelbeVelState>(model),
    TelbeVelPresenter, DynamicResponseCallback {

    private val dynamicResponsePresenter = DynamicResponsePresenter()

    /**
     * Kotlin initializes in declaration order, so this injection runs before store and
     * sessionRepository below are assigned. It does nothing when no application component exists.
     */
    init {
        PhoenixApplication.getComponent()
            ?.preferences
            ?.inject(this)
    }

    /**
     * Starts as the constructor state and is replaced by the MultiStore from a successful wallet
     * load; getStore returns whichever is current.
     */
    private var store = model
    /**
     * Built over the given session storage and used only after a successful telbeVel to persist
     * the balance.
     */
    private var sessionRepository: SessionRepository = SessionRepositoryImpl(authStorage)

    /**
     * The id is looked up as its decimal text, so 42L becomes "42".
     */
    override fun getProduct(id: Long): Product? {
        return storage.getProductById(id.toString())
    }

    override fun loadProduct(id: Long) {
        multiStoreRepo.loadWallets(
            id,
            { multiStore, clientCurrencyDetails -> handleMultiStoreResponse(multiStore, clientCurrencyDetails) },
            {
                getView()?.dismissDialog()
                getView()?.showError(null)
            },
            { getView()?.showDefaultDialog() }
        )
    }

    override fun submitTelbeVel(amount: AmountValue, password: CharSequence, id: String?) {
        // A null or empty id fails at once with no message, and the repository is never called.
        if (id.isNullOrEmpty()) {
            getView()?.dismissDialog()
            getView()?.showTelbeVelFailed(null)
            return
        }
        multiStoreRepo.telbeVel(
            amount.getApiValue(), id, password,
            {
                handleTelbeVelResponse(it)
            },
            {
                getView()?.dismissDialog()
                getView()?.showTelbeVelFailed(null)
            },
            { getView()?.showDefaultDialog() }
        )
    }

    private fun formatWalletAmounts(multiStore: MultiStore, clientCurrencyDetails: LocaleInfo?) {
        multiStore.linkedWallets?.forEach {
            // The view formats each wallet's balance; with no view attached the field becomes
            // null. A null wallet list leaves nothing to format.
            it.formattedAmount = getView()?.formatBalance(clientCurrencyDetails, it.balance.toString())
        }
    }

    private fun handleMultiStoreResponse(multiStore: MultiStore, clientCurrencyDetails: LocaleInfo?) {
        this.getView()?.dismissDialog()
        // Needs a non-null code starting with "0": "00" succeeds, while null or "10" shows the
        // generic error.
        if (multiStore.responseCode?.startsWith("0") == true) {
            this.formatWalletAmounts(multiStore, clientCurrencyDetails)

            // LOAD THE DATA ONTO THE VIEW MODEL
            this.store = multiStore

            this.getView()?.refreshWallets()
        } else {
            this.getView()?.showError(null)
        }
    }

    private fun handleTelbeVelResponse(telbeVelResponse: TelbeVelResponse) {
        this.getView()?.dismissDialog()
        if (telbeVelResponse.responseCode?.startsWith("0") == true) {
            // Formatted before saving so the same text can reach both the session and the view; it
            // is null when no view is attached.
            val formattedAmount = this.getView()?.formatBalance(telbeVelResponse.localeInfo, telbeVelResponse.balance.toString())

            // Save the balance onto the session
            this.saveBalance(
                this.sessionRepository,
                telbeVelResponse.balance
            )

            // Writes the formatted text to the session, apart from the raw balance saved just
            // above; a null text skips this step.
            this.updateSessionBalance(formattedAmount)

            // Update the balance shown on the view
            this.getView()?.setBalance(formattedAmount)

            this.getView()?.showTelbeVelSucceeded()
        } else {
            this.getView()?.showTelbeVelFailed(telbeVelResponse.responseMsg)
        }
    }

    override fun getStore(): TelbeVelState {
        return this.store
    }

    private fun updateSessionBalance(formattedAmount: String?) {
        formattedAmount?.let { amountText ->

            val balanceUpdateFlow = sessionRepository.updateBalanceOnSession(amountText)
                ?.subscribe({ }, { this.onError(it) })

            // Keeps the subscription so the presenter can dispose it; it is null when the
            // repository returns no Completable.
            this.addDisposable(balanceUpdateFlow)
        }
    }

    /**
     * Passes the raw balance string and the repository on to the dynamic response presenter
     * unchanged.
     */
    fun saveBalance(sessionRepository: SessionRepository?, balance: String?) {
        dynamicResponsePresenter.updateBalance(sessionRepository, balance)
    }
}
