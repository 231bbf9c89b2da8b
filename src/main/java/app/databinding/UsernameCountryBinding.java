/*
 * Binds a username and country form whose root is a LinearLayout. mapBindings fills a four-slot
 * array with the root in slot 0 and the text field, country spinner and submit button in slots 1
 * to 3. These three views go to the parent in reverse slot order. No expressions are bound, so the
 * dirty flag only shows whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

public class UsernameCountryBinding extends AmountEntryBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtUsername, 1);
		sViewsWithIds.put(R.id.dropdownCountry, 2);
		sViewsWithIds.put(R.id.btnSubmit, 3);
	}
	// views
	@NonNull
	private final LinearLayout mRoot;

	public UsernameCountryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 4 is one more than the highest id slot, 3, because slot 0 holds the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private UsernameCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent takes the button (slot 3), the spinner (slot 2) and the
		// TextNumberToggleEditText (slot 1) in that order, and a slot mismatch would fail the cast
		// at run time.
		super(bindingComponent, root, 0
			, (AppCompatButton) bindings[3]
			, (AppCompatSpinner) bindings[2]
			, (TextNumberToggleEditText) bindings[1]
			);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// Requesting a rebind here sets the flag to 0x1, so hasPendingBindings is true until the
		// first pass.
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

	/**
	 * With nothing bound, a pass only clears the flag set by invalidateAll.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
