/*
 * Binds a PIN creation screen, rooted in a CardView, to the seven views that the PinEntryBinding2
 * parent exposes, using the same id table as ConfirmPinBinding. Construction fills an eight-slot
 * array from the view tree, passes slots 1 to 7 to the parent in its parameter order and keeps
 * slot 0 as the card. One dirty flag is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings; there are no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.FourDigitPinInput;

public class CreatePinBinding extends PinEntryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot 0 is reserved for the card root, so seven ids plus the root give the
     * eight slots requested below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiLoginInnerContainer, 1);
        sViewsWithIds.put(R.id.txtPinContainerTitle, 2);
        sViewsWithIds.put(R.id.edtPassword, 3);
        sViewsWithIds.put(R.id.widgetPinInput, 4);
        sViewsWithIds.put(R.id.widgetConfirmPinInput, 5);
        sViewsWithIds.put(R.id.btnCreatePin, 6);
        sViewsWithIds.put(R.id.btnBackToOperatorList, 7);
    }

    private final CardView cardView;
    /**
     * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public CreatePinBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private CreatePinBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes widgetConfirmPinInput (slot 5) before widgetPinInput (slot 4), matching the
        // parent's parameter order.
        super(component, root, 0
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (TextInputEditText) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (FourDigitPinInput) bindings[5]
                , (FourDigitPinInput) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Runs last, so the rebind is scheduled only after every field and tag is in place.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
