/*
 * Collects a recharge PIN and hands it, with the carrier recharge code, to the presenter. The dial
 * button only asks the presenter to validate. On success, the field text is read and passed to
 * showResult. When the presenter asks for a USSD dial, a SecurityException is logged and
 * showCategories runs instead.
 */
package recharge

import android.util.Log
import android.view.View
import app.contract.GalreToContract
import app.contract.ErrorContract
import app.core.NavigationHelper
import app.databinding.RechargePinBaseBinding
import app.di.AppComponent
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import net.galvalia.phoenix.R
import presenter.BasePresenter

class RechargeSimFragment() : BaseValidationFragment<RechargePinBaseBinding>(R.layout.view_recharge_sim), ErrorContract {
    @JvmField
    var presenter: GalreToContract? = null
    override fun getPresenter(): BasePresenter<*,*>?{ return presenter}

    /**
     * Saripaar's NotEmpty annotation marks this field as required; it is bound in onViewCreated.
     */
    @NotEmpty private var amountInput: TextInputEditText? = null
    private var carrierRechargeCode: String? = null

    private var enteredNumber: String? = null

    /**
     * The code may be null and is passed to showResult as is.
     */
    constructor(networkCarrierRechargeCode:String?) : this()
    {
        carrierRechargeCode = networkCarrierRechargeCode
    }
    private fun readInput() {
        enteredNumber = amountInput!!.text.toString()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        amountInput = binding!!.txtRechargePin

        binding!!.btnDial.setOnClickListener{
            presenter!!.validate()
        }
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component!!.navigator.inject(this)
    }

    override fun getTitleResourceId(): Int {
        return R.string.recharge_title
    }

    override fun onValidationSucceeded() {
        // Reads the field only once validation has reported success.
        readInput()

        presenter!!.showResult(carrierRechargeCode, enteredNumber)
    }

    override fun onValidationReset() {}

    override fun dialUssdCode(code:String) {
        try
        {
            NavigationHelper.dialNumber(view!!.context, code)
        }
        catch(ex: SecurityException) {
            Log.e(RechargeSimFragment::class.java.simpleName, ex.message, ex)
            showCategories()
        }
    }
}
