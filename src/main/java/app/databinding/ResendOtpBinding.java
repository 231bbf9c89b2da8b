package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Resend activation: cancel text, resend button and contact number.
 */
public abstract class ResendOtpBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final AppCompatButton btnResend;
    @NonNull
    public final TextInputEditText txtContactNumber;

    protected ResendOtpBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView btnCancel, AppCompatButton btnResend, TextInputEditText txtContactNumber) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnResend = btnResend;
        this.txtContactNumber = txtContactNumber;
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
