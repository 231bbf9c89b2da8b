/*
 * Connects a permission screen to ButtonPanelBindingBase: a grant button, three included sections
 * and three included divider views. mapBindings fills nine slots. Slots 0 and 1 are the two
 * LinearLayout containers, which have no entry in the id table, and slots 2 to 8 follow the table.
 * Each included view that is found is wrapped by the bind method of its own binding class before
 * being passed on, and binding passes only clear the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class PermissionsBindingImpl extends ButtonPanelBindingBase {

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
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;

    public PermissionsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PermissionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // An include that is absent from the inflated layout leaves its slot null, and the
        // conditional then passes null instead of calling bind, so the matching base field can be
        // null. The three dividers in slots 2, 4 and 6 all use ProgressViewBinding.
        super(bindingComponent, view, 0

                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , bindings[7] != null ? IncludedLinearBinding.bind((android.view.View) bindings[7]) : null
                , bindings[5] != null ? LinearContainerBinding.bind((android.view.View) bindings[5]) : null
                , bindings[3] != null ? RootLayoutBinding.bind((android.view.View) bindings[3]) : null
                , bindings[6] != null ? ProgressViewBinding.bind((android.view.View) bindings[6]) : null
                , bindings[4] != null ? ProgressViewBinding.bind((android.view.View) bindings[4]) : null
                , bindings[2] != null ? ProgressViewBinding.bind((android.view.View) bindings[2]) : null
        );
        this.firstContainer = (android.widget.LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[1];
        this.secondContainer.setTag(null);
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
