package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Printable document: buttons, the text and, where the layout has one, the document image.
 */
public abstract class DocumentBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final AppCompatButton btnPrint;
    @NonNull
    public final AppCompatButton btnShare;
    @NonNull
    public final LinearLayout containerDocumentButtons;
    @Nullable
    public final ImageView imgQrCode;
    @NonNull
    public final NestedScrollView scrollviewDocument;
    @NonNull
    public final AppCompatTextView txtDocument;

    protected DocumentBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnDone, AppCompatButton btnPrint, AppCompatButton btnShare, LinearLayout containerDocumentButtons, ImageView imgQrCode, NestedScrollView scrollviewDocument, AppCompatTextView txtDocument) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.btnPrint = btnPrint;
        this.btnShare = btnShare;
        this.containerDocumentButtons = containerDocumentButtons;
        this.imgQrCode = imgQrCode;
        this.scrollviewDocument = scrollviewDocument;
        this.txtDocument = txtDocument;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
