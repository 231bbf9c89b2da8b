/*
 * Holds a RecyclerView and a ProgressView as public final fields set once by the protected
 * constructor. setVariable and onFieldChange return false for every input, so no variables or
 * observable fields are bound and callers drive both views directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.common.widget.ProgressView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ProgressView progressView;
	protected RecyclerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView recyclerView
		, ProgressView progressView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.progressView = progressView;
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
