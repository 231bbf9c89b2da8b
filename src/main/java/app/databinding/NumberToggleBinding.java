/*
 * Abstract binding that exposes a confirm button and a TextNumberToggleEditText amount input,
 * fixed at construction. It takes no variables and observes no fields, so both overrides return
 * false; NumberEntryBinding fills it from its slots 2 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

public abstract class NumberToggleBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final TextNumberToggleEditText amountInput;

    protected NumberToggleBinding(Object parent, View root, int localFieldCount, AppCompatButton confirmButton, TextNumberToggleEditText amountInput) {
        super(parent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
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
