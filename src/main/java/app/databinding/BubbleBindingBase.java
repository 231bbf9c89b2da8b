/*
 * Holds the bubble button and its two LinearLayout layers as public final fields. Having no
 * variables or observed fields, setVariable and onFieldChange return false for every input.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BubbleBindingBase extends ViewDataBinding {

    @NonNull
    public final Button bubbleButton;
    @NonNull
    public final LinearLayout bubbleLayer;
    @NonNull
    public final LinearLayout clickableLayer;

    /**
     * bubbleLayer and clickableLayer share a type, so swapping them in a subclass call would
     * compile yet wire the wrong views.
     */
    protected BubbleBindingBase(Object component, View view, int index, Button bubbleButton, LinearLayout bubbleLayer, LinearLayout clickableLayer) {
        super(component, view, index);
        this.bubbleButton = bubbleButton;
        this.bubbleLayer = bubbleLayer;
        this.clickableLayer = clickableLayer;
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
