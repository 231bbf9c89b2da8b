/*
 * Connects a scrollable permission screen to ButtonPanelBindingBase, with the same id table, slot
 * numbers and superclass arguments as the non-scrolling permission binding. The outer views
 * differ: slot 0 must be a NestedScrollView and slot 1 the LinearLayout inside it, and neither is
 * listed in the id table. Included sections and dividers are wrapped by their own binding classes
 * when present, and binding passes only clear the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class PermissionsScrollBindingImpl extends ButtonPanelBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerPhoneIds,2);
        sViewsWithIds.put(R.id.containerPhoneIds,3);
        sViewsWithIds.put(R.id.dividerLocation,4);
        sViewsWithIds.put(R.id.containerLocation,5);
        sViewsWithIds.put(R.id.dividerDrawOverlays,6);
        sViewsWithIds.put(R.id.containerDrawOverlays,7);
        sViewsWithIds.put(R.id.btnApplicationGrantPermissions,8);
    }

    private long mDirtyFlags = -1L;
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;

    public PermissionsScrollBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots cover the two container views plus the seven table ids in slots 2 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PermissionsScrollBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A null check comes before each bind, so a missing include becomes a null base field
        // rather than a bind call on null. Slot 7 goes through IncludedLinearBinding, slot 5
        // through LinearContainerBinding and slot 3 through RootLayoutBinding.
        super(bindingComponent, view, 0

                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , bindings[7] != null ? IncludedLinearBinding.bind((android.view.View) bindings[7]) : null
                , bindings[5] != null ? LinearContainerBinding.bind((android.view.View) bindings[5]) : null
                , bindings[3] != null ? RootLayoutBinding.bind((android.view.View) bindings[3]) : null
                , bindings[6] != null ? ProgressViewBinding.bind((android.view.View) bindings[6]) : null
                , bindings[4] != null ? ProgressViewBinding.bind((android.view.View) bindings[4]) : null
                , bindings[2] != null ? ProgressViewBinding.bind((android.view.View) bindings[2]) : null
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on both outer views; setRootTag then records this binding on the view
        // passed in.
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
