/*
 * Shows one editable profile field: a TextInputLayout wrapping a TextInputEditText, both filled
 * from a ProfileItem. setProfile stores the item and sets a dirty bit. A later executeBindings
 * copies the item's value, input type, action option, hint, length limit and read-only state onto
 * the two views. Bit 0x1 marks a new profile and 0x2 a full invalidation, and either one triggers
 * the update.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;

public class ProfileItemBindingImpl extends ProfileFieldBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, only views that carry binding expressions are mapped: slot 0 is the root,
     * slot 1 the layout and slot 2 the input.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        this.passwordInput.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, which keeps a full refresh apart from the 0x1 profile bit;
            // executeBindings tests the mask 0x3, so it treats both the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(net.galvalia.phoenix.ui.main.profile.model.ProfileItem Profile) {
        // Stores the item, then ORs in bit 0x1 so that a pending 0x2 is kept; for example, 0x2
        // becomes 0x3. Observers of property id 1 are notified before the rebind is requested.
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a setProfile that arrives during the pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileActionOption = 0;
        java.lang.String profileValue = null;
        int profileInputType = 0;
        java.lang.String passwordLayoutGetResourcesGetStringHintEnterPrefixProfileHint = null;
        java.lang.String profileHint = null;
        int profileMaxLengthLimit = 0;
        net.galvalia.phoenix.ui.main.profile.model.ProfileItem profile = this.profile;
        boolean profileReadOnlyNot = false;
        int profileMaxLengthLimit1 = 0;
        boolean profileReadOnly = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null profile leaves the defaults: a null value, a zero input type, action
                // option and length limit, and read-only false, so the layout ends up enabled.
                if (profile != null) {
                    // read profile.actionOption
                    profileActionOption = profile.actionOption();
                    // read profile.value
                    profileValue = profile.getValue();
                    // read profile.inputType
                    profileInputType = profile.inputType();
                    // read profile.hint
                    profileHint = profile.hint();
                    // read profile.maxLengthLimit
                    profileMaxLengthLimit1 = profile.maxLengthLimit();
                    // read profile.readOnly
                    profileReadOnly = profile.getReadOnly();
                }


                // read profile.maxLengthLimit
                profileMaxLengthLimit = profileMaxLengthLimit1;
                // read !profile.readOnly
                profileReadOnlyNot = !profileReadOnly;
            // read passwordLayout.getResources().getString(R.string.hint_enter_prefix, profile.Hint)
            passwordLayoutGetResourcesGetStringHintEnterPrefixProfileHint = passwordLayout.getResources().getString(R.string.hint_enter_prefix, profileHint);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 3) {
                passwordInput.setImeOptions(profileActionOption);
                passwordInput.setInputType(profileInputType);
            }
            // The same limit sets both the input's maximum length and the layout's counter
            // maximum; for example, a limit of 10 caps input at 10 characters and the counter
            // shows a maximum of 10.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.passwordInput, profileMaxLengthLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, profileValue);
            // Enabled is the negation of readOnly, so a read-only profile disables the whole
            // layout.
            this.passwordLayout.setEnabled(profileReadOnlyNot);
            this.passwordLayout.setHint(passwordLayoutGetResourcesGetStringHintEnterPrefixProfileHint);
            this.passwordLayout.setCounterMaxLength(profileMaxLengthLimit);
        }
    }
}
