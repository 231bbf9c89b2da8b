/*
 * Base binding for a summary view that holds three text labels (primary, secondary and tertiary),
 * set once by the subclass constructor. It has no layout variables or observed fields, so
 * setVariable and onFieldChange return false and never ask for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBaseBinding extends ViewDataBinding {

    public final AppCompatTextView labelPrimary;
    public final AppCompatTextView labelSecondary;
    public final AppCompatTextView labelTertiary;

    protected SummaryBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView labelPrimary
            , AppCompatTextView labelSecondary
            , AppCompatTextView labelTertiary
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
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
