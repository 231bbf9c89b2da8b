/*
 * Maps the views of a journal filter form onto BookingFormBindingBase: start and end date inputs,
 * a filter-type input, edit and search buttons, a journal list and an empty-result text. The id
 * table puts 20 ids in slots 1 to 20, and mapBindings fills a 21-slot array with the root in slot
 * 0. The private constructor then casts each slot into the superclass argument at the matching
 * position. After that, binding passes only clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class JournalFilterBindingImpl extends BookingFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here do not follow the order of the superclass arguments, so each cast in the
     * constructor must read the slot its view id maps to; for example, btnEdit is slot 9 and is
     * the first view argument, while btnSearch is slot 18 and the second.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filterParamsCard,1);
        sViewsWithIds.put(R.id.fixedView,2);
        sViewsWithIds.put(R.id.lblStartDate,3);
        sViewsWithIds.put(R.id.txtStartDate,4);
        sViewsWithIds.put(R.id.lblEndDate,5);
        sViewsWithIds.put(R.id.txtEndDate,6);
        sViewsWithIds.put(R.id.lblJournalFilterType,7);
        sViewsWithIds.put(R.id.txtJournalFilterType,8);
        sViewsWithIds.put(R.id.btnEdit,9);
        sViewsWithIds.put(R.id.hiddenView,10);
        sViewsWithIds.put(R.id.lblFilterParams,11);
        sViewsWithIds.put(R.id.startDateLayout,12);
        sViewsWithIds.put(R.id.startDateInput,13);
        sViewsWithIds.put(R.id.endDateLayout,14);
        sViewsWithIds.put(R.id.endDateInput,15);
        sViewsWithIds.put(R.id.journalFilterTypes,16);
        sViewsWithIds.put(R.id.journalFilterTypesInput,17);
        sViewsWithIds.put(R.id.btnSearch,18);
        sViewsWithIds.put(R.id.lstJournals,19);
        sViewsWithIds.put(R.id.txtNoJournalEntriesFound,20);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public JournalFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private JournalFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twelfth view argument is null because this layout has no view for it. The header
        // variant passes its lblFilterParamsFixed view in that position, so the base field it
        // fills is null whenever this class is used.
        super(bindingComponent, root, 0

                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , null                                          , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks a pass as pending and requests one; executeBindings then clears the flag without
        // touching any view.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
