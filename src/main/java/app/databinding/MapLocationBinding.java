/*
 * Binds a map screen rooted in a ConstraintLayout to MapBindingBase. mapBindings collects five
 * slots by id, and the private constructor casts them into the four view fields plus rootLayout.
 * It then calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. Because nothing
 * is bound, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;

import net.galvalia.phoenix.R;

public class MapLocationBinding extends MapBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The map id lands in slot 2 and becomes the FrameLayout mapContainer. btnCurrentAddress
        // at slot 3 and btnContinue at slot 4 become the two buttons.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.searchBar, 1);
        viewIds.put(R.id.map, 2);
        viewIds.put(R.id.btnCurrentAddress, 3);
        viewIds.put(R.id.btnContinue, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding reports pending work before its first rebind.
     */
    private long dirtyFlags = -1L;

    public MapLocationBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Five slots: the root plus four ids. Below 5, reading slot 4 would throw.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIds));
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

    private MapLocationBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 4 goes first because MapBindingBase lists continueButton first. If a view in the
        // layout has another type, its cast throws ClassCastException.
        super(component, view, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (FrameLayout) bindings[2], (MaterialSearchBar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1 and schedules the first rebind, which resets it to 0.
        invalidateAll();
    }
}
