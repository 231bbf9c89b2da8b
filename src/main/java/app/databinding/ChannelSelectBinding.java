/*
 * Exposes the text views, domain input, channel spinner, container and action button of a channel
 * selection screen as public final fields. A subclass resolves every view and passes them all to
 * the protected constructor in a single call, after which the references never change. The layout
 * has no variables or observable fields, so both binding callbacks answer false.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChannelSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView labelSelectChannels;

  @NonNull
  public final LinearLayout channelsContainer;

  @NonNull
  public final AppCompatSpinner channelsSpinner;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final TextInputEditText domainInput;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Argument order must match the subclass call exactly: several parameters share the
   * AppCompatTextView type, so a swapped pair would still compile but bind the wrong view.
   */
  protected ChannelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextInputLayout inputLayout, TextView labelSelectChannels,
      LinearLayout channelsContainer, AppCompatSpinner channelsSpinner,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView helperText,
      TextInputEditText domainInput, AppCompatTextView valueText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.labelSelectChannels = labelSelectChannels;
    this.channelsContainer = channelsContainer;
    this.channelsSpinner = channelsSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
    this.domainInput = domainInput;
    this.valueText = valueText;
    this.footerText = footerText;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that this layout does not know the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }
}
