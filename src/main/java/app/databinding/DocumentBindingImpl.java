/*
 * Finds the document screen's scroll view, text, button row and three buttons, two plain layouts
 * and an optional included progress view, and passes the shared views to DocumentBindingBase.
 * mapBindings fills a 9-slot array, with tag-located views in slots 0 to 2 and id-located ones in
 * 3 to 8. The private constructor then stores the extra views, tags the root and requests a first
 * pass, which only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class DocumentBindingImpl extends DocumentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollviewDocument, 3);
        sViewsWithIds.put(R.id.txtDocument, 4);
        sViewsWithIds.put(R.id.containerDocumentButtons, 5);
        sViewsWithIds.put(R.id.btnShare, 6);
        sViewsWithIds.put(R.id.btnPrint, 7);
        sViewsWithIds.put(R.id.btnClose, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @Nullable
    private final app.databinding.ProgressViewBinding includeBinding;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base signature rather than slot order: slot 8 (btnClose)
        // comes first and slot 3 (scrollviewDocument) comes later. The fifth view argument is null
        // because this layout has nothing where DocumentFullBindingImpl passes its ImageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // The included progress layout is bound only when its view was found; if it is missing,
        // includeBinding stays null and bind is never called.
        this.includeBinding = (bindings[2] != null) ? app.databinding.ProgressViewBinding.bind((android.view.View) bindings[2]) : null;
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
