/*
 * Holds a RecyclerView and a ProgressView from a list layout as public final fields, each set once
 * by the protected constructor. The class binds no variables and ignores field changes, so
 * setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.common.widget.ProgressView;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ProgressView progressView;

    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , ProgressView progressView
    ) {
        super(bindingComponent, root, localFieldCount);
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
