/*
 * Builds the PIN entry binding over a CardView root. mapBindings fills ten slots: the root at slot
 * 0 and nine id-mapped views at slots 1 to 9. The private constructor casts each slot into the
 * superclass parameter that expects it. With no layout variables, the dirty flag only tracks
 * whether the first scheduled rebind has run, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PinEntryBindingImpl extends PinEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with what the constructor reads. For example, widgetPinInput
        // gets slot 5 and widgetConfirmPinInput gets slot 6. The constructor passes slot 6 before
        // slot 5 because the superclass lists the confirm input first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.multiLoginInnerContainer, 1);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtPinContainerTitle, 2);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.edtPassword, 3);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.createPinContainer, 4);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.widgetPinInput, 5);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.widgetConfirmPinInput, 6);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnCreatePin, 7);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnBackToOperatorList, 8);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnSwitchPinPassword, 9);
    }
    @NonNull
    private final CardView rootLayout;
    /**
     * -1 sets every bit, so the binding counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PinEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (net.galvalia.phoenix.common.widget.FourDigitPinInput) bindings[6]
            , (net.galvalia.phoenix.common.widget.FourDigitPinInput) bindings[5]
            );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag so setRootTag can attach this binding to the view.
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
            // Any nonzero value means pending. requestRebind then schedules executeBindings, which
            // sets the flag back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
