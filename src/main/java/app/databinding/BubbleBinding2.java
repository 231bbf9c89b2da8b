/*
 * Binds a bubble layout whose root is a RelativeLayout. The public constructor maps the tree into
 * a four-slot array, with the root in slot 0 and the id views in slots 1 to 3, and gives the three
 * id views to the parent. With nothing bound, the dirty flag only tracks whether a rebind was
 * requested, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class BubbleBinding2 extends BubbleBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.clickableLayerForBubble, 1);
		sViewsWithIds.put(R.id.bubbleLayer, 2);
		sViewsWithIds.put(R.id.bubbleBtn, 3);
	}
	// views
	@NonNull
	private final RelativeLayout mRoot;

	public BubbleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 4 must be one more than the highest slot in sViewsWithIds, because slot 0
		// holds the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private BubbleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent's parameter order, not slot order: slot 3 is passed first
		// and slot 1 last.
		super(bindingComponent, root, 0
			, (Button) bindings[3]
			, (LinearLayout) bindings[2]
			, (LinearLayout) bindings[1]
			);
		// Slot 0 is the root view itself, and its tag is cleared once mapping has read it.
		this.mRoot = (RelativeLayout) bindings[0];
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

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
