/*
 * Holds typed references to a payment form's two buttons, amount input and status text, which a
 * subclass constructor assigns once. No layout variables or observable fields are wired in, so the
 * binding neither accepts variables nor reacts to data changes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base class for the generated binding classes.
 */
public abstract class PaymentFormBaseBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextInputEditText amountInput;
    public final AppCompatTextView statusText;

    protected PaymentFormBaseBinding(final Object bindingComponent, final View root, final int _bindingsLength
            , final AppCompatButton primaryButton
            , final AppCompatButton secondaryButton
            , final TextInputEditText amountInput
            , final AppCompatTextView statusText
            ) {
        // The third argument goes unchanged to ViewDataBinding, which sizes its table of observed
        // local fields from it.
        super(bindingComponent, root, _bindingsLength);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.amountInput = amountInput;
        this.statusText = statusText;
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
