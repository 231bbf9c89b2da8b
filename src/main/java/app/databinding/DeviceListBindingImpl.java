/*
 * Binds the device list layout over a three-slot array from mapBindings: the root at slot 0, the
 * bluetoothInstruction text at slot 1 and the device_list RecyclerView at slot 2. The root view
 * goes to the superclass as its divider field. With no layout variables, invalidateAll only sets
 * the dirty flag and schedules a rebind, and executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceListBindingImpl extends ListItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.bluetoothInstruction, 1);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.device_list, 2);
    }
    private long mDirtyFlags = -1L;

    public DeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is slot 0, the root itself. The superclass exposes it as divider.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[0]
            );
        // Clears the layout tag on the root, reached through divider, before setRootTag stores
        // this binding on it.
        this.divider.setTag(null);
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
