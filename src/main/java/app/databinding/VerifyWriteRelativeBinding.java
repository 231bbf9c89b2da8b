/*
 * Binds the same five views as VerifyWriteLinearBinding onto PaymentFormBaseBinding, but the root
 * is a RelativeLayout. mapBindings fills five slots by id, the private constructor passes slots 4
 * to 1 to the superclass, and slot 0 is cast to the RelativeLayout root. dirtyFlags is the only
 * state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;

public class VerifyWriteRelativeBinding extends PaymentFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The table matches VerifyWriteLinearBinding slot for slot, so both classes pass the
        // superclass identical arguments; only the root cast differs.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.verify_write_description, 1);
        viewIds.put(R.id.tokenNumber, 2);
        viewIds.put(R.id.btnWriter, 3);
        viewIds.put(R.id.btnRead, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public VerifyWriteRelativeBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Five slots: the root plus four ids.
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
            // Read under the lock that invalidateAll and executeBindings use.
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

    private VerifyWriteRelativeBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        super(component, view, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (TextInputEditText) bindings[2], (AppCompatTextView) bindings[1]);
        // If the root is not a RelativeLayout, this cast throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding dirty with a rebind scheduled, which executeBindings will clear.
        invalidateAll();
    }
}
