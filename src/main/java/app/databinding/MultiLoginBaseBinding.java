/*
 * Base binding for a multi-login screen. It exposes the sign-in, reset and back buttons, the inner
 * container and card, and the PIN input widget. It also holds two nested bindings for included
 * first-login layouts. A subclass supplies every reference once through the constructor.
 * setVariable and onFieldChange return false because nothing is bound as a variable or observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.common.widget.FourDigitPinInput;

public abstract class MultiLoginBaseBinding extends ViewDataBinding {

    public final Button btnBackToOperatorList;
    public final Button btnReset;
    public final Button btnSignIn;
    public final LinearLayout multiLoginInnerContainer;
    public final CardView viewMultiLoginView;
    /**
     * These two fields are bindings of included layouts, not views. The subclass therefore
     * executes them, invalidates them and checks them for pending work alongside its own flag.
     */
    public final PinEntryBinding defaultOperatorFirstLoginView;
    public final PinEntryBinding2 firstLoginView;
    public final FourDigitPinInput widgetPinInput;

    protected MultiLoginBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnBackToOperatorList
            , Button btnReset
            , Button btnSignIn
            , LinearLayout multiLoginInnerContainer
            , CardView viewMultiLoginView
            , PinEntryBinding defaultOperatorFirstLoginView
            , PinEntryBinding2 firstLoginView
            , FourDigitPinInput widgetPinInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBackToOperatorList = btnBackToOperatorList;
        this.btnReset = btnReset;
        this.btnSignIn = btnSignIn;
        this.multiLoginInnerContainer = multiLoginInnerContainer;
        this.viewMultiLoginView = viewMultiLoginView;
        this.defaultOperatorFirstLoginView = defaultOperatorFirstLoginView;
        this.firstLoginView = firstLoginView;
        this.widgetPinInput = widgetPinInput;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
