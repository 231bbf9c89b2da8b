/*
 * Builds the confirmation dialog binding from an inflated tree whose root is a ConstraintLayout.
 * mapBindings fills a nine-slot array: the root at slot 0 and the eight id-mapped views at slots 1
 * to 8. The private constructor casts each slot to its field type. It wraps the two divider views
 * in ProgressViewBinding only when they were found. With no layout variables, the dirty flag only
 * records whether the scheduled first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot that the private constructor reads back. For example,
        // divider_between_buttons lands in slot 2, which becomes dividerBetweenButtons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.galvalia.phoenix.R.id.divider_between_content, 1);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.divider_between_buttons, 2);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txt_heading, 3);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.scrollContainerConfirmationMessage, 4);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.ivConfirmationImage, 5);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.txtConfirmationMessage, 6);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnConfirmationPositive, 7);
        sViewsWithIds.put(net.galvalia.phoenix.R.id.btnConfirmationNegative, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ConfirmationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so the negative
        // button comes from slot 8 and the positive button from slot 7. A missing divider view
        // leaves its slot null, and the matching field stays null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , bindings[2] != null ? ProgressViewBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? ProgressViewBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so the view tag is free once this binding claims the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
