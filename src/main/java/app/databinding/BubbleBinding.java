/*
 * Binds a bubble layout rooted in a RelativeLayout. mapBindings fills a four-slot array by id, and
 * the private constructor casts slots 1 to 3 into BubbleBindingBase's fields and slot 0 into
 * rootLayout. It then marks the binding dirty. dirtyFlags, guarded by the instance lock, is the
 * only state the rebind cycle touches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class BubbleBinding extends BubbleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // bubbleBtn at slot 3 becomes bubbleButton, bubbleLayer at slot 2 stays bubbleLayer, and
        // clickableLayerForBubble at slot 1 becomes clickableLayer.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.clickableLayerForBubble, 1);
        viewIds.put(R.id.bubbleLayer, 2);
        viewIds.put(R.id.bubbleBtn, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public BubbleBinding(@NonNull DataBindingComponent component, @NonNull View view) {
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
        // Reads under the same lock that invalidateAll and executeBindings write with, so a flag
        // set on another thread is seen here.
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

    private BubbleBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        super(component, view, 0, (Button) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears whatever tag the root carried when mapped. setRootTag then records this binding
        // on the view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
