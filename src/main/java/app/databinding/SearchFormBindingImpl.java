/*
 * Finds the 27 search form widgets under a ConstraintLayout root and passes them to
 * SearchFormBinding. The public constructor has mapBindings fill a 28-slot array, where slot 0 is
 * the root located by its tag and slots 1 to 27 come from the id table. The private constructor
 * casts each slot into the base call, clears the root's tag, records the binding on the root and
 * requests a first pass. A single dirty flag is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it because nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class SearchFormBindingImpl extends SearchFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run in this table's order: locations take 1 to 4, dates and the delete icon 5 to
        // 9, and the passenger total label 10. The three passenger groups of five views each fill
        // 11 to 25, then search takes 26 and cancel 27.
        sViewsWithIds.put(R.id.departureLocationLayout, 1);
        sViewsWithIds.put(R.id.departureLocationInput, 2);
        sViewsWithIds.put(R.id.arrivalLocationLayout, 3);
        sViewsWithIds.put(R.id.destinationLocationInput, 4);
        sViewsWithIds.put(R.id.departureDateLayout, 5);
        sViewsWithIds.put(R.id.departureDateInput, 6);
        sViewsWithIds.put(R.id.returnDateLayout, 7);
        sViewsWithIds.put(R.id.returnDateInput, 8);
        sViewsWithIds.put(R.id.returnDateDeleteIcon, 9);
        sViewsWithIds.put(R.id.lblTotalPassengers, 10);
        sViewsWithIds.put(R.id.totalAdultsLayout, 11);
        sViewsWithIds.put(R.id.lblAdult, 12);
        sViewsWithIds.put(R.id.imgAdult, 13);
        sViewsWithIds.put(R.id.txtTotalAdults, 14);
        sViewsWithIds.put(R.id.lblAgeHint, 15);
        sViewsWithIds.put(R.id.totalChildrenLayout, 16);
        sViewsWithIds.put(R.id.lblChildren, 17);
        sViewsWithIds.put(R.id.imgChildren, 18);
        sViewsWithIds.put(R.id.txtTotalChildren, 19);
        sViewsWithIds.put(R.id.lblAgeHintChildren, 20);
        sViewsWithIds.put(R.id.totalInfantsLayout, 21);
        sViewsWithIds.put(R.id.lblInfant, 22);
        sViewsWithIds.put(R.id.imgInfant, 23);
        sViewsWithIds.put(R.id.txtTotalInfants, 24);
        sViewsWithIds.put(R.id.lblAgeHintInfant, 25);
        sViewsWithIds.put(R.id.btnSearch, 26);
        sViewsWithIds.put(R.id.btnCancel, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SearchFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 equals the root slot plus the 27 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SearchFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's alphabetical parameter order, so slots are taken out of
        // sequence: arrivalLocationLayout comes from slot 3, btnCancel from 27 and btnSearch from
        // 26, all before departureDateInput from 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a binding tag, so it alone is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass is scheduled only after every field is
        // assigned and the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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


    /**
     * All three methods read and write the flag only inside synchronized(this), so each update is
     * seen whole by the others.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
