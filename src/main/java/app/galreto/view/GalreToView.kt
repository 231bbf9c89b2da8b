/*
 * Declares a view contract that adds nothing to SessionRepository.
 */
package app.galreto.view

import session.SessionRepository

interface GalreToView : SessionRepository{
}
