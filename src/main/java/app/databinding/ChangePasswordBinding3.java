/*
 * Concrete change-password binding over a LinearLayout root. It maps five slots, hands the three
 * text fields and the button to ChangePasswordBaseBinding2, then marks itself dirty and requests a
 * rebind. Executing the binding does nothing except clear the dirty flag, which is read and
 * written under the instance lock.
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

public class ChangePasswordBinding3 extends ChangePasswordBaseBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the four mapped ids take slots 1 to 4, which is why mapBindings is
     * asked for 5 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCurrentPassword, 1);
        sViewsWithIds.put(R.id.txtNewPassword, 2);
        sViewsWithIds.put(R.id.txtConfirmNewPassword, 3);
        sViewsWithIds.put(R.id.btnChangePassword, 4);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ChangePasswordBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants button, confirm, current, new, so the slots are passed as 4, 3, 1,
        // 2 rather than in table order.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[2]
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
            // A nonzero flag set before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
