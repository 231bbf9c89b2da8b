/*
 * Maps the views of a journal filter form that also shows a fixed filter-parameters label onto
 * BookingFormBindingBase. The id table puts 21 ids in slots 1 to 21, and mapBindings fills a
 * 22-slot array with the root in slot 0. The constructor casts each slot into the superclass
 * argument at its position, and every base argument receives a view. Binding passes only clear the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class JournalFilterWithHeaderBindingImpl extends BookingFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Compared with the journal layout without a header, lblFilterParamsFixed takes slot 3 and
     * every later id moves up one. For example, btnEdit is slot 10 and btnSearch slot 19 here,
     * against 9 and 18 there, so casts cannot be copied between the two classes.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filterParamsCard,1);
        sViewsWithIds.put(R.id.fixedView,2);
        sViewsWithIds.put(R.id.lblFilterParamsFixed,3);
        sViewsWithIds.put(R.id.lblStartDate,4);
        sViewsWithIds.put(R.id.txtStartDate,5);
        sViewsWithIds.put(R.id.lblEndDate,6);
        sViewsWithIds.put(R.id.txtEndDate,7);
        sViewsWithIds.put(R.id.lblJournalFilterType,8);
        sViewsWithIds.put(R.id.txtJournalFilterType,9);
        sViewsWithIds.put(R.id.btnEdit,10);
        sViewsWithIds.put(R.id.hiddenView,11);
        sViewsWithIds.put(R.id.lblFilterParams,12);
        sViewsWithIds.put(R.id.startDateLayout,13);
        sViewsWithIds.put(R.id.startDateInput,14);
        sViewsWithIds.put(R.id.endDateLayout,15);
        sViewsWithIds.put(R.id.endDateInput,16);
        sViewsWithIds.put(R.id.journalFilterTypes,17);
        sViewsWithIds.put(R.id.journalFilterTypesInput,18);
        sViewsWithIds.put(R.id.btnSearch,19);
        sViewsWithIds.put(R.id.lstJournals,20);
        sViewsWithIds.put(R.id.txtNoJournalEntriesFound,21);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public JournalFilterWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 counts the root slot plus the 21 table entries, so the highest index read, 21, fits
        // in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private JournalFilterWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slot numbers; the twelfth view argument
        // is slot 3, lblFilterParamsFixed, which the header-less variant leaves null.
        super(bindingComponent, root, 0

                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
            // A non-zero value means invalidateAll has asked for a pass that executeBindings has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
