/*
 * Declares the view fields of the confirmation dialog layout that a concrete binding fills in: two
 * buttons, heading and message text, an image, the scroll container around the message, and two
 * optional divider bindings. Subclasses pass every view to the constructor, which stores each in a
 * final field. Callers then read the views directly instead of looking them up by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirmationNegative;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirmationPositive;
    /**
     * Nullable because the concrete binding creates it only when the divider view exists in the
     * inflated layout, so callers must null-check before use.
     */
    @Nullable
    public final ProgressViewBinding dividerBetweenButtons;
    @Nullable
    public final ProgressViewBinding dividerBetweenContent;
    @NonNull
    public final android.widget.ImageView ivConfirmationImage;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainerConfirmationMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtConfirmationMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHeading;

    /**
     * _localFieldCount is forwarded to the superclass, which uses it to size its observed-field
     * tracking; the concrete binding passes 0.
     */
    protected ConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnConfirmationNegative
        , androidx.appcompat.widget.AppCompatButton btnConfirmationPositive
        , ProgressViewBinding dividerBetweenButtons
        , ProgressViewBinding dividerBetweenContent
        , android.widget.ImageView ivConfirmationImage
        , androidx.core.widget.NestedScrollView scrollContainerConfirmationMessage
        , androidx.appcompat.widget.AppCompatTextView txtConfirmationMessage
        , androidx.appcompat.widget.AppCompatTextView txtHeading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmationNegative = btnConfirmationNegative;
        this.btnConfirmationPositive = btnConfirmationPositive;
        this.dividerBetweenButtons = dividerBetweenButtons;
        this.dividerBetweenContent = dividerBetweenContent;
        this.ivConfirmationImage = ivConfirmationImage;
        this.scrollContainerConfirmationMessage = scrollContainerConfirmationMessage;
        this.txtConfirmationMessage = txtConfirmationMessage;
        this.txtHeading = txtHeading;
    }

    /**
     * The layout has no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
