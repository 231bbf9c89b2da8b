/*
 * Static helper that builds an ErrorHandler from module.provideReceiptModel, passing the context
 * and both schedulers in the same order. A null result throws a NullPointerException.
 */
package app.di2;

import android.content.Context;

import errors.ErrorHandler;

import io.reactivex.Scheduler;

import dagger.internal.Preconditions;

public final class ErrorHandlerFactory {
  public static ErrorHandler provideErrorHandler(ErrorModule module, Context context,
                                                 Scheduler observeScheduler,
                                                 Scheduler subscribeScheduler) {
    return Preconditions.checkNotNull(module.provideReceiptModel(context, observeScheduler, subscribeScheduler));
  }
}
