/*
 * Builds the operator list binding over a RelativeLayout root. mapBindings fills four slots: the
 * root at slot 0, then the progress view, the RecyclerView and the floating add button at slots 1
 * to 3. The constructor passes them to the superclass in add-button, list, progress order. With no
 * layout variables, the dirty flag only records whether the first scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OperatorListBindingImpl extends OperatorListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot given to each id is the index the constructor reads back; for example, btnAdd
        // gets slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.progressView, 1);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.lstOperators, 2);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnAdd, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OperatorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OperatorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (net.galvalia.phoenix.common.widget.ProgressView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag frees the root's view tag before setRootTag binds this object to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
