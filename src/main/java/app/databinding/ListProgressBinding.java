/*
 * Abstract binding that exposes a RecyclerView and a ProgressView, both fixed at construction,
 * with no variables or observed fields; setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.common.widget.ProgressView;

public abstract class ListProgressBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final ProgressView progressBar;

    protected ListProgressBinding(Object parent, View root, int localFieldCount, RecyclerView itemList, ProgressView progressBar) {
        super(parent, root, localFieldCount);
        this.itemList = itemList;
        this.progressBar = progressBar;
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
