/*
 * Binds an add-user form layout to views and holds no data. The constructor maps the inflated tree
 * into a 13-slot array, passes twelve of those views to the AddressFormBinding constructor as
 * typed fields, and keeps the root ConstraintLayout itself. executeBindings only clears the dirty
 * flag that invalidateAll sets and hasPendingBindings reads. Each access to that flag is guarded
 * by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.galvalia.phoenix.R;

public class AddUserFormBinding extends AddressFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the twelve ids
     * take slots 1 to 12 and the array needs 13 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtFirstNameInputLayout, 1);
        sViewsWithIds.put(R.id.txtFirstName, 2);
        sViewsWithIds.put(R.id.txtLastNameInputLayout, 3);
        sViewsWithIds.put(R.id.txtLastName, 4);
        sViewsWithIds.put(R.id.lblRoleTitle, 5);
        sViewsWithIds.put(R.id.dropdownRole, 6);
        sViewsWithIds.put(R.id.txtPasswordInputLayout, 7);
        sViewsWithIds.put(R.id.edtPassword, 8);
        sViewsWithIds.put(R.id.txtConfirmPasswordInputLayout, 9);
        sViewsWithIds.put(R.id.txtConfirmPassword, 10);
        sViewsWithIds.put(R.id.btnAdd, 11);
        sViewsWithIds.put(R.id.btnBack, 12);
    }

    /**
     * A nonzero value means a rebind is pending. The field starts with every bit set and the
     * constructor's invalidateAll resets it to 1, so a new binding reports pending until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public AddUserFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddUserFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnAdd
        // comes first from slot 11, and txtFirstNameInputLayout comes ninth from slot 1.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[11]
                , (AppCompatButton) bindings[12]
                , (AppCompatSpinner) bindings[6]
                , (TextInputEditText) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Mapping is finished, so the root's plain tag is cleared; setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
