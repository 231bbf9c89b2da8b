/*
 * Holds the submit button, currency spinner and amount field of an amount-entry form, set once by
 * the constructor. setVariable and onFieldChange both return false because the binding has no
 * variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

public abstract class AmountEntryBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatSpinner currencySpinner;
    @NonNull
    public final TextNumberToggleEditText amountField;

    /**
     * Views are stored exactly as received, so a subclass must pass them in this order: button,
     * spinner, amount field. index is forwarded as the local field count.
     */
    protected AmountEntryBindingBase(Object component, View view, int index, AppCompatButton submitButton, AppCompatSpinner currencySpinner, TextNumberToggleEditText amountField) {
        super(component, view, index);
        this.submitButton = submitButton;
        this.currencySpinner = currencySpinner;
        this.amountField = amountField;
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
