/*
 * Binds a lotto-board layout with a LinearLayout root to ListBaseBinding. The public constructor
 * maps four ids into slots 1 to 4 and the private one casts them into the base fields. There are
 * no bound variables, so the dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import net.galvalia.phoenix.R;

public class LottoBoardBinding extends ListBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Four ids in slots 1 to 4, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtLottoDescription, 1);
        sViewsWithIds.put(R.id.lstLottoNumbers, 2);
        sViewsWithIds.put(R.id.btnAddBoard, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * -1 makes a new binding report pending work.
     */
    private long mDirtyFlags = -1;

    public LottoBoardBinding(DataBindingComponent bindingComponent, View root) {
        // Array of 5: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }
    
    private LottoBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order fits the base parameters: the two buttons (slots 3 and 4), the RecyclerView (slot
        // 2), then the description text (slot 1).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's tag once it has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

}
