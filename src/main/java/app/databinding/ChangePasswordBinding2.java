/*
 * Binds a password-change layout with a LinearLayout root to ChangePasswordBaseBinding.
 * mapBindings finds six views by id, and the private constructor casts them into the base fields.
 * The binding has no variables, so its dirty flag only records whether the empty bind pass has run
 * since invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import net.galvalia.phoenix.R;

public class ChangePasswordBinding2 extends ChangePasswordBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids occupy slots 1 to 6, and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtUsername, 1);
        sViewsWithIds.put(R.id.txtOwnerPassword, 2);
        sViewsWithIds.put(R.id.edtPassword, 3);
        sViewsWithIds.put(R.id.txtConfirmPassword, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.btnChangePassword, 6);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // Read under the same lock that executeBindings and invalidateAll use to write.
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
    
    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 (btnBack), then 6,
        // 3, 4, 2 and 1. The two buttons are AppCompatButton and the four fields are
        // TextInputEditText, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.rootLayout.setTag(null);
        // Links this binding to the root view before the first invalidateAll.
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

}
