/*
 * Exposes ten views of a transaction detail screen as public final fields filled once by the
 * constructor: a logo, two buttons, a header RelativeLayout, details and footer LinearLayouts, and
 * four text views. No variables or observed fields are declared, so the binding provides views
 * only and both overrides return false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView referenceText;

    /**
     * Arguments are stored in the order given, with no checks. Several share a type: the two
     * buttons, the two LinearLayouts, and the four TextViews (titleText, amountText, feeText,
     * referenceText). A subclass that swaps two of them would compile but wire the wrong view.
     */
    protected TransactionDetailBindingBase(Object component, View view, int index, ImageView logoImage, AppCompatButton primaryButton, AppCompatButton secondaryButton, RelativeLayout headerLayout, TextView titleText, LinearLayout detailsLayout, TextView amountText, TextView feeText, LinearLayout footerLayout, TextView referenceText) {
        super(component, view, index);
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.footerLayout = footerLayout;
        this.referenceText = referenceText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id is not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing triggers a rebind from here.
        return false;
    }
}
