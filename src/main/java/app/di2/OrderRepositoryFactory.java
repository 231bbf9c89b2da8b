/*
 * Supplies a ReceiptPrinter from LoggingModule.provideLoggingService. It needs only the module, so
 * get() and the static provideOrderRepository do the same work.
 */
package app.di2;

import app.printing.ReceiptPrinter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OrderRepositoryFactory implements Provider {
  private final LoggingModule module;

  public OrderRepositoryFactory(LoggingModule module) {
    this.module = module;
  }

  public static OrderRepositoryFactory create(LoggingModule module) {
    return new OrderRepositoryFactory(module);
  }

  public static ReceiptPrinter provideOrderRepository(LoggingModule module) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideLoggingService());
  }

  @Override
  public ReceiptPrinter get() {
    return provideOrderRepository(module);
  }
}
