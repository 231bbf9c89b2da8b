/*
 * Binds a form rooted in a LinearLayout that holds a TextInputEditText and an AppCompatButton.
 * mapBindings fills three slots by id, and the private constructor passes slots 2 and 1 to
 * UssdDialBaseBinding and keeps slot 0 as rootLayout. invalidateAll then sets dirtyFlags to 1 and
 * requests the rebind, whose executeBindings clears it, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;

public class UssdDialBinding2 extends UssdDialBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // txt_ussd_dial_code at slot 1 becomes the TextInputEditText argument, and btn_dial at
        // slot 2 becomes the AppCompatButton, which the constructor passes first.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_ussd_dial_code, 1);
        viewIds.put(R.id.btn_dial, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public UssdDialBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three slots: the root plus two ids; the constructor reads up to slot 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIds));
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
            // A value of 1 after invalidateAll, or the initial -1, both count as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so hasPendingBindings already reports true when the rebind
            // is scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private UssdDialBinding2(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        super(component, view, 0, (AppCompatButton) bindings[2], (TextInputEditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, once the views and root tag are in place.
        invalidateAll();
    }
}
