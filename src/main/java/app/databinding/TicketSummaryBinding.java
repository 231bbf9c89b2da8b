/*
 * Binds a ConstraintLayout-rooted ticket summary to the thirteen views of
 * TicketSummaryBaseBinding. The views are looked up by id into a fourteen-slot array whose slot 0
 * is the tagged root. With no layout variables, binding only tracks one dirty flag: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.R;

public class TicketSummaryBinding extends TicketSummaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 are assigned in id order; adding the root's slot 0 gives the 14 slots
     * requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lstPassengerDetails, 1);
        sViewsWithIds.put(R.id.successLayout, 2);
        sViewsWithIds.put(R.id.lblDepartureLocation, 3);
        sViewsWithIds.put(R.id.lblDestinationLocation, 4);
        sViewsWithIds.put(R.id.txtDepartureLocation, 5);
        sViewsWithIds.put(R.id.imgArrowIcon, 6);
        sViewsWithIds.put(R.id.txtDestinationLocation, 7);
        sViewsWithIds.put(R.id.lblPrice, 8);
        sViewsWithIds.put(R.id.txtPrice, 9);
        sViewsWithIds.put(R.id.lblResponseMessage, 10);
        sViewsWithIds.put(R.id.txtResponseMessage, 11);
        sViewsWithIds.put(R.id.btnPay, 12);
        sViewsWithIds.put(R.id.btnReserveTicket, 13);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public TicketSummaryBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private TicketSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Fields get views by slot, not by name. titleText gets lblDepartureLocation (3),
        // amountText lblDestinationLocation (4), subtitleText lblPrice (8), priceText
        // lblResponseMessage (10), departureLabel txtDepartureLocation (5), destinationLabel
        // txtDestinationLocation (7), statusText txtPrice (9) and messageText txtResponseMessage
        // (11). primaryButton is btnPay and secondaryButton is btnReserveTicket.
        super(component, root, 0
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set and a bind is scheduled only after all fields and tags
        // are in place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll;
     * nothing else in this class changes the flag.
     */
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
