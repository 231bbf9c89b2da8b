/*
 * Binds a form rooted in a LinearLayout with a description text, a token field and two buttons
 * onto PaymentFormBaseBinding. mapBindings fills five slots by id, and the private constructor
 * passes slots 4 down to 1 to the superclass and keeps slot 0 as rootLayout. Only dirtyFlags
 * changes afterwards: invalidateAll sets it to 1 and executeBindings clears it.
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

public class VerifyWriteLinearBinding extends PaymentFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // verify_write_description (slot 1) becomes the AppCompatTextView, tokenNumber (slot 2)
        // the TextInputEditText, and btnWriter (3) and btnRead (4) the two AppCompatButtons.
        // btnRead is passed first.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.verify_write_description, 1);
        viewIds.put(R.id.tokenNumber, 2);
        viewIds.put(R.id.btnWriter, 3);
        viewIds.put(R.id.btnRead, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public VerifyWriteLinearBinding(@NonNull DataBindingComponent component, @NonNull View view) {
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
            // Pending stays true until executeBindings zeroes the flag.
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

    private VerifyWriteLinearBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // The two buttons share a type, so only argument order keeps btnRead and btnWriter apart.
        super(component, view, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (TextInputEditText) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1 and schedules the first rebind.
        invalidateAll();
    }
}
