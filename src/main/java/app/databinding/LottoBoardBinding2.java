/*
 * Holds the five views of a lotto board form as public final fields for callers to use directly:
 * add-board and submit buttons, a list of numbers, a contact-number input and a description text.
 * The protected constructor is the only place they are set. The class accepts no layout variables
 * and reacts to no field changes, so it never schedules a rebind by itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LottoBoardBinding2 extends ViewDataBinding {

    public final AppCompatButton addBoardButton;
    public final AppCompatButton submitButton;
    public final RecyclerView lottoNumbersList;
    public final TextInputEditText contactNumberInput;
    public final AppCompatTextView lottoDescriptionText;

    protected LottoBoardBinding2(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton addBoardButton
            , AppCompatButton submitButton
            , RecyclerView lottoNumbersList
            , TextInputEditText contactNumberInput
            , AppCompatTextView lottoDescriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addBoardButton = addBoardButton;
        this.submitButton = submitButton;
        this.lottoNumbersList = lottoNumbersList;
        this.contactNumberInput = contactNumberInput;
        this.lottoDescriptionText = lottoDescriptionText;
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
