/*
 * Exposes the 27 widgets of a trip search form as public final fields: location and date inputs
 * with their layouts, a return date delete button, three passenger groups of card, icon, label,
 * age hint and total, and search and cancel controls. A subclass resolves all the views and passes
 * them through the single protected constructor, which assigns each field once. With no variables
 * or observed fields, setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFormBinding extends ViewDataBinding {
  /**
   * Despite the differing names, this field and destinationLocationInput are adjacent in
   * SearchFormBindingImpl's slots, at 3 and 4.
   */
  @NonNull
  public final TextInputLayout arrivalLocationLayout;

  /**
   * Though named like a button, this is an AppCompatTextView, which is not a Button subclass, so
   * casting it to Button would fail.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final TextInputEditText departureDateInput;

  @NonNull
  public final TextInputLayout departureDateLayout;

  @NonNull
  public final AutoCompleteTextView departureLocationInput;

  @NonNull
  public final TextInputLayout departureLocationLayout;

  @NonNull
  public final AutoCompleteTextView destinationLocationInput;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final ImageView imgChildren;

  @NonNull
  public final ImageView imgInfant;

  @NonNull
  public final TextView lblAdult;

  @NonNull
  public final TextView lblAgeHint;

  @NonNull
  public final TextView lblAgeHintChildren;

  @NonNull
  public final TextView lblAgeHintInfant;

  @NonNull
  public final TextView lblChildren;

  @NonNull
  public final TextView lblInfant;

  @NonNull
  public final TextView lblTotalPassengers;

  @NonNull
  public final ImageButton returnDateDeleteIcon;

  @NonNull
  public final TextInputEditText returnDateInput;

  @NonNull
  public final TextInputLayout returnDateLayout;

  /**
   * In SearchFormBindingImpl these cards occupy slots 11, 16 and 21, and each is followed by its
   * group's label, icon, total and age hint in the next four slots; for example, the children card
   * is slot 16 and its views are 17 to 20.
   */
  @NonNull
  public final CardView totalAdultsLayout;

  @NonNull
  public final CardView totalChildrenLayout;

  @NonNull
  public final CardView totalInfantsLayout;

  @NonNull
  public final TextView txtTotalAdults;

  @NonNull
  public final TextView txtTotalChildren;

  @NonNull
  public final TextView txtTotalInfants;

  /**
   * The 27 view parameters are in alphabetical order of field name, not layout order. Many share
   * the TextView or TextInputLayout type, so a misordered call still compiles but wires the wrong
   * view.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout arrivalLocationLayout, AppCompatTextView btnCancel, AppCompatButton btnSearch,
      TextInputEditText departureDateInput, TextInputLayout departureDateLayout,
      AutoCompleteTextView departureLocationInput, TextInputLayout departureLocationLayout,
      AutoCompleteTextView destinationLocationInput, ImageView imgAdult, ImageView imgChildren,
      ImageView imgInfant, TextView lblAdult, TextView lblAgeHint, TextView lblAgeHintChildren,
      TextView lblAgeHintInfant, TextView lblChildren, TextView lblInfant,
      TextView lblTotalPassengers, ImageButton returnDateDeleteIcon,
      TextInputEditText returnDateInput, TextInputLayout returnDateLayout,
      CardView totalAdultsLayout, CardView totalChildrenLayout, CardView totalInfantsLayout,
      TextView txtTotalAdults, TextView txtTotalChildren, TextView txtTotalInfants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalLocationLayout = arrivalLocationLayout;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.departureDateInput = departureDateInput;
    this.departureDateLayout = departureDateLayout;
    this.departureLocationInput = departureLocationInput;
    this.departureLocationLayout = departureLocationLayout;
    this.destinationLocationInput = destinationLocationInput;
    this.imgAdult = imgAdult;
    this.imgChildren = imgChildren;
    this.imgInfant = imgInfant;
    this.lblAdult = lblAdult;
    this.lblAgeHint = lblAgeHint;
    this.lblAgeHintChildren = lblAgeHintChildren;
    this.lblAgeHintInfant = lblAgeHintInfant;
    this.lblChildren = lblChildren;
    this.lblInfant = lblInfant;
    this.lblTotalPassengers = lblTotalPassengers;
    this.returnDateDeleteIcon = returnDateDeleteIcon;
    this.returnDateInput = returnDateInput;
    this.returnDateLayout = returnDateLayout;
    this.totalAdultsLayout = totalAdultsLayout;
    this.totalChildrenLayout = totalChildrenLayout;
    this.totalInfantsLayout = totalInfantsLayout;
    this.txtTotalAdults = txtTotalAdults;
    this.txtTotalChildren = txtTotalChildren;
    this.txtTotalInfants = txtTotalInfants;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected because the form has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
        return false;
    }
}
