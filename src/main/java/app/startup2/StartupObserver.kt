package app.startup2

import app.support2.UserIntroductionFragment

/**
 * Fills the introduction screen's injected members.
 */
interface StartupObserver {
    fun addListener(fragment: UserIntroductionFragment)
}
