/*
 * Binds an activation form laid out in a LinearLayout. The public constructor has mapBindings walk
 * the view tree into a six-slot array, placing each id's view at the slot given in viewIds. The
 * private constructor then casts those slots into the five view fields of
 * ActivationFormBindingBase and keeps slot 0 as the root. No variables are bound, so dirtyFlags is
 * the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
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

public class ActivationFormBinding extends ActivationFormBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot numbers must match the indexes the private constructor reads. For example,
        // txtActivationCode at slot 1 becomes activationCodeField, and edtPassword at slot 2
        // becomes passwordField.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtActivationCode, 1);
        viewIds.put(R.id.edtPassword, 2);
        viewIds.put(R.id.txtConfirmPassword, 3);
        viewIds.put(R.id.btnActivate, 4);
        viewIds.put(R.id.btnResendActivation, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so hasPendingBindings returns true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivationFormBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Length 6 covers the root at slot 0 plus the five ids; the private constructor reads slot
        // 5, so the length cannot shrink.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only clears the flag.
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

    private ActivationFormBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        super(component, view, 0, (AppCompatButton) bindings[4], (AppCompatTextView) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (TextInputEditText) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
