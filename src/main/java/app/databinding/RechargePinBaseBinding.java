/*
 * Base binding for a recharge-PIN layout that holds the PIN text field and a dial button, both
 * assigned once by the subclass constructor. No variables are accepted and no fields are observed,
 * so setVariable and onFieldChange return false.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class RechargePinBaseBinding extends ViewDataBinding {

    public final AppCompatButton btnDial;
    public final TextInputEditText txtRechargePin;

    protected RechargePinBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton btnDial
            , TextInputEditText txtRechargePin
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDial = btnDial;
        this.txtRechargePin = txtRechargePin;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
