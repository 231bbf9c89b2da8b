/*
 * Binds an activation form layout whose root is a LinearLayout. The public constructor maps the
 * root's view tree into a six-slot array: slot 0 is the root, and slots 1 to 5 come from the id
 * table. It then hands slots 1 to 5 to the parent in the parent's parameter order. No variables or
 * expressions are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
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

public class ActivationFormBinding2 extends ActivationFormBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Each id maps to the slot it fills in the array from mapBindings, so changing a number
		// here means changing the matching cast below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtActivationCode, 1);
		sViewsWithIds.put(R.id.edtPassword, 2);
		sViewsWithIds.put(R.id.txtConfirmPassword, 3);
		sViewsWithIds.put(R.id.btnResendActivation, 4);
		sViewsWithIds.put(R.id.btnActivate, 5);
	}
	// views
	@NonNull
	private final LinearLayout mRoot;

	public ActivationFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 6 must be one more than the highest slot used, because slot 0 holds the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ActivationFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatButton) bindings[5]
			, (AppCompatTextView) bindings[4]
			, (TextInputEditText) bindings[2]
			, (TextInputEditText) bindings[1]
			, (TextInputEditText) bindings[3]
			);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// Requesting a rebind at construction sets the flag to 0x1, so hasPendingBindings reports
		// true until the first executeBindings pass resets it to 0.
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
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
