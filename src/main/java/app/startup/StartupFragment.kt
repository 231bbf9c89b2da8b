/*
 * Decides on view creation whether to go on or ask for permissions, and starts the file logger
 * once all permissions are granted. canProceedToMain feeds three flags into
 * PermissionDeviceInfo.shouldRequestPermission: all permissions granted, any rationale to show,
 * and whether an earlier attempt happened. A true result calls clearFilters; a false one counts an
 * attempt and calls showCategories. onConfigLoaded hands the fragment to the router.
 */
package app.startup

import android.view.View
import app.ui.base.BaseFragment
import com.galvalia.kazangfilelogger.worker.Klogging
import app.databinding.RootOnlyBinding
import device.info.PermissionDeviceInfo
import app.di.AppComponent
import javax.inject.Inject
import net.galvalia.phoenix.R
import app.permission2.PermissionChecker
import presenter.BasePresenter
import startupcontract.StartupPresenter

class StartupFragment : BaseFragment<RootOnlyBinding>(R.layout.view_startup) {
    /**
     * Counts false results from canProceedToMain during this fragment instance's life; it stays
     * zero until the first one.
     */
    private var attemptCount = 0
    @JvmField
    var adapter: StartupPresenter? = null

    @Inject
    lateinit var klogging: Klogging

    private fun initLogging(permissionsGranted: Boolean) {
        // Nothing is logged or initialized while the view is null or any permission is missing.
        view
            ?.also { if (permissionsGranted) {klogging.initializeKlogger(it.context)} }
    }


    private fun canProceedToMain(): Boolean {
        // Throws if the fragment has no activity attached.
        val permissionsGranted = PermissionChecker.hasAllPermissions(activity!!.baseContext)
        initLogging(permissionsGranted)
        val hasRequiredPermission = hasAnyRequiredPermission()
        // False on the first check, true after any earlier showCategories branch.
        val hasNotRequestedPermission = attemptCount > 0
        return PermissionDeviceInfo.shouldRequestPermission(permissionsGranted, hasRequiredPermission, hasNotRequestedPermission)
    }

    private fun hasAnyRequiredPermission(): Boolean {
        // The return inside forEach leaves the whole method with true on the first permission
        // needing a rationale; if none does, forEach yields Unit and let maps it to false,
        // including for an empty list.
        return PermissionChecker.extendedPermissions.forEach {
            if (shouldShowRequestPermissionRationale(it)) {return true }
        }.let { false }
    }

    // On attach: moving on opens the next screen, which needs the attached router and activity.
    override fun onViewReady(view: View) {
        super.onViewReady(view)

        if(canProceedToMain()) {
            clearFilters()
        } else {
            attemptCount++
            showCategories()
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Throws if no component is supplied.
        appComponent!!.router.onFragment(this)
    }

    override fun getAdapter(): BasePresenter<*, *>? = adapter
}
