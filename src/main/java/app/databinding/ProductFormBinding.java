/*
 * Binds a product form layout. One tree walk collects the LinearLayout root, a NestedScrollView,
 * the container inside it and the submit button, and the private constructor routes them into the
 * parent's named fields. Nothing is bound from data, so the rebind pass just clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class ProductFormBinding extends ProductFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.scrollContainerProduct, 1);
        viewIds.put(R.id.containerProduct, 2);
        viewIds.put(R.id.btnSubmit, 3);
    }

    private final LinearLayout root;

    private long dirtyFlags = -1L;

    public ProductFormBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0 plus the three mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProductFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: btnSubmit (3) becomes button,
        // containerProduct (2) becomes contentLayout, and scrollContainerProduct (1) becomes
        // scrollView.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[1]
            );
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
