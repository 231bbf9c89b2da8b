/*
 * Binds a product list screen whose root is a ProgressView. mapBindings places five ids into a
 * six-slot array, and the private constructor passes all six slots, root included, to
 * ProductListBindingBase, so no separate root field is kept here. Afterwards the root's tag is
 * cleared, this binding is attached to the view, and invalidateAll schedules a rebind that only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.ProgressView;

public class ProductListBinding extends ProductListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot order differs from argument order. clearFilterButton (slot 3) is passed first, then
        // filterProductsEt (2) as filterField, zalroFenFab (5) as payFab, lstProducts (4) as
        // productList, productListConstraintLayout (1) as listLayout, and finally the root at slot
        // 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.productListConstraintLayout, 1);
        viewIds.put(R.id.filterProductsEt, 2);
        viewIds.put(R.id.clearFilterButton, 3);
        viewIds.put(R.id.lstProducts, 4);
        viewIds.put(R.id.zalroFenFab, 5);
    }

    private long dirtyFlags = -1L;

    public ProductListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Six slots cover the root and five ids; the constructor reads up to slot 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewIds));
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
            // Non-zero, including the starting -1, means a rebind is still due.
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

    private ProductListBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // The root must be a ProgressView, or this cast throws ClassCastException.
        super(component, view, 0, (ImageButton) bindings[3], (TextInputEditText) bindings[2], (ExtendedFloatingActionButton) bindings[5], (RecyclerView) bindings[4], (ConstraintLayout) bindings[1], (ProgressView) bindings[0]);
        // The progress view is the root of this layout.
        this.progressView.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1 with the first rebind requested.
        invalidateAll();
    }
}
