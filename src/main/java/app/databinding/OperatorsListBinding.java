/*
 * Binds an operators list layout whose root view is itself the ProgressView. mapBindings fills a
 * two-slot array, with the root in slot 0 and the RecyclerView found by id in slot 1, and both go
 * to the parent. No expressions are bound, so the dirty flag only marks a requested rebind until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.common.widget.ProgressView;

public class OperatorsListBinding extends RecyclerProgressBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lstOperators, 1);
	}

	public OperatorsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 2 covers the root in slot 0 and the one id-mapped list in slot 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private OperatorsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[1]
			, (ProgressView) bindings[0]
			);
		// The ProgressView is the root in slot 0, so there is no separate root field; its tag is
		// cleared through the parent's progressView.
		this.progressView.setTag(null);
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
