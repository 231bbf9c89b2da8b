/*
 * Locates the channel selection widgets across several top-level root views and hands them to
 * ChannelSelectBinding. The public constructor walks the roots once with mapBindings into an
 * 11-slot array. The private constructor casts each slot into the base call, tags the roots and
 * schedules a first pass. One dirty flag records whether that pass is pending, and executeBindings
 * only clears it because no expressions are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class ChannelSelectBindingImpl extends ChannelSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without a binding tag are found by id and placed at these indices; for example,
        // R.id.spChannels lands at slot 9, which becomes channelsSpinner.
        sViewsWithIds.put(R.id.labelSelectChannels, 8);
        sViewsWithIds.put(R.id.spChannels, 9);
        sViewsWithIds.put(R.id.txtInputDomain, 10);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public ChannelSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 11 is one more than the highest slot used (10), so the array covers indices 0 to 10.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ChannelSelectBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the views located by their binding tag (slots 0 to 7) are cleared; the views found
        // by id in slots 8 to 10 had no such tag.
        this.actionButton.setTag(null);
        this.inputLayout.setTag(null);
        this.channelsContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.helperText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        // Records this binding on every root, so a later lookup from any of those views can find
        // it.
        setRootTag(roots);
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
