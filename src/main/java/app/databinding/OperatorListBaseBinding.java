/*
 * Base binding for an operator list screen that holds an add button, the operator RecyclerView and
 * a progress view, each set once by the subclass constructor. It has no layout variables or
 * observed fields, so setVariable and onFieldChange return false and never cause a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.galvalia.phoenix.common.widget.ProgressView;

public abstract class OperatorListBaseBinding extends ViewDataBinding {

    public final FloatingActionButton btnAdd;
    public final RecyclerView lstOperators;
    public final ProgressView progressView;

    protected OperatorListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton btnAdd
            , RecyclerView lstOperators
            , ProgressView progressView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.lstOperators = lstOperators;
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
