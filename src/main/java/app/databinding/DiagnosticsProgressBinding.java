/*
 * Builds the same ten-include screen as DiagnosticsBinding, but keeps every include binding in its
 * own fields. It passes only the ProgressView, found by id in slot 19, to MainScreenBinding, with
 * nulls for the parent's sections. Slots 0 and 1 are LinearLayouts, slots 2 to 8 are plain views
 * wrapped by ProgressViewBinding.bind, and slots 9 to 18 are the include bindings. The rebind
 * methods walk the ten include fields in one fixed order after this class's dirty flag, and never
 * touch the parent's section fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.common.widget.ProgressView;

public class DiagnosticsProgressBinding extends MainScreenBinding {

    /**
     * Twenty slots: 0 to 18 laid out as in DiagnosticsBinding, plus slot 19 for the view looked up
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"include_test_info", "include_application_info", "include_device_info", "include_network_info", "include_proxy", "include_card_encoder", "include_galvalia_pay", "include_multi_logon", "include_auto_logout", "include_hide_balance"}, new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18}, new int[]{net.galvalia.phoenix.R.layout.include_test_info, net.galvalia.phoenix.R.layout.include_application_info, net.galvalia.phoenix.R.layout.include_device_info, net.galvalia.phoenix.R.layout.include_network_info, net.galvalia.phoenix.R.layout.include_proxy, net.galvalia.phoenix.R.layout.include_card_encoder, net.galvalia.phoenix.R.layout.include_galvalia_pay, net.galvalia.phoenix.R.layout.include_multi_logon, net.galvalia.phoenix.R.layout.include_auto_logout, net.galvalia.phoenix.R.layout.include_hide_balance});
        // The ProgressView is found by id rather than by binding tag, which is why it gets the
        // extra slot after the includes.
        sViewsWithIds.put(net.galvalia.phoenix.R.id.progressView, 19);
    }

    /**
     * Slots 0 and 1. Their tags are cleared in the constructor, and nothing else in this class
     * uses them.
     */
    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    private final NumberToggleBinding numberToggleInclude;
    private final ProgressViewBinding testInfoInclude;
    private final SwitchCardBindingBase dalroLiaInclude;
    private final ProgressViewBinding applicationInfoInclude;
    private final SwitchBindingBase proxyInclude;
    private final ProgressViewBinding networkInfoInclude;
    private final SwitchBinding2 multiLogonInclude;
    private final SwitchBaseBinding zalroFenInclude;
    private final SwitchBaseBinding2 autoLogoutSwitch;
    private final ProgressViewBinding hideBalanceInclude;
    /**
     * sectionOne to sectionSeven alternate between include bindings and wrapped views: slot 10,
     * slot 3, slot 11, slot 4, slot 12, slot 5, slot 13.
     */
    private final ChannelSelectBinding sectionOne;
    private final ProgressViewBinding sectionTwo;
    private final TextSummaryBinding sectionThree;
    private final ProgressViewBinding sectionFour;
    private final SummaryBaseBinding sectionFive;
    private final ProgressViewBinding sectionSix;
    private final ProxySwitchBinding sectionSeven;
    /**
     * Starts with every bit set, so a bind is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public DiagnosticsProgressBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
    }

    private DiagnosticsProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // the included layouts are held in this class's own fields, not the parent's
        super(component, root, 10
                , (ProgressView) bindings[19]
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
        );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Each include binding is registered as contained right after it is stored, so all ten are
        // linked before invalidateAll runs at the end.
        this.numberToggleInclude = (NumberToggleBinding) bindings[9];
        setContainedBinding(this.numberToggleInclude);
        // Guarded because mapBindings leaves a slot null when no view fills it; the field then
        // stays null.
        this.testInfoInclude = bindings[6] != null ? ProgressViewBinding.bind((View) bindings[6]) : null;
        this.dalroLiaInclude = (SwitchCardBindingBase) bindings[14];
        setContainedBinding(this.dalroLiaInclude);
        this.applicationInfoInclude = bindings[7] != null ? ProgressViewBinding.bind((View) bindings[7]) : null;
        this.proxyInclude = (SwitchBindingBase) bindings[15];
        setContainedBinding(this.proxyInclude);
        this.networkInfoInclude = bindings[8] != null ? ProgressViewBinding.bind((View) bindings[8]) : null;
        this.multiLogonInclude = (SwitchBinding2) bindings[16];
        setContainedBinding(this.multiLogonInclude);
        this.zalroFenInclude = (SwitchBaseBinding) bindings[17];
        setContainedBinding(this.zalroFenInclude);
        this.autoLogoutSwitch = (SwitchBaseBinding2) bindings[18];
        setContainedBinding(this.autoLogoutSwitch);
        this.hideBalanceInclude = bindings[2] != null ? ProgressViewBinding.bind((View) bindings[2]) : null;
        this.sectionOne = (ChannelSelectBinding) bindings[10];
        setContainedBinding(this.sectionOne);
        this.sectionTwo = bindings[3] != null ? ProgressViewBinding.bind((View) bindings[3]) : null;
        this.sectionThree = (TextSummaryBinding) bindings[11];
        setContainedBinding(this.sectionThree);
        this.sectionFour = bindings[4] != null ? ProgressViewBinding.bind((View) bindings[4]) : null;
        this.sectionFive = (SummaryBaseBinding) bindings[12];
        setContainedBinding(this.sectionFive);
        this.sectionSix = bindings[5] != null ? ProgressViewBinding.bind((View) bindings[5]) : null;
        this.sectionSeven = (ProxySwitchBinding) bindings[13];
        setContainedBinding(this.sectionSeven);
        setRootTag(root);
        // Must come last, since it calls invalidateAll on each include field assigned above.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared before the includes run, so an invalidate that arrives mid-pass leaves the flag
        // set again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the five section includes first and then the five named includes;
        // hasPendingBindings and invalidateAll use this same order.
        ViewDataBinding.executeBindingsOn(this.numberToggleInclude);
        ViewDataBinding.executeBindingsOn(this.sectionOne);
        ViewDataBinding.executeBindingsOn(this.sectionThree);
        ViewDataBinding.executeBindingsOn(this.sectionFive);
        ViewDataBinding.executeBindingsOn(this.sectionSeven);
        ViewDataBinding.executeBindingsOn(this.dalroLiaInclude);
        ViewDataBinding.executeBindingsOn(this.proxyInclude);
        ViewDataBinding.executeBindingsOn(this.multiLogonInclude);
        ViewDataBinding.executeBindingsOn(this.zalroFenInclude);
        ViewDataBinding.executeBindingsOn(this.autoLogoutSwitch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first include reporting pending work; the wrapped plain views are never
        // checked.
        if (this.numberToggleInclude.hasPendingBindings()) {
            return true;
        }
        if (this.sectionOne.hasPendingBindings()) {
            return true;
        }
        if (this.sectionThree.hasPendingBindings()) {
            return true;
        }
        if (this.sectionFive.hasPendingBindings()) {
            return true;
        }
        if (this.sectionSeven.hasPendingBindings()) {
            return true;
        }
        if (this.dalroLiaInclude.hasPendingBindings()) {
            return true;
        }
        if (this.proxyInclude.hasPendingBindings()) {
            return true;
        }
        if (this.multiLogonInclude.hasPendingBindings()) {
            return true;
        }
        if (this.zalroFenInclude.hasPendingBindings()) {
            return true;
        }
        return this.autoLogoutSwitch.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as in DiagnosticsBinding: bit 10, just past the ten local field slots.
            mDirtyFlags = 1024;
        }
        // Only these ten fields are invalidated; the wrapped plain views carry no bindings to
        // invalidate.
        this.numberToggleInclude.invalidateAll();
        this.sectionOne.invalidateAll();
        this.sectionThree.invalidateAll();
        this.sectionFive.invalidateAll();
        this.sectionSeven.invalidateAll();
        this.dalroLiaInclude.invalidateAll();
        this.proxyInclude.invalidateAll();
        this.multiLogonInclude.invalidateAll();
        this.zalroFenInclude.invalidateAll();
        this.autoLogoutSwitch.invalidateAll();
        requestRebind();
    }
}
