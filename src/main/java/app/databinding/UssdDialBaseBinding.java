/*
 * Exposes a button and a text input as final fields assigned in the constructor. The class binds
 * no variables and ignores field changes, so it never writes to either view itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base class for the generated binding classes.
 */
public abstract class UssdDialBaseBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final TextInputEditText input;

    protected UssdDialBaseBinding(final Object bindingComponent, final View root, final int _bindingsLength
            , final AppCompatButton button
            , final TextInputEditText input
            ) {
        super(bindingComponent, root, _bindingsLength);
        this.button = button;
        this.input = input;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variable id is used here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
