/*
 * Binds the document screen variant that also shows an image, passing its buttons, button row,
 * image, scroll view and text to DocumentBindingBase. mapBindings fills a 10-slot array: the root
 * and an inner layout sit at slots 0 and 1, an optional included progress view at 2, and the
 * id-mapped views at 3 to 9. After the base call, the constructor keeps the extra views, tags the
 * root and schedules a pass that only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class DocumentFullBindingImpl extends DocumentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollviewDocument, 3);
        sViewsWithIds.put(R.id.txtDocument, 4);
        // Inserting imgDocument at 5 shifts every later id up by one compared with
        // DocumentBindingImpl, so btnClose sits at 9 and the array needs 10 slots.
        sViewsWithIds.put(R.id.imgDocument, 5);
        sViewsWithIds.put(R.id.containerDocumentButtons, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
        sViewsWithIds.put(R.id.btnPrint, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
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

    public DocumentFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DocumentFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in its own parameter order: btnClose (9), btnPrint (8),
        // btnShare (7), the button container (6), the image (5), the scroll view (3) and the text
        // (4).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // If the included view is missing, includeBinding is left null instead of calling bind.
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
