/*
 * Binds a layout that inflates to several root views, so it is built from a View array and
 * attaches itself to all of them. Four slots are mapped without any id table, and the three labels
 * go to SummaryBaseBinding. As with the other bindings, execution only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryBinding extends SummaryBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so mapBindings finds the views for slots 0 to 3 through their layout
     * tags. That is why all four tags are cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final AppCompatTextView textRoot;

    public SummaryBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base receives roots[0] as its root, so the roots array must not be empty.
        super(bindingComponent, roots[0], 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.textRoot = (AppCompatTextView) bindings[0];
        this.textRoot.setTag(null);
        this.labelPrimary.setTag(null);
        this.labelSecondary.setTag(null);
        this.labelTertiary.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
