package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

/**
 * Binds include_proxy from its root views; the first root holds the proxy texts and switch.
 */
public class ProxySwitchBindingImpl extends ProxySwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblProxyHost, 1);
        sViewsWithIds.put(R.id.lblProxyPort, 2);
        sViewsWithIds.put(R.id.switchProxyEnabled, 3);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ProxySwitchBindingImpl(DataBindingComponent component, View[] views) {
        this(component, views, ViewDataBinding.mapBindings(component, views, 4, sIncludes, sViewsWithIds));
    }

    private ProxySwitchBindingImpl(DataBindingComponent component, View[] views, Object[] bindings) {
        super(component, views[0], 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (SwitchCompat) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(views);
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
