/*
 * Builds a screen binding over a ProgressView root that has ten included sub-layouts, each with
 * its own binding, plus seven plain views wrapped by ProgressViewBinding.bind. The ten include
 * bindings are passed to the MainScreenBinding parent and then registered as contained bindings.
 * invalidateAll, executeBindings and hasPendingBindings each handle this class's own dirty flag
 * first and then walk the same ten parent sections in one fixed order, so pending work in any
 * section is seen through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.common.widget.ProgressView;

public class DiagnosticsBinding extends MainScreenBinding {

    /**
     * Sized 19 to match the slot count given to mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Null because no view is looked up by id; every slot comes from a binding tag or an include.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Declares the ten layouts included under the view in slot 1 and places their bindings in
        // slots 9 to 18, in the same order as the names. For example, include_proxy, the fifth
        // name, lands in slot 13.
        sIncludes.setIncludes(1, new String[]{"include_test_info", "include_application_info", "include_device_info", "include_network_info", "include_proxy", "include_card_encoder", "include_galvalia_pay", "include_multi_logon", "include_auto_logout", "include_hide_balance"}, new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18}, new int[]{net.galvalia.phoenix.R.layout.include_test_info, net.galvalia.phoenix.R.layout.include_application_info, net.galvalia.phoenix.R.layout.include_device_info, net.galvalia.phoenix.R.layout.include_network_info, net.galvalia.phoenix.R.layout.include_proxy, net.galvalia.phoenix.R.layout.include_card_encoder, net.galvalia.phoenix.R.layout.include_galvalia_pay, net.galvalia.phoenix.R.layout.include_multi_logon, net.galvalia.phoenix.R.layout.include_auto_logout, net.galvalia.phoenix.R.layout.include_hide_balance});
    }

    /**
     * Slot 1, the parent view of the includes declared above.
     */
    private final LinearLayout rootLayout;
    /**
     * Seven plain views from slots 2 to 8, each wrapped with ProgressViewBinding.bind. They are
     * not registered as contained bindings, so none of the rebind methods reach them.
     */
    private final ProgressViewBinding deviceInfoInclude;
    private final ProgressViewBinding networkInfoInclude;
    private final ProgressViewBinding proxyInclude;
    private final ProgressViewBinding dalroLiaInclude;
    private final ProgressViewBinding zalroFenInclude;
    private final ProgressViewBinding multiLogonInclude;
    private final ProgressViewBinding autoLogoutInclude;
    private long mDirtyFlags = -1;

    public DiagnosticsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    private DiagnosticsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Ten is the local field count given to the parent. The arguments follow the parent's
        // parameter order, so the include slots are passed out of order: slot 10 first and slot 9
        // last.
        super(component, root, 10
                , (ProgressView) bindings[0]
                , (ChannelSelectBinding) bindings[10]
                , (SwitchBaseBinding) bindings[17]
                , (SwitchCardBindingBase) bindings[14]
                , (TextSummaryBinding) bindings[11]
                , (SwitchBaseBinding2) bindings[18]
                , (SwitchBindingBase) bindings[15]
                , (SwitchBinding2) bindings[16]
                , (SummaryBaseBinding) bindings[12]
                , (ProxySwitchBinding) bindings[13]
                , (NumberToggleBinding) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // mapBindings leaves a slot null when no tagged view fills it, so each wrap is guarded and
        // the field may stay null.
        this.deviceInfoInclude = bindings[2] != null ? ProgressViewBinding.bind((View) bindings[2]) : null;
        this.networkInfoInclude = bindings[3] != null ? ProgressViewBinding.bind((View) bindings[3]) : null;
        this.proxyInclude = bindings[4] != null ? ProgressViewBinding.bind((View) bindings[4]) : null;
        this.dalroLiaInclude = bindings[5] != null ? ProgressViewBinding.bind((View) bindings[5]) : null;
        this.zalroFenInclude = bindings[6] != null ? ProgressViewBinding.bind((View) bindings[6]) : null;
        this.multiLogonInclude = bindings[7] != null ? ProgressViewBinding.bind((View) bindings[7]) : null;
        this.autoLogoutInclude = bindings[8] != null ? ProgressViewBinding.bind((View) bindings[8]) : null;
        this.amountInputInclude.setTag(null);
        // Links each parent section to this binding as its container, so the section's rebind work
        // is tied to this one.
        setContainedBinding(this.pinSection);
        setContainedBinding(this.headerSection);
        setContainedBinding(this.drawerSection);
        setContainedBinding(this.menuSection);
        setContainedBinding(this.proxySection);
        setContainedBinding(this.navigationSection);
        setContainedBinding(this.bottomBarSection);
        setContainedBinding(this.statusSection);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        // Runs after every section is registered, because it calls invalidateAll on each section
        // field.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the sections run, so an invalidate that arrives during the
        // pass sets it again and is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each section's pending bindings now rather than on a separate
        // frame.
        ViewDataBinding.executeBindingsOn(this.pinSection);
        ViewDataBinding.executeBindingsOn(this.headerSection);
        ViewDataBinding.executeBindingsOn(this.drawerSection);
        ViewDataBinding.executeBindingsOn(this.menuSection);
        ViewDataBinding.executeBindingsOn(this.proxySection);
        ViewDataBinding.executeBindingsOn(this.navigationSection);
        ViewDataBinding.executeBindingsOn(this.bottomBarSection);
        ViewDataBinding.executeBindingsOn(this.statusSection);
        ViewDataBinding.executeBindingsOn(this.footerSection);
        ViewDataBinding.executeBindingsOn(this.toolbarSection);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the own flag first, then each section in the order executeBindings uses. The
        // first pending one returns true without checking the rest.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pinSection.hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        if (this.drawerSection.hasPendingBindings()) {
            return true;
        }
        if (this.menuSection.hasPendingBindings()) {
            return true;
        }
        if (this.proxySection.hasPendingBindings()) {
            return true;
        }
        if (this.navigationSection.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBarSection.hasPendingBindings()) {
            return true;
        }
        if (this.statusSection.hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        return this.toolbarSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 1 shifted left by 10, the first bit past the ten local field slots declared
            // in the constructor; it marks the whole binding as stale.
            mDirtyFlags = 1024;
        }
        // Each section is invalidated before requestRebind, so the scheduled pass finds them all
        // dirty.
        this.pinSection.invalidateAll();
        this.headerSection.invalidateAll();
        this.drawerSection.invalidateAll();
        this.menuSection.invalidateAll();
        this.proxySection.invalidateAll();
        this.navigationSection.invalidateAll();
        this.bottomBarSection.invalidateAll();
        this.statusSection.invalidateAll();
        this.footerSection.invalidateAll();
        this.toolbarSection.invalidateAll();
        requestRebind();
    }
}
