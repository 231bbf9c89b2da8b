package app.product.model

import lottocontract.PlayLottoContract
import session.SessionRepository

/**
 * The lotto boards' model (OrderModule.provideProductModel): plays the boards of the lotto summary
 * for the session of the signed-in user.
 */
interface ProductModel : SessionRepository, PlayLottoContract
