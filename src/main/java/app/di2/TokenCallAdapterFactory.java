package app.di2;

import operator.device.DeviceApi;
import operator.device.DeviceView;

public final class TokenCallAdapterFactory implements ma.a_2 {
    /**
     * Static only; each call asks the module again and nothing is kept here.
     */
    public static DeviceView provideTokenCall(DashboardModule module, DeviceApi termiApi) {
        return z8.b_2.c(module.providePresenter(termiApi));
    }
}
