/*
 * Holds typed references to a button, a content container and a scroll view, set once through the
 * constructor. The class takes no layout variables and ignores field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the generated binding classes.
 */
public abstract class ProductFormBaseBinding extends ViewDataBinding {

    public final Button button;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;

    protected ProductFormBaseBinding(final Object bindingComponent, final View root, final int _bindingsLength
            , final Button button
            , final LinearLayout contentLayout
            , final NestedScrollView scrollView
            ) {
        super(bindingComponent, root, _bindingsLength);
        this.button = button;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no rebind is requested for any field change.
        return false;
    }
}
