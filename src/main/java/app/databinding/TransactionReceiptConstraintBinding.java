/*
 * Binds a transaction receipt layout whose root is a ConstraintLayout, using the same id table,
 * slot numbers and parent argument order as TransactionReceiptBinding; only the type of the kept
 * root differs. One tree walk fills a 36-slot array, and the private constructor casts the slots
 * and feeds 35 of them to the parent. The rebind pass does nothing beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TransactionReceiptConstraintBinding extends JournalDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids take slots 1 to 35 and slot 0 is the root. Labels and their values pair up from slot 7,
     * with the label at an odd slot and the value at the next even slot, so lblTime is 7 and
     * txtTime is 8. txtPaymentType at 5 and txtAmount at 6 have no label entry.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(net.galvalia.phoenix.R.id.cardLayout, 1);
        viewIds.put(net.galvalia.phoenix.R.id.fixed_layout, 2);
        viewIds.put(net.galvalia.phoenix.R.id.header_title, 3);
        viewIds.put(net.galvalia.phoenix.R.id.imgLogo, 4);
        viewIds.put(net.galvalia.phoenix.R.id.txtPaymentType, 5);
        viewIds.put(net.galvalia.phoenix.R.id.txtAmount, 6);
        viewIds.put(net.galvalia.phoenix.R.id.lblTime, 7);
        viewIds.put(net.galvalia.phoenix.R.id.txtTime, 8);
        viewIds.put(net.galvalia.phoenix.R.id.lblJournalDescription, 9);
        viewIds.put(net.galvalia.phoenix.R.id.txtJournalTypeDescription, 10);
        viewIds.put(net.galvalia.phoenix.R.id.lblDescription, 11);
        viewIds.put(net.galvalia.phoenix.R.id.txtProductDescription, 12);
        viewIds.put(net.galvalia.phoenix.R.id.lblMetaData, 13);
        viewIds.put(net.galvalia.phoenix.R.id.txtMetaData, 14);
        viewIds.put(net.galvalia.phoenix.R.id.lblOriginalDatetime, 15);
        viewIds.put(net.galvalia.phoenix.R.id.txtOriginalDateTime, 16);
        viewIds.put(net.galvalia.phoenix.R.id.lblOriginatingAccount, 17);
        viewIds.put(net.galvalia.phoenix.R.id.txtOriginatingAccount, 18);
        viewIds.put(net.galvalia.phoenix.R.id.lblDestinationAccount, 19);
        viewIds.put(net.galvalia.phoenix.R.id.txtDestinationAccount, 20);
        viewIds.put(net.galvalia.phoenix.R.id.lblReference, 21);
        viewIds.put(net.galvalia.phoenix.R.id.txtReference, 22);
        viewIds.put(net.galvalia.phoenix.R.id.lblPaymentReference, 23);
        viewIds.put(net.galvalia.phoenix.R.id.txtPaymentReference, 24);
        viewIds.put(net.galvalia.phoenix.R.id.lblTransferComment, 25);
        viewIds.put(net.galvalia.phoenix.R.id.txtTransferComment, 26);
        viewIds.put(net.galvalia.phoenix.R.id.lblCustomerNumber, 27);
        viewIds.put(net.galvalia.phoenix.R.id.txtCustomerNumber, 28);
        viewIds.put(net.galvalia.phoenix.R.id.lblSmartcardNumber, 29);
        viewIds.put(net.galvalia.phoenix.R.id.txtSmartcardNumber, 30);
        viewIds.put(net.galvalia.phoenix.R.id.lblCompanyName, 31);
        viewIds.put(net.galvalia.phoenix.R.id.txtCompanyName, 32);
        viewIds.put(net.galvalia.phoenix.R.id.lblFee, 33);
        viewIds.put(net.galvalia.phoenix.R.id.txtFee, 34);
        viewIds.put(net.galvalia.phoenix.R.id.btnViewReceipt, 35);
    }

    private final ConstraintLayout root;

    /**
     * -1 sets all 64 bits, so a new binding counts as pending. After construction, invalidateAll
     * stores 1 and executeBindings stores 0, each under this object's lock.
     */
    private long dirtyFlags = -1L;

    public TransactionReceiptConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // There are 36 slots: the root plus ids up to slot 35.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewIds));
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind sits outside the synchronized block, so the flag is set before the pass is
        // requested and the lock is not held across the call.
        requestRebind();
    }

    private TransactionReceiptConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters take btnViewReceipt (35) first, then cardLayout (1),
        // fixed_layout (2), header_title (3) as a CardView, and imgLogo (4). The fourteen lbl
        // views follow, then the sixteen txt views; for example lblCompanyName (31) leads the
        // labels.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[35]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[31]
            , (TextView) bindings[27]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[33]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[29]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[32]
            , (TextView) bindings[28]
            , (TextView) bindings[20]
            , (TextView) bindings[34]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[30]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            );
        // The layout's root must be a ConstraintLayout; otherwise this cast throws
        // ClassCastException.
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Ends construction in the dirty state with a rebind already requested.
        invalidateAll();
    }

}
