/*
 * Holds one SwitchCompat as paySwitch, set once by the constructor. setVariable and onFieldChange
 * reject everything because no variables or observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBindingBase extends ViewDataBinding {

    @NonNull
    public final SwitchCompat paySwitch;

    /**
     * index is passed to ViewDataBinding as the local field count.
     */
    protected SwitchBindingBase(Object component, View view, int index, SwitchCompat paySwitch) {
        super(component, view, index);
        this.paySwitch = paySwitch;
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
