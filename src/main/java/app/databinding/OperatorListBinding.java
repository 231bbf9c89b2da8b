/*
 * Concrete operator-list binding. It maps a RelativeLayout root and three id'd views into four
 * slots, passes the views to OperatorListBaseBinding, and marks itself dirty in the constructor.
 * executeBindings binds nothing and only resets the dirty flag. hasPendingBindings and
 * invalidateAll read and set that flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.ProgressView;

public class OperatorListBinding extends OperatorListBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for progressView, lstOperators and btnAdd, plus root slot 0, give the array
     * length of 4 used below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 1);
        sViewsWithIds.put(R.id.lstOperators, 2);
        sViewsWithIds.put(R.id.btnAdd, 3);
    }

    /**
     * Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public OperatorListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OperatorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects button, list, progress view in that order, so the slots are taken as 3,
        // 2, 1.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[2]
                , (ProgressView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
