/*
 * Abstract view holder for a form layout: the constructor receives the already-inflated views, one
 * per parameter, and stores each in a public final field. Nothing is rebound here, because
 * setVariable and onFieldChange both return false. The getters below give some fields a second
 * name, taken from the layout's ids, and the pairing is not positional.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BookingFormBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatButton actionButton;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final CardView cardView;

    public final ConstraintLayout firstPanel;

    public final ConstraintLayout secondPanel;

    public final TextInputLayout secondInputLayout;

    public final TextInputEditText secondInputField;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final RecyclerView recyclerView;

    public final TextInputEditText thirdInputField;

    public final TextInputLayout thirdInputLayout;

    public final TextView summary1;

    public final TextView summary2;

    public final TextView summary3;

    public final TextView summary4;

    /**
     * The view arguments are assigned in parameter order. A subclass must pass them in exactly
     * this order, because neighbouring parameters share a type and a swapped pair would still
     * compile while pointing a field at the wrong view.
     */
    protected BookingFormBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatButton actionButton, TextInputEditText inputField, TextInputLayout inputLayout, CardView cardView, ConstraintLayout firstPanel, ConstraintLayout secondPanel, TextInputLayout secondInputLayout, TextInputEditText secondInputField, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, RecyclerView recyclerView, TextInputEditText thirdInputField, TextInputLayout thirdInputLayout, TextView summary1, TextView summary2, TextView summary3, TextView summary4) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.cardView = cardView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.secondInputLayout = secondInputLayout;
        this.secondInputField = secondInputField;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.recyclerView = recyclerView;
        this.thirdInputField = thirdInputField;
        this.thirdInputLayout = thirdInputLayout;
        this.summary1 = summary1;
        this.summary2 = summary2;
        this.summary3 = summary3;
        this.summary4 = summary4;
    }

    /**
     * Returning false tells the data binding runtime that no layout variable is accepted for any
     * id, so a variable set on this binding is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means a change in an observed field never marks this binding dirty, so views
     * change only through direct calls on the fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout's ids, as AccountHistoryFragment reads these views.
    public AppCompatTextView getBtnEdit() { return titleText; }
    public AppCompatButton getBtnSearch() { return actionButton; }
    public ConstraintLayout getEditDateLayout() { return secondPanel; }
    public TextView getEmptyStateLayout() { return summary3; }
    /**
     * The getters do not follow field order: the end-date input is inputField, while the
     * start-date input is thirdInputField. inputLayout, secondInputLayout, thirdInputLayout and
     * label1 to label5 have no getter at all.
     */
    public TextInputEditText getEndDateInput() { return inputField; }
    public TextView getEndDateLabelValue() { return summary1; }
    public CardView getHistoryHeaderContainer() { return cardView; }
    public ConstraintLayout getHistoryHeaderLabelLayout() { return firstPanel; }
    public TextInputEditText getJournalFilterTypesInput() { return secondInputField; }
    public RecyclerView getJournalRecyclerView() { return recyclerView; }
    public TextInputEditText getStartDateInput() { return thirdInputField; }
    public TextView getStartDateLabelValue() { return summary4; }
    public TextView getTypeLabelText() { return summary2; }
}
