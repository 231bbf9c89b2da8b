/*
 * Binds a LinearLayout holding a progress bar and a text view to ProgressContentBindingBase.
 * mapBindings finds both by id, the private constructor casts them in the base's order, and
 * invalidateAll schedules a bind pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import net.galvalia.phoenix.R;

public class ProgressContentBinding extends ProgressContentBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The progress bar is slot 1 and the content text is slot 2, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentProgressBar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Non-zero from the start, so a binding counts as pending until its first bind.
     */
    private long mDirtyFlags = -1;

    public ProgressContentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    
    private ProgressContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the text first (slot 2) and the progress bar second (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's tag after the views are found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

}
