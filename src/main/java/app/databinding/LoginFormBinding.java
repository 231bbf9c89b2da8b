/*
 * Declares the view fields of the login form that a concrete binding fills in. These are the
 * username and password inputs and their layouts, the operator field with its container and select
 * button, the login button, and the text views used as links for register, forgot password,
 * activation and terms. The protected constructor takes every view in a fixed parameter order and
 * stores each in a public final field. Screens can then reach the views directly instead of by id
 * lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnActivation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnForgotPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnRegister;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSelectOperator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnTerms;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnTerms2;
    @NonNull
    public final LinearLayout containerOperator;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtPassword;
    /**
     * The root view itself, which the concrete binding passes in from slot 0 of its bindings
     * array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Filled from the view with id textInputLayout in the concrete binding, not from an id
     * matching this field name.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
    /**
     * Filled from the view with id textInputLayout3 in the concrete binding.
     */
    @NonNull
    public final TextInputLayout operatorInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText txtOperator;
    /**
     * The username field is typed as the custom TextNumberToggleEditText widget rather than a
     * plain EditText.
     */
    @NonNull
    public final net.galvalia.phoenix.common.widget.TextNumberToggleEditText txtUsername;

    /**
     * Callers must pass the views in exactly this order. Several parameters share a type, such as
     * the two TextInputLayouts and the two TextInputEditTexts, so a swap still compiles and fills
     * the wrong fields.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnActivation
        , androidx.appcompat.widget.AppCompatTextView btnForgotPassword
        , androidx.appcompat.widget.AppCompatButton btnLogin
        , androidx.appcompat.widget.AppCompatTextView btnRegister
        , androidx.appcompat.widget.AppCompatTextView btnSelectOperator
        , androidx.appcompat.widget.AppCompatTextView btnTerms
        , androidx.appcompat.widget.AppCompatTextView btnTerms2
        , android.widget.LinearLayout containerOperator
        , com.google.android.material.textfield.TextInputEditText edtPassword
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextInputLayout passwordInputLayout
        , TextInputLayout operatorInputLayout
        , com.google.android.material.textfield.TextInputEditText txtOperator
        , net.galvalia.phoenix.common.widget.TextNumberToggleEditText txtUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivation = btnActivation;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnSelectOperator = btnSelectOperator;
        this.btnTerms = btnTerms;
        this.btnTerms2 = btnTerms2;
        this.containerOperator = containerOperator;
        this.edtPassword = edtPassword;
        this.rootLayout = rootLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.operatorInputLayout = operatorInputLayout;
        this.txtOperator = txtOperator;
        this.txtUsername = txtUsername;
    }

    /**
     * The layout has no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so nothing triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
