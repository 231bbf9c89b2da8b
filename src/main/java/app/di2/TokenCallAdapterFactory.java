/*
 * Builds a DeviceView from a DeviceApi via DashboardModule.providePresenter; a null result throws
 * NullPointerException.
 */
package app.di2;

import operator.device.DeviceApi;
import operator.device.DeviceView;

public final class TokenCallAdapterFactory {
    public static DeviceView provideTokenCall(DashboardModule module, DeviceApi termiApi) {
        return dagger.internal.Preconditions.checkNotNull(module.providePresenter(termiApi));
    }
}
