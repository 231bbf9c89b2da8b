/*
 * Binds a reset-code form rooted in a LinearLayout onto AmountFormBaseBinding. Three ids are
 * mapped into a four-slot array, the slots are cast into the superclass arguments, and the binding
 * is marked dirty. The rebind cycle only moves dirtyFlags between 1 and 0, since nothing is bound.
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

public class PasswordResetCodeBinding extends AmountFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The button ids take the reverse slots of PasswordResetRequestBinding, but the
        // constructor compensates. btnRequestPasswordReset, at slot 3, still goes in as the
        // AppCompatButton, and btnResetCode, at slot 2, goes in as the AppCompatTextView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtUsername, 1);
        viewIds.put(R.id.btnResetCode, 2);
        viewIds.put(R.id.btnRequestPasswordReset, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PasswordResetCodeBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Length 4: the root plus txtUsername, btnResetCode and btnRequestPasswordReset.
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
            // Any non-zero value, including the initial -1, counts as pending.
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
        // The rebind is requested only after the flag is set and the lock released.
        requestRebind();
    }

    private PasswordResetCodeBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // txtUsername from slot 1 becomes the TextInputEditText argument.
        super(component, view, 0, (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2], (TextInputEditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding dirty with a rebind scheduled, which executeBindings will clear.
        invalidateAll();
    }
}
