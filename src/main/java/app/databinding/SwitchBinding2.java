/*
 * Holds a SwitchCompat and its LinearLayout container as public final fields set once by the
 * protected constructor. setVariable and onFieldChange return false for every input, so nothing is
 * bound and callers set the switch state directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding2 extends ViewDataBinding {
	@NonNull
	public final SwitchCompat toggleSwitch;
	@NonNull
	public final LinearLayout container;
	protected SwitchBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, SwitchCompat toggleSwitch
		, LinearLayout container
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toggleSwitch = toggleSwitch;
		this.container = container;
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
