/*
 * Abstract holder for a status text and a progress bar passed in already inflated. It accepts no
 * variables and never rebinds on field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressContentBindingBase extends ViewDataBinding {

    public final TextView statusText;

    public final ProgressBar progressBar;

    protected ProgressContentBindingBase(Object bindingComponent, View root, int localFieldCount, TextView statusText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
        this.progressBar = progressBar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed changes never mark this binding dirty.
        return false;
    }
}
