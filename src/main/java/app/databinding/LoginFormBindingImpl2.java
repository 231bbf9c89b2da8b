package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

import net.galvalia.phoenix.R;

/**
 * Binds view_login_dialog (both folders): title, user, operator, password and login button.
 */
public class LoginFormBindingImpl2 extends LoginFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtUsername, 2);
        sViewsWithIds.put(R.id.containerOperator, 3);
        sViewsWithIds.put(R.id.txtOperator, 4);
        sViewsWithIds.put(R.id.btnSelectOperator, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public LoginFormBindingImpl2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginFormBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (AppCompatButton) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[4]
                , (TextView) bindings[1]
                , (TextNumberToggleEditText) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
