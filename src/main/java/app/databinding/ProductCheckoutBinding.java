/*
 * Binds a checkout form whose LinearLayout root holds a NestedScrollView, an inner LinearLayout
 * and a submit Button. The private constructor hands those three to ProductFormBaseBinding and
 * keeps slot 0 as rootLayout. With nothing bound, the rebind cycle only toggles dirtyFlags between
 * 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class ProductCheckoutBinding extends ProductFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // scrollContainerProduct at slot 1 becomes the NestedScrollView argument, containerProduct
        // at slot 2 the inner LinearLayout, and btnSubmit at slot 3 the Button. The constructor
        // passes them in reverse slot order.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollContainerProduct, 1);
        viewIds.put(R.id.containerProduct, 2);
        viewIds.put(R.id.btnSubmit, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProductCheckoutBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots: the root plus three ids; the constructor reads up to slot 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing here makes hasPendingBindings false until the next invalidateAll.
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

    private ProductCheckoutBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Button, LinearLayout, NestedScrollView is the argument order the superclass expects.
        super(component, view, 0, (Button) bindings[3], (LinearLayout) bindings[2], (NestedScrollView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
