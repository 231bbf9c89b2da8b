/*
 * Binds a voucher-cancel dialog on the BubbleSeekBarBinding base. The constructor maps a
 * RelativeLayout root and thirteen id'd views into fourteen slots. It passes three buttons, three
 * containers, a DiscreteSeekBar and six text views to the base as typed fields. No data is bound,
 * and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class VoucherCancelDialogBinding extends BubbleSeekBarBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Here cancel takes slot 4 and submit takes slot 5, the reverse of the submit dialog; every
     * other entry matches that table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerVoucher, 1);
        sViewsWithIds.put(R.id.txtVoucherCount, 2);
        sViewsWithIds.put(R.id.sliderVoucherCount, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.containerVoucherSummary, 6);
        sViewsWithIds.put(R.id.txtVouchersRequested, 7);
        sViewsWithIds.put(R.id.txtVouchersSuccessful, 8);
        sViewsWithIds.put(R.id.containerVoucherFailure, 9);
        sViewsWithIds.put(R.id.txtVouchersFailed, 10);
        sViewsWithIds.put(R.id.txtVouchersFailureReason, 11);
        sViewsWithIds.put(R.id.txtVouchersTotalPrice, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public VoucherCancelDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VoucherCancelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes cancel, close, submit, then the three containers, the seek bar and six
        // text views, so the slots arrive as 4, 13, 5, 1, 9, 6 and so on. Any change to the id
        // table must be mirrored in these casts.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[13]
                , (AppCompatButton) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (DiscreteSeekBar) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[12]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Mapping is done, so the root's plain tag is cleared before setRootTag attaches this
        // binding.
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
            // The flag stays nonzero until executeBindings runs, so hasPendingBindings reports
            // true right after construction.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
