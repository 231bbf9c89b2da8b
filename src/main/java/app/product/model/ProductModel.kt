package app.product.model

import session.SessionRepository

/**
 * The keypad screen's model: the session of the signed-in user.
 */
interface ProductModel : SessionRepository
