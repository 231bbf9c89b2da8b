package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import net.galvalia.phoenix.common.widget.FourDigitPinInput;

/**
 * First login of an operator: password, new PIN and its confirmation.
 */
public abstract class PinEntryBinding2 extends ViewDataBinding {

    @NonNull
    public final Button btnBackToOperatorList;
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final LinearLayout multiLoginInnerContainer;
    @NonNull
    public final TextView txtPinContainerTitle;
    @NonNull
    public final FourDigitPinInput widgetConfirmPinInput;
    @NonNull
    public final FourDigitPinInput widgetPinInput;

    protected PinEntryBinding2(Object bindingComponent, View root, int localFieldCount, Button btnBackToOperatorList, Button btnSignIn, TextInputEditText passwordInput, LinearLayout multiLoginInnerContainer, TextView txtPinContainerTitle, FourDigitPinInput widgetConfirmPinInput, FourDigitPinInput widgetPinInput) {
        super(bindingComponent, root, localFieldCount);
        this.btnBackToOperatorList = btnBackToOperatorList;
        this.btnSignIn = btnSignIn;
        this.passwordInput = passwordInput;
        this.multiLoginInnerContainer = multiLoginInnerContainer;
        this.txtPinContainerTitle = txtPinContainerTitle;
        this.widgetConfirmPinInput = widgetConfirmPinInput;
        this.widgetPinInput = widgetPinInput;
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
