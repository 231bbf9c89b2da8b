/*
 * Holds a login screen's username texts, password input, back button, and login and logout buttons
 * with their containers, all assigned once by the protected constructor. The layout has no
 * variables or observable fields, so setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout logoutContainer;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AppCompatTextView shortUsernameText;

  @NonNull
  public final AppCompatTextView usernameText;

  /**
   * Three AppCompatButton and two LinearLayout parameters sit side by side, so only the caller's
   * argument order decides which button is login and which is logout.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton backButton, AppCompatButton loginButton, AppCompatButton logoutButton,
      LinearLayout loginContainer, LinearLayout logoutContainer, TextInputEditText passwordInput,
      AppCompatTextView shortUsernameText, AppCompatTextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.loginContainer = loginContainer;
    this.logoutContainer = logoutContainer;
    this.passwordInput = passwordInput;
    this.shortUsernameText = shortUsernameText;
    this.usernameText = usernameText;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
