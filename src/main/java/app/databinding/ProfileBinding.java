/*
 * Holds the views of a profile screen as fields set once by the protected constructor: five plain
 * views and twelve child bindings, one per profile field. It also keeps a nullable ProfileResponse
 * variable. Subclasses implement setProfile to store the response and schedule a rebind, and
 * getProfile returns what was stored. The generic setVariable and onFieldChange return false for
 * every input, so the profile only enters through setProfile.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse;

public abstract class ProfileBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatButton btnUpdate;
	@NonNull
	public final AppCompatTextView lblAddressDetailsHeading;
	@NonNull
	public final AppCompatTextView lblContactDetailsHeading;
	@NonNull
	public final AppCompatTextView lblHeading;
	@NonNull
	public final AppCompatTextView lblUseMap;
	/**
	 * Each field from here on is a child binding for one profile entry, not a single view.
	 * ProfileEditBinding registers each one as contained and hands it one profile item.
	 */
	@NonNull
	public final ProfileFieldBindingBase addressTwoField;
	@NonNull
	public final ProfileFieldBindingBase cellNumberField;
	@NonNull
	public final ProfileFieldBindingBase cityField;
	@NonNull
	public final ProfileFieldBindingBase countryField;
	@NonNull
	public final ProfileFieldBindingBase emailAddressField;
	@NonNull
	public final ProfileFieldBindingBase firstNameField;
	@NonNull
	public final ProfileFieldBindingBase lastNameField;
	@NonNull
	public final ProfileFieldBindingBase postalCodeField;
	@NonNull
	public final ProfileFieldBindingBase stateField;
	@NonNull
	public final ProfileFieldBindingBase shopNameField;
	@NonNull
	public final ProfileFieldBindingBase addressOneField;
	@NonNull
	public final ProfileFieldBindingBase suburbField;
	// variables
	@Nullable
	protected ProfileResponse profile;
	/**
	 * Each argument is stored in the matching field without a null check, and subclasses rely on
	 * this order when they cast their mapped views.
	 */
	protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatButton btnUpdate
		, AppCompatTextView lblAddressDetailsHeading
		, AppCompatTextView lblContactDetailsHeading
		, AppCompatTextView lblHeading
		, AppCompatTextView lblUseMap
		, ProfileFieldBindingBase addressTwoField
		, ProfileFieldBindingBase cellNumberField
		, ProfileFieldBindingBase cityField
		, ProfileFieldBindingBase countryField
		, ProfileFieldBindingBase emailAddressField
		, ProfileFieldBindingBase firstNameField
		, ProfileFieldBindingBase lastNameField
		, ProfileFieldBindingBase postalCodeField
		, ProfileFieldBindingBase stateField
		, ProfileFieldBindingBase shopNameField
		, ProfileFieldBindingBase addressOneField
		, ProfileFieldBindingBase suburbField
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnUpdate = btnUpdate;
		this.lblAddressDetailsHeading = lblAddressDetailsHeading;
		this.lblContactDetailsHeading = lblContactDetailsHeading;
		this.lblHeading = lblHeading;
		this.lblUseMap = lblUseMap;
		this.addressTwoField = addressTwoField;
		this.cellNumberField = cellNumberField;
		this.cityField = cityField;
		this.countryField = countryField;
		this.emailAddressField = emailAddressField;
		this.firstNameField = firstNameField;
		this.lastNameField = lastNameField;
		this.postalCodeField = postalCodeField;
		this.stateField = stateField;
		this.shopNameField = shopNameField;
		this.addressOneField = addressOneField;
		this.suburbField = suburbField;
	}
	/**
	 * ProfileEditBinding implements this by storing the value, setting its dirty bit and
	 * requesting a rebind. A null value is accepted.
	 */
	public abstract void setProfile(@Nullable ProfileResponse profile);
	/**
	 * Returns the last value given to setProfile, or null before any call.
	 */
	@Nullable
	public ProfileResponse getProfile() {
		return profile;
	}

    /**
     * Every variable id is refused, so the profile can only be set by calling setProfile directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
