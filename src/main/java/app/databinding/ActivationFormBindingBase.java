/*
 * Holds the five views of the activation form as public final fields, set once by the constructor.
 * It rejects every variable and field change, so a subclass only supplies the views and its own
 * dirty-flag handling.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivationFormBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton activateButton;
    @NonNull
    public final AppCompatTextView resendButton;
    @NonNull
    public final TextInputEditText passwordField;
    @NonNull
    public final TextInputEditText activationCodeField;
    @NonNull
    public final TextInputEditText confirmPasswordField;

    /**
     * The third argument goes to ViewDataBinding as its local field count; ActivationFormBinding
     * passes 0, so no observable fields are tracked. Views are stored as given with no null check,
     * so callers must pass real views in this order.
     */
    protected ActivationFormBindingBase(Object component, View view, int index, AppCompatButton activateButton, AppCompatTextView resendButton, TextInputEditText passwordField, TextInputEditText activationCodeField, TextInputEditText confirmPasswordField) {
        super(component, view, index);
        this.activateButton = activateButton;
        this.resendButton = resendButton;
        this.passwordField = passwordField;
        this.activationCodeField = activationCodeField;
        this.confirmPasswordField = confirmPasswordField;
    }

    /**
     * No variables are declared, so every variable id gets false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observed fields, no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
