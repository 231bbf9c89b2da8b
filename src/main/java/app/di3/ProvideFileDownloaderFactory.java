/*
 * Supplies FileDownloader instances in two ways: the static provideFileDownloader calls
 * NetworkModule.provideNetworkModel directly, while an instance built by create or the constructor
 * holds Providers and resolves them on each get(). Its dependencies are therefore fetched at get()
 * time, not when the factory is made.
 */
package app.di3;

import download.FileDownloader;
import io.reactivex.Scheduler;
import okhttp3.OkHttpClient;

public final class ProvideFileDownloaderFactory implements javax.inject.Provider<FileDownloader> {

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static ProvideFileDownloaderFactory create(
      NetworkModule factory, javax.inject.Provider<OkHttpClient> viewModel,
      javax.inject.Provider<Scheduler> ioScheduler, javax.inject.Provider<Scheduler> mainScheduler) {
    return new ProvideFileDownloaderFactory(factory, viewModel, ioScheduler, mainScheduler);
  }

  public static  FileDownloader provideFileDownloader(NetworkModule instance,
      OkHttpClient viewModel, Scheduler ioScheduler, Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideNetworkModel(viewModel, ioScheduler, mainScheduler));
  }
  private final NetworkModule factory;

  private final javax.inject.Provider<OkHttpClient> viewModel;


  private final javax.inject.Provider<Scheduler> ioScheduler;


  private final javax.inject.Provider<Scheduler> mainScheduler;
  public ProvideFileDownloaderFactory(
      NetworkModule factory, javax.inject.Provider<OkHttpClient> viewModel,
      javax.inject.Provider<Scheduler> ioScheduler, javax.inject.Provider<Scheduler> mainScheduler) {
    this.factory = factory;
    this.viewModel = viewModel;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  /**
   * Each call asks every Provider afresh and calls the module again, so whether the same
   * FileDownloader comes back depends on those Providers and on the module; a null from the module
   * throws NullPointerException.
   */
  @Override
  public FileDownloader get() {
    return provideFileDownloader(factory, viewModel.get(), ioScheduler.get(), mainScheduler.get());
  }
}
