/*
 * Binds a layout inflated as several root views to SwitchCardBindingBase. mapBindings scans every
 * root to fill four slots, the first root is handed to the base, and every root is tagged. Slots 1
 * and 2 have no id entry and are located without one, which is why their tags are cleared after
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import net.galvalia.phoenix.R;

public class SwitchCardBinding extends SwitchCardBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the switch is found by id, in slot 3. Slots 1 and 2 are not in this table.
        sViewsWithIds.put(R.id.switchDalroLiaEnabled, 3);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * A second status text that only this class holds, taken from slot 1.
     */
    private final androidx.appcompat.widget.AppCompatTextView cardStatusText2;

    private long mDirtyFlags = -1;

    public SwitchCardBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The View[] overload of mapBindings searches every root. 4 slots covers the root (0), two
        // tagged views (1 and 2) and the switch (3).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    private SwitchCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root. Slot 3 is the switch and slot 2 becomes the
        // base's cardStatusText.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardStatusText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.cardStatusText2.setTag(null);
        // Runs after super, because cardStatusText is assigned in the base constructor.
        this.cardStatusText.setTag(null);
        // Tags every root, not just the first, so the binding can be found from any of them.
        setRootTag(roots);
        // invalidate all
        invalidateAll();
    }

}
