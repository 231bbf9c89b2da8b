/*
 * Hosts a three-tab dashboard whose tabs swap screens in a child navigation container and pass the
 * chosen tab to the session presenter. Both tab callbacks go through onTabReselected, which
 * records the position, notifies the presenter for tabs 0 and 1, and sets the child screen. When
 * the view is ready, an empty child stack makes the presenter reload sessions, while a filled
 * stack only re-highlights the saved tab with the listener detached. The session callbacks restyle
 * the tabs, toolbar and title only when the session theme matches the super wallet value.
 */
package app.dashboard3

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import auth3.LogoutHelper
import net.galvalia.phoenix.base.DrawerActivity
import bundle.BundleKey
import com.google.android.material.tabs.TabLayout
import app.databinding.DashboardTabsBinding
import app.di.AppComponent
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.storage.auth.dto.Session
import presenter.BasePresenter
import navigation.ListPresenter
import app.screen.createMultiLoginScreen as createBlankPicker
import app.screen.createEmptyOperators
import app.screen.createTicketScreen
import app.screen.createCategoryScreen as createTransactionScreen
import navigation.getCount
import navigation.isLoaded
import navigation.setScreen
import app.session2.SessionPresenter
import app.session2.SessionView
import app.constants2.WalletType
import app.ui.base.BaseFragment

class DashboardFragment: BaseFragment<DashboardTabsBinding>(R.layout.view_dashboard), SessionView, TabLayout.OnTabSelectedListener {

    companion object;

    /**
     * Filled by injection in onConfigLoaded; the later non-null assertions assume that call has
     * happened.
     */
    @Inject
    @JvmField
    var sessionPresenter: SessionPresenter? = null

    /**
     * Holds -1 until a tab is chosen or a saved state is restored. It is saved as is, so -1 can
     * round-trip through the bundle.
     */
    private var selectedTab = -1

    /**
     * Child router for the dashboard container. It is set in onViewCreated and must exist before
     * any tab callback or onViewReady.
     */
    private var listPresenter: ListPresenter? = null

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return sessionPresenter
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The router must be bound before addTabs attaches the listener, because any tab event
        // replaces a screen through it.
        listPresenter = getChildRouter(binding!!.containerDashboard)
        addTabs(view)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Routing new selections through the reselect handler means tapping the current tab
        // reloads its screen too.
        onTabReselected(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        selectedTab = tab.position
        // Tab 2 bypasses session selection; only positions 0 and 1 are passed to the presenter.
        if (selectedTab != 2) {
            sessionPresenter!!.selectSessionAt(selectedTab)
        }
        when (selectedTab) {
            0 -> listPresenter!!.setScreen(createTicketScreen())
            1 -> listPresenter!!.setScreen(createTransactionScreen())
            2 -> {
                // The screen for tab 2 depends on the global login flag at tap time, not on the
                // presenter's session.
                if (LogoutHelper.loggedIn) {
                    listPresenter!!.setScreen(createBlankPicker())
                } else {
                    listPresenter!!.setScreen(createEmptyOperators())
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // The presenter is told about logout and expiry on every onViewReady, before the stack
        // check below.
        sessionPresenter!!.onLogout()
        sessionPresenter!!.onSessionExpired()
        // A fresh child stack is filled by the presenter's session update. An existing one, such
        // as after returning to this fragment, keeps its screen, and only the tab indicator is
        // restored.
        if (!listPresenter!!.isLoaded) {
            sessionPresenter!!.onSessionsUpdated()
        } else {
            restoreTab(selectedTab)
        }
    }

    override fun onBackPressed() : Boolean {
        // Back is always consumed, and returning true stops the host from handling it. With
        // exactly one child screen nothing happens. If the router is null, the count compare is
        // false, so super still runs.
        if (!isListSingle()) {
            super.onBackPressed()
        }
        return true
    }

    private fun isListSingle(): Boolean {
        return listPresenter?.getCount() == 1
    }

    override fun onSessionLoaded(session: Session) {
        onSessionChanged(session)
    }

    override fun showSessionSwitch(session: Session?) {
        // equals with ignoreCase on a null theme returns false, so a null session leaves the
        // default look. Unselected text is very light grey, and the selected text and indicator
        // are white.
        if (session?.appTheme.equals(WalletType.SUPER_WALLET.value, true)) {
            val green = ContextCompat.getColor(view!!.context, R.color.superWalletGreen)
            binding!!.tabsDashboard.background = ColorDrawable(green)
            val grey = ContextCompat.getColor(view!!.context, R.color.veryLightGrey)
            binding!!.tabsDashboard.setTabTextColors(grey, ContextCompat.getColor(view!!.context, R.color.white))
            binding!!.tabsDashboard.setSelectedTabIndicatorColor(ContextCompat.getColor(view!!.context, R.color.white))
        }
    }

    override fun showSession(session: Session?) {
        // Only a DrawerActivity host gets the title, which is the app name, a space, then the
        // suffix string.
        if (session?.appTheme.equals(WalletType.SUPER_WALLET.value, true) && activity != null && activity is DrawerActivity) {
            val drawerActivity = activity as DrawerActivity
            drawerActivity.setActionBarTitle(drawerActivity.getString(R.string.app_name) + " " + drawerActivity.getString(R.string.superwallet_title_suffix))
        }
    }

    override fun showSessionDetails(session: Session?) {
        // The toolbar gets dark and light grey, and the host tab colours get dark grey with white.
        if (session?.appTheme.equals(WalletType.SUPER_WALLET.value, true) && activity != null && activity is DrawerActivity) {
            val grey = ContextCompat.getColor(view!!.context, R.color.superWalletDarkGrey)
            val lightGrey = ContextCompat.getColor(view!!.context, R.color.superWalletLightGrey)
            (activity as DrawerActivity).setToolbarColors(grey, lightGrey)
            (activity as DrawerActivity).setTabColors(grey, ContextCompat.getColor(view!!.context, R.color.white))
        }
    }

    override fun highlightSession(position: Int) {
        // An out-of-range position, including -1, yields a null tab, so nothing is selected. With
        // the listener attached this triggers a screen change.
        binding!!.tabsDashboard.getTabAt(position)?.select()
    }

    /**
     * The listener is detached around the selection so the restored tab is highlighted without
     * selectSessionAt or setScreen running again.
     */
    fun restoreTab(position: Int) {
        binding!!.tabsDashboard.removeOnTabSelectedListener(this)
        highlightSession(position)
        binding!!.tabsDashboard.addOnTabSelectedListener(this)
    }

    private fun addTabs(view: View) {
        // Tabs are added with selection off and before the listener is attached, so building them
        // fires no callbacks and loads no screen.
        binding!!.tabsDashboard.addTab(binding!!.tabsDashboard.newTab().setText(view.resources.getString(R.string.dashboard_tab_favourites)), false)
        binding!!.tabsDashboard.addTab(binding!!.tabsDashboard.newTab().setText(view.resources.getString(R.string.dashboard_tab_all)), false)
        binding!!.tabsDashboard.addTab(binding!!.tabsDashboard.newTab().setText(view.resources.getString(R.string.dashboard_tab_operators)), false)
        binding!!.tabsDashboard.addOnTabSelectedListener(this)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // A missing key restores tab 0, not the initial -1.
        this.selectedTab = savedViewState.getInt(BundleKey.SELECTED_TAB_INDEX.value, 0)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        outState.putInt(BundleKey.SELECTED_TAB_INDEX.value, this.selectedTab)
        super.onSaveViewState(view, outState)
    }
}
