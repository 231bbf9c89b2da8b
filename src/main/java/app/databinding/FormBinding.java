/*
 * Abstract binding that holds a title text, an action button and three text inputs, all set once
 * in the constructor. It accepts no layout variables and reacts to no observed field changes, so
 * both overrides return false.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatButton actionButton;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final TextInputEditText inputThree;

    protected FormBinding(Object parent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatButton actionButton, TextInputEditText inputOne, TextInputEditText inputTwo,
                          TextInputEditText text) {
        super(parent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        // The constructor's last parameter, named text, is what becomes inputThree.
        this.inputThree = text;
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
