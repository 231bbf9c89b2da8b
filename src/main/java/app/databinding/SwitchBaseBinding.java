package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Auto-logout row: its root and switch.
 */
public abstract class SwitchBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SwitchCompat switchAutoLogoutEnabled;

    protected SwitchBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, SwitchCompat switchAutoLogoutEnabled) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.switchAutoLogoutEnabled = switchAutoLogoutEnabled;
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
