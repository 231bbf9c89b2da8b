/*
 * Declares the view fields of the registration form that a concrete binding fills in. These are
 * the first name, last name, email and contact number inputs, a country spinner, a checkbox with a
 * link text view beside it, the register button and the activation text view. The protected
 * constructor takes every view in a fixed order and keeps each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnActivation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRegister;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner dropdownCountry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox superwalletCheckbox;
    /**
     * The four TextInputEditText fields share one type, so the constructor cannot catch two of
     * them being passed in swapped positions.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText txtContactNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText txtEmailAddress;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText txtFirstName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText txtLastName;
    @NonNull
    public final TextView whatIsSuperwalletLink;

    /**
     * _localFieldCount is forwarded unchanged to the superclass; the concrete binding passes 0.
     */
    protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnActivation
        , androidx.appcompat.widget.AppCompatButton btnRegister
        , androidx.appcompat.widget.AppCompatSpinner dropdownCountry
        , androidx.appcompat.widget.AppCompatCheckBox superwalletCheckbox
        , com.google.android.material.textfield.TextInputEditText txtContactNumber
        , com.google.android.material.textfield.TextInputEditText txtEmailAddress
        , com.google.android.material.textfield.TextInputEditText txtFirstName
        , com.google.android.material.textfield.TextInputEditText txtLastName
        , android.widget.TextView whatIsSuperwalletLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivation = btnActivation;
        this.btnRegister = btnRegister;
        this.dropdownCountry = dropdownCountry;
        this.superwalletCheckbox = superwalletCheckbox;
        this.txtContactNumber = txtContactNumber;
        this.txtEmailAddress = txtEmailAddress;
        this.txtFirstName = txtFirstName;
        this.txtLastName = txtLastName;
        this.whatIsSuperwalletLink = whatIsSuperwalletLink;
    }

    /**
     * The layout has no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
