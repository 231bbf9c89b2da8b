/*
 * Holds the six views of a product list screen as public final fields: the filter field and its
 * clear button, a RecyclerView, the ConstraintLayout around them, an extended FAB and the
 * ProgressView. It binds no variables and observes no fields, so both overrides return false for
 * any id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import net.galvalia.phoenix.common.widget.ProgressView;

public abstract class ProductListBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageButton clearFilterButton;
    @NonNull
    public final TextInputEditText filterField;
    @NonNull
    public final ExtendedFloatingActionButton payFab;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final ProgressView progressView;

    /**
     * Argument order is clearFilterButton, filterField, payFab, productList, listLayout,
     * progressView. ProductListBinding passes its root as progressView, so that field is also the
     * binding's root view. index is forwarded as the local field count.
     */
    protected ProductListBindingBase(Object component, View view, int index, ImageButton clearFilterButton, TextInputEditText filterField, ExtendedFloatingActionButton payFab, RecyclerView productList, ConstraintLayout listLayout, ProgressView progressView) {
        super(component, view, index);
        this.clearFilterButton = clearFilterButton;
        this.filterField = filterField;
        this.payFab = payFab;
        this.productList = productList;
        this.listLayout = listLayout;
        this.progressView = progressView;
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
