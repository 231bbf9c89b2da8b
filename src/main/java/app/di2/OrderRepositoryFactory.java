package app.di2;

import app.printing.ReceiptPrinter;

import inject.Provider;

import checks.Checks;

/**
 * Has no provider inputs. Every get() calls module.provideLoggingService directly.
 */
public final class OrderRepositoryFactory implements Provider {
  private final OrderModule module;

  public OrderRepositoryFactory(OrderModule module) {
    this.module = module;
  }

  public static OrderRepositoryFactory create(OrderModule module) {
    return new OrderRepositoryFactory(module);
  }

  /**
   * The module call takes no arguments.
   */
  public static ReceiptPrinter provideOrderRepository(OrderModule module) {
    return Checks.checkNotNull(module.provideLoggingService());
  }

  @Override
  public ReceiptPrinter get() {
    return provideOrderRepository(module);
  }
}
