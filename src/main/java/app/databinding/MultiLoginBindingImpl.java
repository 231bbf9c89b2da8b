/*
 * Builds the multi-login binding: a ConstraintLayout root holding two included layouts plus six
 * id-mapped views. mapBindings puts the root at slot 0, the includes at slots 1 and 2 as child
 * bindings, and the ids at slots 3 to 8, for nine slots in all. The parent registers both children
 * as contained bindings. It forwards invalidateAll, executeBindings and hasPendingBindings to
 * them, so the whole tree rebinds and reports pending work as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MultiLoginBindingImpl extends MultiLoginBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine is the slot count. Both includes are registered under the root at index 0: the
        // first-login layout at slot 1 and the default-operator first-login layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_multi_login_view_first_login", "view_multi_login_view_default_operator_first_login"},
            new int[] {1,2},
            new int[] {net.galvalia.phoenix.R.layout.view_multi_login_view_first_login,net.galvalia.phoenix.R.layout.view_multi_login_view_default_operator_first_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.viewMultiLoginView, 3);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.multiLoginInnerContainer, 4);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.widgetPinInput, 5);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnSignIn, 6);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnBackToOperatorList, 7);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnReset, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MultiLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MultiLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 here rather than 0, matching the two included bindings. Slot
        // 2 is cast to PinEntryBinding and slot 1 to PinEntryBinding2.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (PinEntryBinding) bindings[2]
            , (PinEntryBinding2) bindings[1]
            , (net.galvalia.phoenix.common.widget.FourDigitPinInput) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering each child as contained lets its own rebind requests run through this
        // parent.
        setContainedBinding(this.firstLoginView);
        setContainedBinding(this.defaultOperatorFirstLoginView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // This binding's own flags are cleared first, then each child runs its pending bindings.
        executeBindingsOn(defaultOperatorFirstLoginView);
        executeBindingsOn(firstLoginView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is nonzero, so hasPendingBindings reports true until executeBindings clears
                // it. Both children are invalidated too, so they rebind in the same pass.
                mDirtyFlags = 0x4L;
        }
        defaultOperatorFirstLoginView.invalidateAll();
        firstLoginView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this binding's own flags are clear.
        if (defaultOperatorFirstLoginView.hasPendingBindings()) {
            return true;
        }
        if (firstLoginView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
