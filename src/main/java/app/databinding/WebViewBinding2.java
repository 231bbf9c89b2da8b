/*
 * Binds a layout holding one WebView inside a LinearLayout root; the WebView goes to the parent
 * and the root is kept here. With no data bound, each rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class WebViewBinding2 extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.web_view, 1);
    }

    private final LinearLayout root;

    private long dirtyFlags = -1L;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 for the root and 1 for web_view. If the web_view id is missing
        // from the tree, slot 1 stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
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

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.root = (LinearLayout)bindings[0];
        // Clears the root's ordinary tag; setRootTag then links this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
