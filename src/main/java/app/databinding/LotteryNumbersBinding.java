/*
 * Exposes three lists (summary, numbers and bonus numbers) and bonus, reset and submit buttons as
 * fields fixed at construction. Subclasses supply the views through the protected constructor; the
 * layout has no variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LotteryNumbersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bonusButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final RecyclerView bonusNumbersList;

  @NonNull
  public final RecyclerView numbersList;

  @NonNull
  public final RecyclerView summaryList;

  /**
   * All three buttons share one type and all three lists another, so each view must be passed in
   * exactly this position to reach the intended field.
   */
  protected LotteryNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton bonusButton, AppCompatButton resetButton, AppCompatButton submitButton,
      RecyclerView bonusNumbersList, RecyclerView numbersList, RecyclerView summaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusButton = bonusButton;
    this.resetButton = resetButton;
    this.submitButton = submitButton;
    this.bonusNumbersList = bonusNumbersList;
    this.numbersList = numbersList;
    this.summaryList = summaryList;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed change ever asks for a rebind.
        return false;
    }
}
