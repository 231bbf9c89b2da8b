package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Dashboard: the tab strip and the container the selected tab fills.
 */
public abstract class DashboardTabsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerDashboard;
    @NonNull
    public final TabLayout tabsDashboard;

    protected DashboardTabsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerDashboard, TabLayout tabsDashboard) {
        super(bindingComponent, root, localFieldCount);
        this.containerDashboard = containerDashboard;
        this.tabsDashboard = tabsDashboard;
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
