/*
 * Abstract holder for a panel that has a confirm button and six nested bindings of included
 * layouts, all passed in already built and stored in public final fields. Neither variables nor
 * observed fields trigger rebinding, since both hooks return false.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBindingBase extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    /**
     * Nested bindings give access to the views inside each included layout through that layout's
     * own binding type.
     */
    public final IncludedLinearBinding firstPanel;

    public final LinearContainerBinding secondPanel;

    public final RootLayoutBinding thirdPanel;

    /**
     * All three progress slots share one binding type, so only parameter position tells them
     * apart.
     */
    public final ProgressViewBinding progressFirst;

    public final ProgressViewBinding progressSecond;

    public final ProgressViewBinding progressThird;

    protected ButtonPanelBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, IncludedLinearBinding firstPanel, LinearContainerBinding secondPanel, RootLayoutBinding thirdPanel, ProgressViewBinding progressFirst, ProgressViewBinding progressSecond, ProgressViewBinding progressThird) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever requests a rebind.
        return false;
    }
}
