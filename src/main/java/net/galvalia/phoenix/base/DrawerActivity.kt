package net.galvalia.phoenix.base

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.base.BaseActivity
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.google.android.material.navigation.NavigationView
import net.galvalia.phoenix.R

/**
 * BaseActivity with a navigation drawer: the screens show in the main container, and the drawer
 * header shows the user, the account number and the balance. The action bar's home button opens
 * the drawer; its subtitle carries the balance.
 */
open class DrawerActivity : BaseActivity() {

    lateinit var drawerLayout: DrawerLayout
        private set

    lateinit var navigationView: NavigationView
        private set

    private lateinit var usernameText: TextView
    private lateinit var accountNumberText: TextView
    private lateinit var balanceText: TextView

    /** Colour of the action bar's title and subtitle, once setToolbarColors has set one. */
    private var toolbarTextColor: Int? = null

    override fun createContainer(): ViewGroup {
        val container = ChangeHandlerFrameLayout(this)
        navigationView = NavigationView(this)
        navigationView.addHeaderView(createHeader())
        navigationView.inflateMenu(R.menu.drawer)
        navigationView.setNavigationItemSelectedListener { closeDrawer(); onDrawerItemSelected(it) }
        drawerLayout = DrawerLayout(this)
        drawerLayout.addView(container, DrawerLayout.LayoutParams(MATCH, MATCH))
        drawerLayout.addView(navigationView, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MATCH, Gravity.START))
        setContentView(drawerLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawerArrowDrawable(this))
        return container
    }

    private fun createHeader(): LinearLayout {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val header = LinearLayout(this)
        header.orientation = LinearLayout.VERTICAL
        header.setPadding(padding, padding, padding, padding)
        usernameText = TextView(this)
        accountNumberText = TextView(this)
        balanceText = TextView(this)
        header.addView(usernameText)
        header.addView(accountNumberText)
        header.addView(balanceText)
        return header
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            openDrawer()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open drawer is closed first; the next back press goes to the screens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    fun setBalance(balance: String?) {
        balanceText.text = balance
    }

    fun setAccountNumber(accountNumber: String?) {
        accountNumberText.text = accountNumber
    }

    fun setUsername(username: String?) {
        usernameText.text = username
    }

    fun setBalanceSubtitle(subTitle: String) {
        supportActionBar?.subtitle = colored(subTitle)
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = colored(title)
    }

    /** Shows or hides the drawer item with this id; an id the drawer menu lacks is ignored. */
    fun setDrawerItemVisible(itemId: Int, visible: Boolean) {
        navigationView.menu.findItem(itemId)?.isVisible = visible
    }

    /** Closes the drawer and clears the user, account, balance and balance subtitle. */
    fun resetDrawer() {
        closeDrawer()
        setUsername(null)
        setAccountNumber(null)
        setBalance(null)
        supportActionBar?.subtitle = null
    }

    /** A drawer item was picked (the drawer is already closing); true when it was handled. */
    protected open fun onDrawerItemSelected(item: MenuItem): Boolean = false

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    /** Ends the current flow: every screen above the root one is closed. */
    fun finishFlow() {
        router.popToRoot()
    }

    fun navigateBack() {
        onBackPressed()
    }

    fun setToolbarColors(backgroundColor: Int, textColor: Int) {
        toolbarTextColor = textColor
        supportActionBar?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        supportActionBar?.title?.let { supportActionBar?.title = colored(it) }
        supportActionBar?.subtitle?.let { supportActionBar?.subtitle = colored(it) }
    }

    /** Colours the drawer items: the checked one in selectedColor, the others in normalColor. */
    fun setTabColors(normalColor: Int, selectedColor: Int) {
        val colors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(selectedColor, normalColor))
        navigationView.itemTextColor = colors
        navigationView.itemIconTintList = colors
    }

    private fun colored(text: CharSequence): CharSequence {
        val color = toolbarTextColor ?: return text
        val spannable = SpannableString(text.toString())
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
