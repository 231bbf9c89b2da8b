/*
 * Binds a layout with several top-level views rather than one root. mapBindings runs over the
 * whole roots array without an id table and fills six slots. Slot 0 is a title text kept privately
 * and the other five go to the parent; each of the six has its tag cleared before the binding is
 * attached to the roots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TransactionSummaryBinding extends TextSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, the slots can only be filled from views recognised by their binding tags.
     */
    private static final SparseIntArray viewIds = null;

    private final AppCompatTextView titleText;


    private long dirtyFlags = -1L;

    public TransactionSummaryBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TransactionSummaryBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the parent's single root view. The five text views are passed in the
        // parent's parameter order, starting with slot 4.
        super(bindingComponent, root[0], 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.titleText = (AppCompatTextView)bindings[0];
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
