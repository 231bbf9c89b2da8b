/*
 * Binds a password form onto the same AddressFormBinding base that the add-user form uses, but its
 * layout holds only six of the twelve views. The constructor maps seven slots, passes the views it
 * finds in the base's parameter order with null for the rest, and marks itself dirty.
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;

public class PasswordFormBinding extends AddressFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Unlike the add-user form, btnBack takes slot 5 and btnAdd takes slot 6. No input layouts,
     * role label or role dropdown are mapped.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtFirstName, 1);
        sViewsWithIds.put(R.id.txtLastName, 2);
        sViewsWithIds.put(R.id.edtPassword, 3);
        sViewsWithIds.put(R.id.txtConfirmPassword, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.btnAdd, 6);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PasswordFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six nulls fill the role dropdown, the role title and the four input-layout
        // parameters. Those inherited fields are therefore null in this binding, and any code
        // shared with the add-user form must check them before use.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[5]
                , null
                , (TextInputEditText) bindings[3]
                , null
                , (TextInputEditText) bindings[4]
                , null
                , (TextInputEditText) bindings[1]
                , null
                , (TextInputEditText) bindings[2]
                , null
                , null
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
