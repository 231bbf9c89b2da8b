/*
 * Binds the multi-login layout together with its two included first-login layouts. The constructor
 * maps nine slots, and slots 1 and 2 come back as child bindings for the includes. It registers
 * those children as contained bindings and marks the whole tree dirty. Each later step also covers
 * the children. executeBindings runs both children after clearing its own flag. hasPendingBindings
 * is true if this binding or either child is dirty. invalidateAll invalidates both children before
 * requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.FourDigitPinInput;

public class MultiLoginBinding extends MultiLoginBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the two includes at 1 and 2, and the six mapped ids at 3 to
        // 8.
        sIncludes = new IncludedLayouts(9);
        // The two first-login layouts are included under the root at binding slots 1 and 2
        sIncludes.setIncludes(0
                , new String[]{"view_multi_login_view_first_login", "view_multi_login_view_default_operator_first_login"}
                , new int[]{1, 2}
                , new int[]{R.layout.view_multi_login_view_first_login, R.layout.view_multi_login_view_default_operator_first_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewMultiLoginView, 3);
        sViewsWithIds.put(R.id.multiLoginInnerContainer, 4);
        sViewsWithIds.put(R.id.widgetPinInput, 5);
        sViewsWithIds.put(R.id.btnSignIn, 6);
        sViewsWithIds.put(R.id.btnBackToOperatorList, 7);
        sViewsWithIds.put(R.id.btnReset, 8);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public MultiLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MultiLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the first-login include and becomes firstLoginView. Slot 2 holds the
        // default-operator include and becomes defaultOperatorFirstLoginView.
        super(bindingComponent, root, 2
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[6]
                , (LinearLayout) bindings[4]
                , (CardView) bindings[3]
                , (PinEntryBinding) bindings[2]
                , (PinEntryBinding2) bindings[1]
                , (FourDigitPinInput) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks each child as contained by this binding, so a rebind request from a child is
        // routed through this parent.
        setContainedBinding(defaultOperatorFirstLoginView);
        setContainedBinding(firstLoginView);
        setRootTag(root);
        // Both includes must be present in the inflated view, because invalidateAll calls into
        // each child here and a null child would throw during construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(firstLoginView);
        ViewDataBinding.executeBindingsOn(defaultOperatorFirstLoginView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first; the children are asked only when that flag is
        // already clean.
        if (firstLoginView.hasPendingBindings()) {
            return true;
        }
        if (defaultOperatorFirstLoginView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        firstLoginView.invalidateAll();
        defaultOperatorFirstLoginView.invalidateAll();
        requestRebind();
    }

}
