package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.galvalia.phoenix.common.widget.ProgressView;

/**
 * Device screen: the root progress view and the bindings of its included sections (null where a layout leaves a section out).
 */
public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final ProgressView amountInputInclude;
    @Nullable
    public final ChannelSelectBinding headerSection;
    @Nullable
    public final SwitchBaseBinding footerSection;
    @Nullable
    public final SwitchCardBindingBase navigationSection;
    @Nullable
    public final TextSummaryBinding drawerSection;
    @Nullable
    public final SwitchBaseBinding2 toolbarSection;
    @Nullable
    public final SwitchBindingBase bottomBarSection;
    @Nullable
    public final SwitchBinding2 statusSection;
    @Nullable
    public final SummaryBaseBinding menuSection;
    @Nullable
    public final ProxySwitchBinding proxySection;
    @Nullable
    public final NumberToggleBinding pinSection;

    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount, ProgressView amountInputInclude, ChannelSelectBinding headerSection, SwitchBaseBinding footerSection, SwitchCardBindingBase navigationSection, TextSummaryBinding drawerSection, SwitchBaseBinding2 toolbarSection, SwitchBindingBase bottomBarSection, SwitchBinding2 statusSection, SummaryBaseBinding menuSection, ProxySwitchBinding proxySection, NumberToggleBinding pinSection) {
        super(bindingComponent, root, localFieldCount);
        this.amountInputInclude = amountInputInclude;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.navigationSection = navigationSection;
        this.drawerSection = drawerSection;
        this.toolbarSection = toolbarSection;
        this.bottomBarSection = bottomBarSection;
        this.statusSection = statusSection;
        this.menuSection = menuSection;
        this.proxySection = proxySection;
        this.pinSection = pinSection;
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
