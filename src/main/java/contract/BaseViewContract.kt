package contract

import app.ui.base.BaseView

/** The view contract of the product-execute screens: a BaseView with nothing added. */
interface BaseViewContract : BaseView
