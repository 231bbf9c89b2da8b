package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Processing screen: logo and message.
 */
public abstract class AvatarBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iwLogo;
    @NonNull
    public final TextView txtProcessingText;

    protected AvatarBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iwLogo, TextView txtProcessingText) {
        super(bindingComponent, root, localFieldCount);
        this.iwLogo = iwLogo;
        this.txtProcessingText = txtProcessingText;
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
