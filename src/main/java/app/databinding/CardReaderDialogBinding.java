/*
 * Binds a card reader dialog layout whose root is a LinearLayout. The public constructor walks the
 * view tree once to collect twelve views, and the private constructor hands eleven of them to the
 * parent and keeps the root. No layout variables exist, so the dirty flag only records whether an
 * empty rebind pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class CardReaderDialogBinding extends CardReaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 11 and the array length passed below is 12.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bluetoothConnection, 1);
        viewIds.put(R.id.card_view_layout, 2);
        viewIds.put(R.id.magnetic_strip, 3);
        viewIds.put(R.id.message, 4);
        viewIds.put(R.id.cardDataLayout, 5);
        viewIds.put(R.id.track1, 6);
        viewIds.put(R.id.track2, 7);
        viewIds.put(R.id.meterNumber, 8);
        viewIds.put(R.id.track3, 9);
        viewIds.put(R.id.btn_retry, 10);
        viewIds.put(R.id.btn_close, 11);
    }

    private final LinearLayout root;

    /**
     * -1 sets every bit, so a fresh binding reports pending bindings until executeBindings stores
     * 0.
     */
    private long dirtyFlags = -1L;

    public CardReaderDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CardReaderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example btn_close at
        // slot 11 comes before btn_retry at slot 10.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[10]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
