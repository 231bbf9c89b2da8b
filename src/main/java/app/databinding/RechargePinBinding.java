/*
 * Concrete recharge-PIN binding. It maps a LinearLayout root, the PIN field and the dial button
 * into three slots, hands the two views to RechargePinBaseBinding, then flags itself dirty and
 * requests a rebind. Execution binds no data and just clears the flag, which is guarded by the
 * instance lock.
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

public class RechargePinBinding extends RechargePinBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These ids are written with underscores, unlike the base fields they feed. Slot 1 is the PIN
     * field and slot 2 is the dial button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_recharge_pin, 1);
        sViewsWithIds.put(R.id.btn_dial, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public RechargePinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RechargePinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the button first and then the text field, hence slot 2 before slot 1.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (TextInputEditText) bindings[1]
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
