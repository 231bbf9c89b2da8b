/*
 * Base for a change-password binding that holds three password text fields and a submit button,
 * each set once by the subclass constructor. It declares no layout variables and observes no
 * fields, so setVariable and onFieldChange both return false and neither ever schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChangePasswordBaseBinding2 extends ViewDataBinding {

    public final AppCompatButton btnChangePassword;
    public final TextInputEditText txtConfirmNewPassword;
    public final TextInputEditText txtCurrentPassword;
    public final TextInputEditText txtNewPassword;

    protected ChangePasswordBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton btnChangePassword
            , TextInputEditText txtConfirmNewPassword
            , TextInputEditText txtCurrentPassword
            , TextInputEditText txtNewPassword
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnChangePassword = btnChangePassword;
        this.txtConfirmNewPassword = txtConfirmNewPassword;
        this.txtCurrentPassword = txtCurrentPassword;
        this.txtNewPassword = txtNewPassword;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this variable id is not handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
