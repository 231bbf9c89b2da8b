/*
 * Builds the app.login5 LoginPresenter from a Context, a LoginService and a FileDownloader with
 * AuthModule.provideAuthPresenter; ProvideLoginService and ProvideFileDownloaderFactory supply
 * objects of those types.
 */
package app.di3;

import android.content.Context;
import app.login5.LoginPresenter;
import app.login5.LoginService;
import download.FileDownloader;

public final class ProvideLoginPresenter {

  public static LoginPresenter provideLoginPresenter(
      AuthModule instance, Context context, LoginService accountStorage, FileDownloader deviceStorage) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAuthPresenter(context, accountStorage, deviceStorage));
  }
}
