/*
 * Binds a layout with a multi-logon switch on the SwitchBinding2 base, mapping three slots. The
 * LinearLayout root is at 0, an optional included layout at 1 and the switch at 2. When slot 1 is
 * present, it is bound separately through ProgressViewBinding.bind and kept in includedBinding.
 * Execution binds no data and only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class SwitchMultiLogonBinding extends SwitchBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchMultiLogonEnabled, 2);
    }

    private long mDirtyFlags = -1L;
    private final ProgressViewBinding includedBinding;

    public SwitchMultiLogonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwitchMultiLogonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // Slot 1 holds the root of an included layout, which may be absent
        final Object layout = bindings[1];
        if (layout != null) {
            // includedBinding is never touched by executeBindings, hasPendingBindings or
            // invalidateAll below, so it is not refreshed along with this binding.
            includedBinding = app.databinding.ProgressViewBinding.bind((android.view.View) layout);
        } else includedBinding = null;
        // container is the inherited field filled from slot 0, the root LinearLayout. Its plain
        // tag is cleared now that mapping is done.
        container.setTag(null);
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
