package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

/**
 * Login dialog: user, operator and password fields, with an optional title.
 */
public abstract class LoginFormBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnLogin;
    @NonNull
    public final AppCompatTextView btnSelectOperator;
    @NonNull
    public final LinearLayout containerOperator;
    @NonNull
    public final TextInputEditText edtPassword;
    @NonNull
    public final TextInputEditText txtOperator;
    @Nullable
    public final TextView txtTitle;
    @NonNull
    public final TextNumberToggleEditText txtUsername;

    protected LoginFormBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnLogin, AppCompatTextView btnSelectOperator, LinearLayout containerOperator, TextInputEditText edtPassword, TextInputEditText txtOperator, TextView txtTitle, TextNumberToggleEditText txtUsername) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSelectOperator = btnSelectOperator;
        this.containerOperator = containerOperator;
        this.edtPassword = edtPassword;
        this.txtOperator = txtOperator;
        this.txtTitle = txtTitle;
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
