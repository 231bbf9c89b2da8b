/*
 * Binds a PIN screen held in a CardView to the seven views that the PinEntryBinding2 parent
 * exposes, and holds no layout variables. Construction maps the view tree into an eight-slot
 * array, passes slots 1 to 7 to the parent and keeps slot 0 as the card. A single dirty flag
 * tracks whether a rebind is owed: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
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

public class ConfirmPinBinding extends PinEntryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * tagged card root, so the highest index here, 7, gives the array size of 8.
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
     * Starts as -1, with every bit set, so a pending bind is reported even before invalidateAll
     * runs. The constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ConfirmPinBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ConfirmPinBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the
        // back-to-list button from slot 7 comes first.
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
        // Clears the binding tag placed on the card, so the view no longer carries it once bound.
        this.cardView.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locked because invalidateAll may set the flag from another thread while a rebind runs.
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
