/*
 * Abstract binding that exposes one RelativeLayout root and accepts no variables and no observed
 * fields, so both overrides return false.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    protected ContainerBaseBinding(Object parent, View root, int localFieldCount, RelativeLayout rootLayout) {
        super(parent, root, localFieldCount);
        this.rootLayout = rootLayout;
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
