/*
 * Binds a layout with more than one root view to a title text, an amount input and a confirm
 * button, all found by binding tag in a three-slot array. The first root becomes the binding's
 * root, and every root is tagged with this binding. One dirty flag is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

public class NumberEntryBinding extends NumberToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final AppCompatTextView titleText;
    private long mDirtyFlags = -1;

    public NumberEntryBinding(DataBindingComponent component, View[] roots) {
        // mapBindings walks each root in turn, filling slots 0 to 2 from the tagged views it
        // finds.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 3, sIncludes, sViewsWithIds));
    }

    private NumberEntryBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
        // roots[0] serves as the single root the parent constructor needs.
        super(component, roots[0], 0
                , (AppCompatButton) bindings[2]
                , (TextNumberToggleEditText) bindings[1]
        );
        this.confirmButton.setTag(null);
        // The title in slot 0 is kept only here, since the parent has no field for it.
        this.titleText = (AppCompatTextView) bindings[0];
        this.titleText.setTag(null);
        this.amountInput.setTag(null);
        // The array overload tags every root, so the binding can be found from any of them.
        setRootTag(roots);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
