/*
 * Supplies an int taken from module.getWriteTimeout for a Context that comes from contextProvider.
 * get() boxes the value to Integer to satisfy the Provider contract.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

public final class ContextIntFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ContextIntFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextIntFactory create(NetworkModule module,
                                         Provider<Context> contextProvider) {
    return new ContextIntFactory(module, contextProvider);
  }

  /**
   * There is no null check here, unlike the other provide methods, because a primitive int cannot
   * be null.
   */
  public static int provideContextInt(NetworkModule module, Context context) {
    return module.getWriteTimeout(context);
  }

  @Override
  public Integer get() {
    return provideContextInt(module, contextProvider.get());
  }
}
