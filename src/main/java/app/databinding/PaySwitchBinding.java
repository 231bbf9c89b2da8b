/*
 * Binds a layout supplied as several root views and exposes one SwitchCompat as paySwitch.
 * mapBindings scans all the roots into a two-slot array. The first root becomes the binding's main
 * view, and setRootTag tags every root. As in the other bindings, only dirtyFlags is tracked:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class PaySwitchBinding extends SwitchBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.switchZalroFenEnabled, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PaySwitchBinding(@NonNull DataBindingComponent component, @NonNull View[] views) {
        // Two slots: slot 0 for the LinearLayout root and slot 1 for switchZalroFenEnabled.
        this(component, views, ViewDataBinding.mapBindings(component, views, 2, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the instance lock, matching the writers.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PaySwitchBinding(@NonNull DataBindingComponent component, @NonNull View[] views, @NonNull Object[] bindings) {
        // views must hold at least one element, since views[0] is read first; an empty array
        // throws ArrayIndexOutOfBoundsException.
        super(component, views[0], 0, (SwitchCompat) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Passing the whole array tags each root with this binding, not just views[0].
        setRootTag(views);
        invalidateAll();
    }
}
