package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Proxy row: host, port and switch.
 */
public abstract class ProxySwitchBinding extends ViewDataBinding {

    @NonNull
    public final TextView lblProxyHost;
    @NonNull
    public final TextView lblProxyPort;
    @NonNull
    public final SwitchCompat switchProxyEnabled;

    protected ProxySwitchBinding(Object bindingComponent, View root, int localFieldCount, TextView lblProxyHost, TextView lblProxyPort, SwitchCompat switchProxyEnabled) {
        super(bindingComponent, root, localFieldCount);
        this.lblProxyHost = lblProxyHost;
        this.lblProxyPort = lblProxyPort;
        this.switchProxyEnabled = switchProxyEnabled;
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
