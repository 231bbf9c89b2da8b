/*
 * Binds a favourites list layout whose root view is itself a ProgressView wrapping a RecyclerView,
 * so no separate root field exists. Both views come from one tree walk and go to the parent
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.ProgressView;

public class FavouritesListBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lstFavourites, 1);
    }



    private long dirtyFlags = -1L;

    public FavouritesListBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 for the root ProgressView and 1 for lstFavourites. An id missing
        // from the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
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

    private FavouritesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ProgressView) bindings[0]
            );
        // The root is reached through the inherited progressView field, because slot 0 is both the
        // root and the progress view.
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
