package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a switch and a status text passed in already inflated. Both hooks return
 * false, so nothing is bound to variables or observed fields.
 */
public abstract class SwitchCardBindingBase extends ViewDataBinding {

    public final SwitchCompat cardSwitch;

    public final AppCompatTextView cardStatusText;

    protected SwitchCardBindingBase(Object bindingComponent, View root, int localFieldCount, SwitchCompat cardSwitch, AppCompatTextView cardStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.cardSwitch = cardSwitch;
        this.cardStatusText = cardStatusText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never request a rebind.
        return false;
    }
}
