/*
 * Static helper that turns a given ErrorHandler into an ErrorReporter through
 * module.provideReceiptPresenter and rejects a null result.
 */
package app.di2;

import errors.ErrorHandler;

import errors.ErrorReporter;

import dagger.internal.Preconditions;

public final class ErrorReporterFactory {
  public static ErrorReporter provideErrorReporter(ErrorModule module, ErrorHandler model) {
    return Preconditions.checkNotNull(module.provideReceiptPresenter(model));
  }
}
