package app.product.model

import lottobase.LottoPresenter

/** The lotto summary's presenter (OrderModule.provideProductPresenter) under its module's name. */
interface ProductPresenter : LottoPresenter
