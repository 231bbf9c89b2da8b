/*
 * Builds the receipt model from a context and a subscribe/observe scheduler pair, and a presenter
 * around a given model, each as a new instance per call.
 */
package app.di2

import android.content.Context
import receipt.ReceiptModel
import receipt.ReceiptPresenter
import receipt.model.ReceiptModelImpl
import receipt.presenter.ReceiptPresenterImpl

class ReceiptModule {

  /**
   * Both schedulers share one type, so swapping them still compiles; they reach ReceiptModelImpl
   * in the declared order.
   */
  fun provideReceiptModel(applicationContext: Context, subscribeScheduler: io.reactivex.Scheduler, observeScheduler: io.reactivex.Scheduler): ReceiptModel {
    return ReceiptModelImpl(applicationContext, subscribeScheduler, observeScheduler)
  }

  fun provideReceiptPresenter(model: ReceiptModel): ReceiptPresenter {
    return ReceiptPresenterImpl(model)
  }
}
