/*
 * Builds the registration form binding over a LinearLayout root. mapBindings fills ten slots: the
 * root at slot 0 and nine id-mapped views at slots 1 to 9. The private constructor casts each slot
 * into the matching superclass parameter. With no layout variables, the dirty flag only tracks
 * whether the first scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegisterFormBindingImpl extends RegisterFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot given to each id is the index the constructor reads back. For example,
        // txtFirstName at slot 1 becomes the txtFirstName field, and btnRegister at slot 8 becomes
        // btnRegister.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtFirstName, 1);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtLastName, 2);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtEmailAddress, 3);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.dropdownCountry, 4);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtContactNumber, 5);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.superwalletCheckbox, 6);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.whatIsSuperwalletLink, 7);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnRegister, 8);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnActivation, 9);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RegisterFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: one root slot plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, so the slots are read out of
        // order: 9, 8, 4, 6, 5, 3, 1, 2, 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag frees the root's view tag before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears all dirty bits; there are no variables to push into the views.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
