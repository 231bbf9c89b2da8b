/*
 * Binds a processing screen with a ConstraintLayout root to AvatarBaseBinding, which takes an
 * ImageView and a TextView. mapBindings finds both by id, the private constructor casts them, and
 * invalidateAll schedules a bind pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.galvalia.phoenix.R;

public class ProcessingBinding extends AvatarBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Two ids fill slots 1 and 2, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iwLogo, 1);
        sViewsWithIds.put(R.id.txtProcessingText, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public ProcessingBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the logo and the text.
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
    
    private ProcessingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an ImageView and slot 2 a TextView, in the base's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

}
