/*
 * Holds direct references to one layout's action button and its button container, assigned once by
 * a subclass constructor; the layout declares no variables and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout buttonContainer;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused because this layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
