/*
 * Binds a reset-request form rooted in a LinearLayout onto AmountFormBaseBinding. A username field
 * and two buttons are mapped by id into a four-slot array and passed to the superclass, and the
 * root is kept in rootLayout. Binding state is just dirtyFlags, set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;

public class PasswordResetRequestBinding extends AmountFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // btnRequestPasswordReset takes slot 2 and btnResetCode takes slot 3, the reverse of
        // PasswordResetCodeBinding. The constructor reads slot 2 as the AppCompatButton and slot 3
        // as the AppCompatTextView, so both classes hand the superclass the same views in the same
        // positions.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtUsername, 1);
        viewIds.put(R.id.btnRequestPasswordReset, 2);
        viewIds.put(R.id.btnResetCode, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PasswordResetRequestBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots: the root at 0 and the three mapped ids.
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
            // Stays true from construction, when the flag is -1, until executeBindings zeroes it.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock that hasPendingBindings reads with.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PasswordResetRequestBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // txtUsername at slot 1 is the last argument.
        super(component, view, 0, (AppCompatButton) bindings[2], (AppCompatTextView) bindings[3], (TextInputEditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
