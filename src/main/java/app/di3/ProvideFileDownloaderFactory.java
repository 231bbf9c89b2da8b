package app.di3;

import download.FileDownloader;
import io.reactivex.Scheduler;
import network.ViewModel;

public final class ProvideFileDownloaderFactory implements ma.a_2<FileDownloader> {

  /**
   * Equivalent to the constructor. No get() is called on the arguments until this class's get()
   * runs.
   */
  public static ProvideFileDownloaderFactory create(
      NetworkModule factory, ma.a_2<ViewModel> viewModel,
      ma.a_2<Scheduler> ioScheduler, ma.a_2<Scheduler> mainScheduler) {
    return new ProvideFileDownloaderFactory(factory, viewModel, ioScheduler, mainScheduler);
  }

  public static  FileDownloader provideFileDownloader(NetworkModule instance,
      ViewModel viewModel, Scheduler ioScheduler, Scheduler mainScheduler) {
    return z8.b_2.c(instance.provideNetworkModel(viewModel, ioScheduler, mainScheduler));
  }
  private final NetworkModule factory;

  private final ma.a_2<ViewModel> viewModel;


  private final ma.a_2<Scheduler> ioScheduler;


  private final ma.a_2<Scheduler> mainScheduler;
  public ProvideFileDownloaderFactory(
      NetworkModule factory, ma.a_2<ViewModel> viewModel,
      ma.a_2<Scheduler> ioScheduler, ma.a_2<Scheduler> mainScheduler) {
    this.factory = factory;
    this.viewModel = viewModel;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public FileDownloader get() {
    // Every call invokes get() on viewModel, ioScheduler and mainScheduler in that order, then
    // calls the module again. The two Scheduler fields share a type, so only position keeps them
    // apart.
    return provideFileDownloader(factory, viewModel.get(), ioScheduler.get(), mainScheduler.get());
  }
}
