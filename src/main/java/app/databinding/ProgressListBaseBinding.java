/*
 * Exposes a RecyclerView and a ProgressView as final fields set by the constructor. It declares no
 * variables and observes no fields, so it never updates either view itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.common.widget.ProgressView;

/**
 * Base class for the generated binding classes.
 */
public abstract class ProgressListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ProgressView progressView;

    protected ProgressListBaseBinding(final Object bindingComponent, final View root, final int _bindingsLength
            , final RecyclerView recyclerView
            , final ProgressView progressView
            ) {
        // The third argument goes to ViewDataBinding unchanged as its count of observed local
        // fields.
        super(bindingComponent, root, _bindingsLength);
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
