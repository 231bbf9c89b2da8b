/*
 * Abstract binding that holds thirteen views for a ticket summary: two buttons, an image, a
 * passenger RecyclerView, a success LinearLayout and eight text views, each assigned once in the
 * constructor. It accepts no variables and no observed field changes, so setVariable and
 * onFieldChange return false. Field names need not match the view ids behind them;
 * TicketSummaryBinding decides which view fills each field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TicketSummaryBaseBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final RecyclerView passengerList;
    public final LinearLayout successLayout;
    public final TextView departureLabel;
    public final TextView destinationLabel;
    public final TextView statusText;
    public final TextView messageText;

    /**
     * Each parameter is stored in its matching field with no null check, so a null view passed
     * here stays null in its field.
     */
    protected TicketSummaryBaseBinding(Object parent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView iconImage,
                                       TextView titleText, TextView amountText, TextView subtitleText, TextView priceText, RecyclerView passengerList, LinearLayout successLayout, TextView departureLabel,
                                       TextView destinationLabel, TextView statusText, TextView messageText) {
        super(parent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.passengerList = passengerList;
        this.successLayout = successLayout;
        this.departureLabel = departureLabel;
        this.destinationLabel = destinationLabel;
        this.statusText = statusText;
        this.messageText = messageText;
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
