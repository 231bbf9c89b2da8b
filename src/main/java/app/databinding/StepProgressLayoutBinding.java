/*
 * Binds a step progress layout whose root is a LinearLayout. It uses the same id table and
 * slot-to-parameter casts as StepProgressBinding, and only the root type differs. The constructor
 * maps an eleven-slot array, passes slots 1 to 10 to the parent, keeps slot 0 as the root and
 * requests a first rebind. Because no expressions are bound, the dirty flag only shows whether a
 * rebind is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class StepProgressLayoutBinding extends TransactionDetailBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bluetoothConnection, 1);
		sViewsWithIds.put(R.id.card_view_layout, 2);
		sViewsWithIds.put(R.id.magnetic_strip, 3);
		sViewsWithIds.put(R.id.step_layout, 4);
		sViewsWithIds.put(R.id.step_count, 5);
		sViewsWithIds.put(R.id.current_step, 6);
		sViewsWithIds.put(R.id.total_step, 7);
		sViewsWithIds.put(R.id.message, 8);
		sViewsWithIds.put(R.id.btnSkip, 9);
		sViewsWithIds.put(R.id.btnOK, 10);
	}
	// views
	@NonNull
	private final LinearLayout mRoot;

	public StepProgressLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 11 must cover the highest slot, 10, with slot 0 holding the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private StepProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent's parameter order: btnOK from slot 10 comes before btnSkip
		// from slot 9, and a wrong slot would fail the cast at run time.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (AppCompatButton) bindings[10]
			, (AppCompatButton) bindings[9]
			, (RelativeLayout) bindings[2]
			, (TextView) bindings[6]
			, (LinearLayout) bindings[3]
			, (TextView) bindings[8]
			, (TextView) bindings[5]
			, (LinearLayout) bindings[4]
			, (TextView) bindings[7]
			);
		// If the layout's root is not a LinearLayout, this cast fails, so this class and the
		// layout must agree on the root type.
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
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

	/**
	 * With nothing bound, a pass only resets the flag from 0x1 to 0, after which
	 * hasPendingBindings returns false.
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
