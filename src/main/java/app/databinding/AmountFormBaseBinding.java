/*
 * Holds typed references to a form's action button, status text and text input, which a subclass
 * constructor sets once. The binding declares no layout variables and watches no observable
 * fields, so it never rebinds on its own.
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
public abstract class AmountFormBaseBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final AppCompatTextView statusText;
    public final TextInputEditText input;

    protected AmountFormBaseBinding(final Object bindingComponent, final View root, final int _bindingsLength
            , final AppCompatButton actionButton
            , final AppCompatTextView statusText
            , final TextInputEditText input
            ) {
        super(bindingComponent, root, _bindingsLength);
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.input = input;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the variable as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that a field change needs no rebind.
        return false;
    }
}
