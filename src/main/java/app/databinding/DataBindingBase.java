package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linked wallets: title, list and error message.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final RecyclerView walletList;
    @NonNull
    public final TextView walletTitle;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount, TextView errorMessage, RecyclerView walletList, TextView walletTitle) {
        super(bindingComponent, root, localFieldCount);
        this.errorMessage = errorMessage;
        this.walletList = walletList;
        this.walletTitle = walletTitle;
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
