/*
 * Binds a LinearLayout-rooted screen to the views with ids txtContactNumber, btnCancel and
 * btnResend, handing them to the ResendOtpBinding parent. mapBindings fills four slots: 0 for the
 * tagged root and 1 to 3 from the id table. A single dirty flag follows the same cycle as the
 * other bindings here: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.R;

public class ResendOtpBinding2 extends ResendOtpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids plus the root's slot 0 give the four slots requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtContactNumber, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnResend, 3);
    }

    private final LinearLayout containerLayout;
    /**
     * -1 marks a bind as pending until the constructor's invalidateAll sets it to 1 and a later
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ResendOtpBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ResendOtpBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Parent order is slot 2, slot 3, slot 1: the btnCancel view goes in as an
        // AppCompatTextView, btnResend as the AppCompatButton and txtContactNumber as the
        // TextInputEditText.
        super(component, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatButton) bindings[3]
                , (TextInputEditText) bindings[1]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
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
