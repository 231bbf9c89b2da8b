/*
 * Declares a presenter contract typed to the base view and IntroView.
 */
package app.support2

import presenter.BasePresenter

interface IntroPresenter: BasePresenter<app.ui.base.BaseView, IntroView> {
}
