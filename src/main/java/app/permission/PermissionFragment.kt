/*
 * Walks the user through granting the draw-over-other-apps setting and then the runtime
 * permissions from PermissionChecker.basicPermissions, then pops itself off the router. Tapping
 * the confirm button starts the chain. requestOverlayPermission opens the system overlay settings
 * with request code 1 when the setting is missing, and onActivityResult checks again when the user
 * returns. The runtime request uses code 2, and onRequestPermissionsResult pops the screen when
 * every result is granted; app-store builds also pop it after any result. The presenter is
 * injected in onConfigLoaded and must be set before a back press or onViewReady, which dereference
 * it with !!.
 */
package app.permission

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import app.core.AppConfig
import app.databinding.ButtonPanelBindingBase
import app.di.AppComponent
import app.permission2.PermissionChecker
import app.ui.base.BaseFragment
import contract.PermissionPresenter
import contract.PermissionView
import javax.inject.Inject
import net.galvalia.phoenix.R
import presenter.BasePresenter
import util.ViewUtils

class PermissionFragment : BaseFragment<ButtonPanelBindingBase>(R.layout.view_permission), PermissionView {

    @JvmField
    @Inject
    var permissionPresenter: PermissionPresenter? = null

    override fun onBackPressed(): Boolean {
        // Back works normally only while the presenter reports a pending request, or on app-store
        // builds. Otherwise the rationale dialog is shown and returning true consumes the press.
        return if (permissionPresenter!!.hasPendingRequest() || AppConfig.isAppStore())
            super.onBackPressed()
        else {
            showPermissionRationale()
            true
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding!!.confirmButton.setOnClickListener(::onGrantClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is the overlay settings screen. If the user returns without granting it, the
        // screen is opened again, so the runtime request is reached only once the overlay is
        // allowed.
        if (requestCode == 1) {
            var hasOverlayPermission = true
            // Below API 23 the overlay check is skipped and the flag stays true, so the code goes
            // straight to the runtime permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
                requestOverlayPermission()
                hasOverlayPermission = false
            }
            if (hasOverlayPermission) {
                requestRequiredPermissions()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Both steps run on every result. The second one navigates on app-store builds even when
        // some permissions were denied.
        handleOverlayResult(requestCode, grantResults)
        checkOverlayPermission()
    }

    override fun onViewReady(content: View) {
        super.onViewReady(content)
        permissionPresenter!!.onViewReady()

        // App-store builds show the second step and hide the third, and other builds do the
        // reverse.
        binding!!.progressSecond.root.visibility = if (AppConfig.isAppStore()) View.VISIBLE else View.GONE
        binding!!.secondPanel.root.visibility = if (AppConfig.isAppStore()) View.VISIBLE else View.GONE
        binding!!.progressThird.root.visibility = if (AppConfig.isAppStore()) View.GONE else View.VISIBLE
        binding!!.thirdPanel.root.visibility = if (AppConfig.isAppStore()) View.GONE else View.VISIBLE
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    private fun checkOverlayPermission() {
            if (AppConfig.isAppStore()) {
                navigateNext()
            }
    }

    private fun onGrantClick(v: View) {
        ViewUtils.pulse(v)
            requestOverlayPermission()
    }

    /**
     * Any DENIED entry fails. For example, [GRANTED, DENIED] gives false, while an empty array (a
     * cancelled request) gives true.
     */
    private fun allPermissionsGranted(permissions: IntArray): Boolean {
        for (permission in permissions) {
            if (permission == PackageManager.PERMISSION_DENIED) return false
        }

        return true
    }

    private fun getRequiredPermissions(): Array<String> {
        val checker = PermissionChecker
        return checker.basicPermissions
    }

    private fun showPermissionRationale() {
        // Needs the fragment's view to exist, which holds while a back press reaches this screen.
        val context = view!!.context

        val title = context.resources.getString(R.string.permissions_request_title)
        val message = context.resources.getString(R.string.permissions_request_explanation)

        // The positive button has no listener, so OK only dismisses the dialog and the user stays
        // on this screen.
        val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(view!!.context.getString(R.string.positive_button_text), null)

        dialogBuilder.show()
    }

    private fun handleOverlayResult(requestCode: Int, permissions: IntArray) {
        // Code 2 is the one passed in requestPermissions, so results from any other request are
        // ignored here.
        if (requestCode == 2 && allPermissionsGranted(permissions)) {
            navigateNext()
        }
    }

    private fun requestOverlayPermission() {
        var hasOverlayPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
            // The settings screen opens on the net.galvalia.phoenix package entry, and its result
            // comes back through onActivityResult with code 1.
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:net.galvalia.phoenix")), 1)
            hasOverlayPermission = false
        }
        if (hasOverlayPermission) {
            requestRequiredPermissions()
        }
    }

    private fun requestRequiredPermissions() {
            requestPermissions(getRequiredPermissions())
    }

    override fun navigateNext() {
        // All granted: back to the screen that asked for them, which then moves on.
        router.popController(this)
    }

    private fun requestPermissions(permissions: Array<String>) {
        // Request code 2 is matched in handleOverlayResult.
        requestPermissions(permissions, 2)
    }

    override fun getTitleResourceId(): Int {
        return R.string.permission_title
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return permissionPresenter
    }

    companion object
}
