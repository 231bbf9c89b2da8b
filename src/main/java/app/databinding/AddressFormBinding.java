/*
 * Holds twelve views of an address form as public final fields, filled once by the protected
 * constructor for subclasses that locate the views. It binds no variables and watches no
 * observable fields, because setVariable and onFieldChange both return false for every input.
 * Updates to these views therefore go through the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatButton firstButton;
	@NonNull
	public final AppCompatButton secondButton;
	@NonNull
	public final AppCompatSpinner spinner;
	@NonNull
	public final TextInputEditText firstInput;
	@NonNull
	public final AppCompatTextView label;
	@NonNull
	public final TextInputEditText secondInput;
	@NonNull
	public final TextInputLayout secondLayout;
	@NonNull
	public final TextInputEditText thirdInput;
	@NonNull
	public final TextInputLayout thirdLayout;
	@NonNull
	public final TextInputEditText fourthInput;
	@NonNull
	public final TextInputLayout fourthLayout;
	@NonNull
	public final TextInputLayout fifthLayout;
	protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatButton firstButton
		, AppCompatButton secondButton
		, AppCompatSpinner spinner
		, TextInputEditText firstInput
		, AppCompatTextView label
		, TextInputEditText secondInput
		, TextInputLayout secondLayout
		, TextInputEditText thirdInput
		, TextInputLayout thirdLayout
		, TextInputEditText fourthInput
		, TextInputLayout fourthLayout
		, TextInputLayout fifthLayout
	) {
		// The parent stores the binding component and root and uses _localFieldCount to size its
		// tracking of observable fields before these fields are assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.spinner = spinner;
		this.firstInput = firstInput;
		this.label = label;
		this.secondInput = secondInput;
		this.secondLayout = secondLayout;
		this.thirdInput = thirdInput;
		this.thirdLayout = thirdLayout;
		this.fourthInput = fourthInput;
		this.fourthLayout = fourthLayout;
		this.fifthLayout = fifthLayout;
	}

    /**
     * Returning false tells the caller that this binding accepts no variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is tracked here, so every change notification is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
