/*
 * Base binding for a list item that holds a title label, a nested RecyclerView and a divider view,
 * each assigned once by a subclass constructor. It has no variables and no observed fields, so
 * setVariable and onFieldChange always return false and never ask for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final AppCompatTextView labelTitle;
    public final RecyclerView listItems;
    public final View divider;

    protected ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView labelTitle
            , RecyclerView listItems
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelTitle = labelTitle;
        this.listItems = listItems;
        this.divider = divider;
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
