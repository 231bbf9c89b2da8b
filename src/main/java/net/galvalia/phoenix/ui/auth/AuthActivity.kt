/*
 * Redirects through SessionRedirect on every creation, passing this activity and the router
 * inherited from BaseActivity; redirectIfNotLoggedIn decides what happens next.
 */
package net.galvalia.phoenix.ui.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.BaseActivity
import navigation.ListPresenter
import app.ui.session.SessionRedirect

class AuthActivity : BaseActivity() {
    private val authFlow: SessionRedirect = SessionRedirect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAuth(this@AuthActivity, router)
    }

    fun initAuth(activity: AppCompatActivity, router: ListPresenter) {
        authFlow.redirectIfNotLoggedIn(activity, router)
    }
}
