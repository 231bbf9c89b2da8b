/*
 * Exposes the four views of a map screen as final fields set once in the constructor: the continue
 * and current-address buttons, the map container and a MaterialSearchBar. No variables or observed
 * fields are declared, so both overrides return false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;

public abstract class MapBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final AppCompatButton currentAddressButton;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final MaterialSearchBar searchBar;

    /**
     * continueButton and currentAddressButton have the same type, so argument order alone keeps
     * them apart. index is forwarded as the local field count.
     */
    protected MapBindingBase(Object component, View view, int index, AppCompatButton continueButton, AppCompatButton currentAddressButton, FrameLayout mapContainer, MaterialSearchBar searchBar) {
        super(component, view, index);
        this.continueButton = continueButton;
        this.currentAddressButton = currentAddressButton;
        this.mapContainer = mapContainer;
        this.searchBar = searchBar;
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
