/*
 * Declares the view fields of the PIN entry layout that a concrete binding fills in. These are the
 * password field, two four-digit PIN inputs, the container and title around them, and buttons for
 * creating a PIN, switching between PIN and password, and going back to the operator list. The
 * constructor stores each view in a public final field in the order given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PinEntryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBackToOperatorList;
    @NonNull
    public final android.widget.Button btnCreatePin;
    @NonNull
    public final android.widget.Button btnSwitchPinPassword;
    @NonNull
    public final android.widget.LinearLayout createPinContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtPassword;
    @NonNull
    public final android.widget.LinearLayout multiLoginInnerContainer;
    @NonNull
    public final android.widget.TextView txtPinContainerTitle;
    /**
     * widgetConfirmPinInput and widgetPinInput share a type, so their constructor positions must
     * not be swapped; the compiler would not catch it.
     */
    @NonNull
    public final net.galvalia.phoenix.common.widget.FourDigitPinInput widgetConfirmPinInput;
    @NonNull
    public final net.galvalia.phoenix.common.widget.FourDigitPinInput widgetPinInput;

    /**
     * _localFieldCount goes straight to the superclass; the concrete binding passes 0.
     */
    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBackToOperatorList
        , android.widget.Button btnCreatePin
        , android.widget.Button btnSwitchPinPassword
        , android.widget.LinearLayout createPinContainer
        , com.google.android.material.textfield.TextInputEditText edtPassword
        , android.widget.LinearLayout multiLoginInnerContainer
        , android.widget.TextView txtPinContainerTitle
        , net.galvalia.phoenix.common.widget.FourDigitPinInput widgetConfirmPinInput
        , net.galvalia.phoenix.common.widget.FourDigitPinInput widgetPinInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackToOperatorList = btnBackToOperatorList;
        this.btnCreatePin = btnCreatePin;
        this.btnSwitchPinPassword = btnSwitchPinPassword;
        this.createPinContainer = createPinContainer;
        this.edtPassword = edtPassword;
        this.multiLoginInnerContainer = multiLoginInnerContainer;
        this.txtPinContainerTitle = txtPinContainerTitle;
        this.widgetConfirmPinInput = widgetConfirmPinInput;
        this.widgetPinInput = widgetPinInput;
    }

    /**
     * The layout has no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so nothing here ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
