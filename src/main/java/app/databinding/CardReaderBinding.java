/*
 * Holds direct references to the views of a card-reading screen, so callers can reach the icon,
 * the close and retry buttons, the card and magnetic-strip layouts, the message and meter-number
 * texts and the three track texts without searching the view tree. A subclass finds the views and
 * passes them to the protected constructor, which stores each one once. The fields are final and
 * never reassigned. The class binds no layout variables and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CardReaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final AppCompatButton closeButton;
    public final AppCompatButton retryButton;
    public final LinearLayout cardDataLayout;
    public final RelativeLayout cardViewLayout;
    public final LinearLayout magneticStripLayout;
    public final TextView messageText;
    public final TextView meterNumberText;
    public final TextView track1Text;
    public final TextView track2Text;
    public final TextView track3Text;

    protected CardReaderBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , AppCompatButton closeButton
            , AppCompatButton retryButton
            , LinearLayout cardDataLayout
            , RelativeLayout cardViewLayout
            , LinearLayout magneticStripLayout
            , TextView messageText
            , TextView meterNumberText
            , TextView track1Text
            , TextView track2Text
            , TextView track3Text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.cardDataLayout = cardDataLayout;
        this.cardViewLayout = cardViewLayout;
        this.magneticStripLayout = magneticStripLayout;
        this.messageText = messageText;
        this.meterNumberText = meterNumberText;
        this.track1Text = track1Text;
        this.track2Text = track2Text;
        this.track3Text = track3Text;
    }

    /**
     * Returns false for every variable id, so any attempt to set a variable through the
     * data-binding API is refused and nothing changes.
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
