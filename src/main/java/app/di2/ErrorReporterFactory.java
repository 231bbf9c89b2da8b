package app.di2;

import errors.ErrorHandler;

import errors.ErrorReporter;

import checks.Checks;

public final class ErrorReporterFactory {
  /**
   * Wraps an existing ErrorHandler through module.provideReceiptPresenter.
   */
  public static ErrorReporter provideErrorReporter(ErrorModule module, ErrorHandler model) {
    return Checks.checkNotNull(module.provideReceiptPresenter(model));
  }
}
