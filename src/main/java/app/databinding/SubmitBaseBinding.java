package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Dynamic input form: the container its rows go into and the submit button.
 */
public abstract class SubmitBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerSubmit;
    @NonNull
    public final AppCompatButton submitButton;

    protected SubmitBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerSubmit, AppCompatButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.containerSubmit = containerSubmit;
        this.submitButton = submitButton;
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
