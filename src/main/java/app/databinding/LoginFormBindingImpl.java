/*
 * Builds the login form binding from an inflated ConstraintLayout tree. mapBindings fills a
 * fourteen-slot array: the root at slot 0 and thirteen id-mapped views at slots 1 to 13. The
 * private constructor casts each slot into the superclass parameter that expects it. The root goes
 * in as the rootLayout field, so this class keeps no separate root field. There are no layout
 * variables, so the dirty flag only records whether the first scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBindingImpl extends LoginFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must agree with the indexes the private constructor reads. For
        // example, textInputLayout3 gets slot 7, which the constructor passes as
        // operatorInputLayout, and textInputLayout gets slot 10, passed as passwordInputLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtUsername, 1);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnLogin, 2);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnRegister, 3);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnForgotPassword, 4);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnActivation, 5);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.containerOperator, 6);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.textInputLayout3, 7);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtOperator, 8);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnSelectOperator, 9);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.textInputLayout, 10);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.edtPassword, 11);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnTerms, 12);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnTerms2, 13);
    }
    private long mDirtyFlags = -1L;

    public LoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: one root slot plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. The casts fail with a
        // ClassCastException if a view in the layout has a different type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (net.galvalia.phoenix.common.widget.TextNumberToggleEditText) bindings[1]
            );
        // Clears the root's layout tag through the inherited field before setRootTag stores this
        // binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
