package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Edit operator: back and change buttons and the four fields.
 */
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnBack;
    @NonNull
    public final AppCompatButton btnChangePassword;
    @NonNull
    public final TextInputEditText edtPassword;
    @NonNull
    public final TextInputEditText txtConfirmPassword;
    @NonNull
    public final TextInputEditText txtOwnerPassword;
    @NonNull
    public final TextInputEditText txtUsername;

    protected ChangePasswordBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnBack, AppCompatButton btnChangePassword, TextInputEditText edtPassword, TextInputEditText txtConfirmPassword, TextInputEditText txtOwnerPassword, TextInputEditText txtUsername) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnChangePassword = btnChangePassword;
        this.edtPassword = edtPassword;
        this.txtConfirmPassword = txtConfirmPassword;
        this.txtOwnerPassword = txtOwnerPassword;
        this.txtUsername = txtUsername;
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
