/*
 * Locates the card-reader views, hands them to CardReaderBinding, then runs binding passes that
 * update no views. The static id table gives each view id an index. mapBindings fills a 12-slot
 * array in which slot 0 is the root and slots 1 to 11 follow the table, and the private
 * constructor casts each slot into the matching superclass argument. The dirty flag only tracks
 * whether a pass is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class CardReaderBindingImpl extends CardReaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each index in this table is the slot that mapBindings fills, so changing an index means
     * changing the cast that reads it in the constructor; for example, btn_close is slot 11 and
     * feeds closeButton.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bluetoothConnection,1);
        sViewsWithIds.put(R.id.card_view_layout,2);
        sViewsWithIds.put(R.id.magnetic_strip,3);
        sViewsWithIds.put(R.id.message,4);
        sViewsWithIds.put(R.id.cardDataLayout,5);
        sViewsWithIds.put(R.id.track1,6);
        sViewsWithIds.put(R.id.track2,7);
        sViewsWithIds.put(R.id.meterNumber,8);
        sViewsWithIds.put(R.id.track3,9);
        sViewsWithIds.put(R.id.btn_retry,10);
        sViewsWithIds.put(R.id.btn_close,11);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout root;

    public CardReaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CardReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding on it, so
        // DataBindingUtil.getBinding can later return it from that view.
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
