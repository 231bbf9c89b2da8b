/*
 * Concrete ContainerBaseBinding for a layout whose only bound view is its RelativeLayout root,
 * kept in slot 0 of a one-slot array. It keeps one dirty flag, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends ContainerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the root is found through its binding tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ContainerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RelativeLayout) bindings[0]
        );
        // rootLayout is read here only after super has stored the slot-0 view into it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock so that a concurrent invalidateAll is not
        // half-applied.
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
        // 1 is the only bit used: this layout has no local fields to track separately.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
