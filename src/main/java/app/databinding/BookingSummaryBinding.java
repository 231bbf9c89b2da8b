/*
 * Binds a booking-summary layout whose root is a ConstraintLayout. The public constructor has
 * mapBindings collect the views into an array, and the private constructor casts each slot and
 * passes it to ItineraryBaseBinding. No variables or expressions are bound, so the dirty flags
 * only track whether the single no-op executeBindings pass has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.galvalia.phoenix.R;

public class BookingSummaryBinding extends ItineraryBaseBinding  {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * use slots 1 to 28.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.lblPrice, 2);
        sViewsWithIds.put(R.id.txtPrice, 3);
        sViewsWithIds.put(R.id.lblOutBoundTitle, 4);
        sViewsWithIds.put(R.id.lblTotalPassengers, 5);
        sViewsWithIds.put(R.id.lbldevider, 6);
        sViewsWithIds.put(R.id.txtTotalPassengers, 7);
        sViewsWithIds.put(R.id.lblDeparturePlace, 8);
        sViewsWithIds.put(R.id.txtDeparturePlace, 9);
        sViewsWithIds.put(R.id.lblArrivalPlace, 10);
        sViewsWithIds.put(R.id.txtArrivalPlace, 11);
        sViewsWithIds.put(R.id.lblDateTime, 12);
        sViewsWithIds.put(R.id.txtDateTime, 13);
        sViewsWithIds.put(R.id.lblInboundBoundTitle, 14);
        sViewsWithIds.put(R.id.lblInboundTotalPassengers, 15);
        sViewsWithIds.put(R.id.lblInboundDivider, 16);
        sViewsWithIds.put(R.id.txtInboundTotalPassengers, 17);
        sViewsWithIds.put(R.id.lblInboundDeparturePlace, 18);
        sViewsWithIds.put(R.id.lblInboundDivider_two, 19);
        sViewsWithIds.put(R.id.txtInboundDeparturePlace, 20);
        sViewsWithIds.put(R.id.lblInboundArrivalPlace, 21);
        sViewsWithIds.put(R.id.lblInboundDivider_three, 22);
        sViewsWithIds.put(R.id.txtInboundArrivalPlace, 23);
        sViewsWithIds.put(R.id.lblInboundDateTime, 24);
        sViewsWithIds.put(R.id.lblInboundDivider_four, 25);
        sViewsWithIds.put(R.id.txtInboundDateTime, 26);
        sViewsWithIds.put(R.id.btnConfirm, 27);
        sViewsWithIds.put(R.id.btnCancel, 28);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public BookingSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the array size: the root at slot 0 plus the 28 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Locked because the flags can be read and written from different threads before the
        // rebind that requestRebind schedules.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. The single bit 1 is enough because this
                // binding has nothing more specific to invalidate.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    private BookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException. The slots are passed in the base constructor's parameter order, not
        // in slot order, starting with slot 28 (btnCancel) as an AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it no longer carries the marker that mapBindings used to find
        // it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

}
