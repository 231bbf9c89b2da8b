package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Journal entry detail: receipt button, card layouts and logo, then the label and value texts in id order.
 */
public abstract class JournalDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnReceipt;
    @NonNull
    public final CardView layoutReceipt;
    @NonNull
    public final ConstraintLayout fixedLayout;
    @NonNull
    public final CardView headerTitle;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView lblCompanyName;
    @NonNull
    public final TextView lblCustomerNumber;
    @NonNull
    public final TextView lblDescription;
    @NonNull
    public final TextView lblDestinationAccount;
    @NonNull
    public final TextView lblFee;
    @NonNull
    public final TextView lblJournalDescription;
    @NonNull
    public final TextView lblMetaData;
    @NonNull
    public final TextView lblOriginalDatetime;
    @NonNull
    public final TextView lblOriginatingAccount;
    @NonNull
    public final TextView lblPaymentReference;
    @NonNull
    public final TextView lblReference;
    @NonNull
    public final TextView lblSmartcardNumber;
    @NonNull
    public final TextView lblTime;
    @NonNull
    public final TextView lblTransferComment;
    @NonNull
    public final TextView txtAmount;
    @NonNull
    public final TextView txtCompanyName;
    @NonNull
    public final TextView txtCustomerNumber;
    @NonNull
    public final TextView txtDestinationAccount;
    @NonNull
    public final TextView txtFee;
    @NonNull
    public final TextView txtJournalType;
    @NonNull
    public final TextView txtMetaData;
    @NonNull
    public final TextView txtOriginalDateTime;
    @NonNull
    public final TextView txtOriginatingAccount;
    @NonNull
    public final TextView txtPaymentReference;
    @NonNull
    public final TextView lblAmount;
    @NonNull
    public final TextView txtProductDescription;
    @NonNull
    public final TextView txtReference;
    @NonNull
    public final TextView txtSmartcardNumber;
    @NonNull
    public final TextView txtJournalTime;
    @NonNull
    public final TextView txtTransferComment;

    protected JournalDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnReceipt, CardView layoutReceipt, ConstraintLayout fixedLayout, CardView headerTitle, ImageView imgLogo, TextView lblCompanyName, TextView lblCustomerNumber, TextView lblDescription, TextView lblDestinationAccount, TextView lblFee, TextView lblJournalDescription, TextView lblMetaData, TextView lblOriginalDatetime, TextView lblOriginatingAccount, TextView lblPaymentReference, TextView lblReference, TextView lblSmartcardNumber, TextView lblTime, TextView lblTransferComment, TextView txtAmount, TextView txtCompanyName, TextView txtCustomerNumber, TextView txtDestinationAccount, TextView txtFee, TextView txtJournalType, TextView txtMetaData, TextView txtOriginalDateTime, TextView txtOriginatingAccount, TextView txtPaymentReference, TextView lblAmount, TextView txtProductDescription, TextView txtReference, TextView txtSmartcardNumber, TextView txtJournalTime, TextView txtTransferComment) {
        super(bindingComponent, root, localFieldCount);
        this.btnReceipt = btnReceipt;
        this.layoutReceipt = layoutReceipt;
        this.fixedLayout = fixedLayout;
        this.headerTitle = headerTitle;
        this.imgLogo = imgLogo;
        this.lblCompanyName = lblCompanyName;
        this.lblCustomerNumber = lblCustomerNumber;
        this.lblDescription = lblDescription;
        this.lblDestinationAccount = lblDestinationAccount;
        this.lblFee = lblFee;
        this.lblJournalDescription = lblJournalDescription;
        this.lblMetaData = lblMetaData;
        this.lblOriginalDatetime = lblOriginalDatetime;
        this.lblOriginatingAccount = lblOriginatingAccount;
        this.lblPaymentReference = lblPaymentReference;
        this.lblReference = lblReference;
        this.lblSmartcardNumber = lblSmartcardNumber;
        this.lblTime = lblTime;
        this.lblTransferComment = lblTransferComment;
        this.txtAmount = txtAmount;
        this.txtCompanyName = txtCompanyName;
        this.txtCustomerNumber = txtCustomerNumber;
        this.txtDestinationAccount = txtDestinationAccount;
        this.txtFee = txtFee;
        this.txtJournalType = txtJournalType;
        this.txtMetaData = txtMetaData;
        this.txtOriginalDateTime = txtOriginalDateTime;
        this.txtOriginatingAccount = txtOriginatingAccount;
        this.txtPaymentReference = txtPaymentReference;
        this.lblAmount = lblAmount;
        this.txtProductDescription = txtProductDescription;
        this.txtReference = txtReference;
        this.txtSmartcardNumber = txtSmartcardNumber;
        this.txtJournalTime = txtJournalTime;
        this.txtTransferComment = txtTransferComment;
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
