/*
 * Binds a USSD dial layout with a LinearLayout root, a code input and a dial button. These are
 * found in one walk of the view tree and passed to the parent's input and button fields. Rebind
 * passes only clear the dirty flag because nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;

public class UssdDialBinding extends UssdDialBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.txt_ussd_dial_code, 1);
        viewIds.put(R.id.btn_dial, 2);
    }

    private final LinearLayout root;

    private long dirtyFlags = -1L;

    public UssdDialBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root at 0, txt_ussd_dial_code at 1 and btn_dial at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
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

    private UssdDialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the parent takes the button before the input.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (TextInputEditText) bindings[1]
            );
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, the same end state as any later
        // invalidateAll call.
        invalidateAll();
    }

}
