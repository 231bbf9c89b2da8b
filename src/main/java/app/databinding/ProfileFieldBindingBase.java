/*
 * Abstract holder for a password field: it keeps the input and its layout, plus a ProfileItem in a
 * protected field that setProfile, implemented by a subclass, is expected to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.galvalia.phoenix.ui.main.profile.model.ProfileItem;

public abstract class ProfileFieldBindingBase extends ViewDataBinding {

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    /**
     * Protected so that a subclass's setProfile can store the item here.
     */
    protected ProfileItem profile;

    protected ProfileFieldBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputEditText passwordInput, TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Subclasses decide how the profile is stored and applied to the views.
     */
    public abstract void setProfile(ProfileItem profile) ;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a profile only comes in through setProfile.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
