/*
 * Finds the lotto board views in a LinearLayout-rooted layout and passes them to
 * LottoBoardBinding2. mapBindings fills six slots, with the root in slot 0 and the five ids of the
 * table in slots 1 to 5. The private constructor casts them into the order of the superclass
 * arguments. The binding holds no variables, so a binding pass just clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class LottoBoardBindingImpl extends LottoBoardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtLottoDescription,1);
        sViewsWithIds.put(R.id.txtContactNumber,2);
        sViewsWithIds.put(R.id.lstLottoNumbers,3);
        sViewsWithIds.put(R.id.btnAddBoard,4);
        sViewsWithIds.put(R.id.btnSubmit,5);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public LottoBoardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LottoBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters: btnAddBoard is slot 4
        // but comes first, and txtLottoDescription is slot 1 but comes last. A view whose type
        // differs from its cast makes this constructor throw ClassCastException.
        super(bindingComponent, root, 0

                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
