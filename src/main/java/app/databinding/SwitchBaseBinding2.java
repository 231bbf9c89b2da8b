/*
 * Exposes one SwitchCompat as a final field set in the constructor. setVariable rejects every id
 * and field changes never trigger a rebind, because no data is bound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the generated binding classes.
 */
public abstract class SwitchBaseBinding2 extends ViewDataBinding {

    public final SwitchCompat switchView;

    protected SwitchBaseBinding2(final Object bindingComponent, final View root, final int _bindingsLength
            , final SwitchCompat switchView
            ) {
        super(bindingComponent, root, _bindingsLength);

        this.switchView = switchView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that the given variable is not used by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
