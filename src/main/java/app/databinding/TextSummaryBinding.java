/*
 * Holds five AppCompatTextView references from a text summary layout as public final fields, set
 * once in constructor argument order from first to fifth. No layout variables are bound and no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextSummaryBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    protected TextSummaryBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView firstText
            , AppCompatTextView secondText
            , AppCompatTextView thirdText
            , AppCompatTextView fourthText
            , AppCompatTextView fifthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Returns false for every id, which tells the data-binding framework that this layout has no
     * variable with that id.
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
