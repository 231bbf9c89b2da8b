/*
 * Binds a transaction history screen onto ProgressListBaseBinding. mapBindings fills a four-slot
 * array: slots 3 and 2 go to the superclass as the RecyclerView and ProgressView, slot 1 is
 * wrapped in a ProgressViewBinding when present, and slot 0 is the LinearLayout root. Rebinds only
 * clear dirtyFlags, which invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.ProgressView;

public class TransactionHistoryBinding extends ProgressListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Only slots 2 and 3 are mapped by id; slot 0 is the root, and slot 1 has no entry in this
        // table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progressView, 2);
        viewIds.put(R.id.lstTransactionHistory, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Null whenever mapBindings leaves slot 1 empty.
     */
    @Nullable
    private final ProgressViewBinding progressViewBinding;
    private long dirtyFlags = -1L;

    public TransactionHistoryBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Length 4 spans slots 0 to 3, all read by the constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TransactionHistoryBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[3], (ProgressView) bindings[2]);
        // The null check is needed because ProgressViewBinding.bind throws NullPointerException
        // for a null view.
        this.progressViewBinding = bindings[1] != null ? ProgressViewBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding dirty with its first rebind requested.
        invalidateAll();
    }
}
