/*
 * Lists operators and handles add, edit and delete actions. The adapter exposes delete and edit
 * event streams, and setupList subscribes to both, with each subscription tracked through
 * addDisposable. A delete first asks for confirmation, then clears that operator's saved pin and
 * password preferences and tells the presenter. The presenter is injected in onConfigLoaded and is
 * asked to show loading once the controller is created.
 */
package app.operator3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alert.RxAlertDialog.AlertResult
import app.databinding.OperatorListBaseBinding
import app.di.AppComponent
import operator2.OperatorListView
import operator2.OperatorView
import app.operator4.OperatorAdapter
import app.ui.base.BaseFragment
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.BasePresenter
import java.util.Locale
import util.ViewUtils

class OperatorListFragment : BaseFragment<OperatorListBaseBinding>(R.layout.view_list_operator), OperatorListView {

    override fun getTitleResourceId(): Int
        = R.string.operator_list_title

    /**
     * A plain field so the injector can assign it.
     */
    @JvmField
    var presenter: OperatorView? = null

    /**
     * Null until onConfigLoaded has injected the presenter.
     */
    override fun getPresenter(): BasePresenter<*, *>? = presenter

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Hides the keyboard first, then hides the list.
        binding?.btnAdd?.setOnClickListener {
            ViewUtils.hideKeyboard(view)
            hideOperatorList()
        }

        setupList(view)
    }

    private fun setupList(view: View) {

        binding?.lstOperators?.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding?.lstOperators?.setHasFixedSize(true)
        binding?.lstOperators?.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
        binding?.lstOperators?.adapter = OperatorAdapter()

        (binding?.lstOperators?.adapter as OperatorAdapter?)?.deleteSubject?.let {
            // Delete events that arrive while resources is null are dropped without a dialog.
            addDisposable(it.subscribe { operator ->
                if (resources == null) return@subscribe
                // Uses Locale.ENGLISH for the message. A null username is formatted as "null". The
                // dialog subscription is tracked like the outer one.
                addDisposable(createConfirmDialog(view.context, String.format(Locale.ENGLISH,
                    resources!!.getString(R.string.operator_list_delete_confirmation), operator?.username),
                    resources!!.getString(R.string.positive_button_text),
                    resources!!.getString(R.string.negative_button_text))?.subscribe { result ->
                    if (result == AlertResult.POSITIVE_CLICK) {
                        // Only a positive click with a non-null operator deletes anything.
                        if (operator != null) {
                            // Drop the stored credentials of the removed operator
                            val prefs = view.context.getSharedPreferences("PhoenixPreferences", Context.MODE_PRIVATE)
                            val editor = prefs.edit()
                            // Keys are the username plus a suffix, so user "ann" gives "ann_pin"
                            // and "ann_pwd".
                            editor.remove(operator.username + "_pin")
                            editor.remove(operator.username + "_pwd")
                            // apply() writes the change to disk asynchronously.
                            editor.apply()
                            // The presenter is told only after the preference edits have been
                            // queued.
                            presenter?.removeOperator(operator)
                        }
                    }
                })

            })
        }

        (binding?.lstOperators?.adapter as OperatorAdapter?)?.editSubject?.let {
            // Each edit event selects the tapped operator.
            addDisposable(it.subscribe { operator ->
                selectOperator(operator)
            })
        }
    }

    /**
     * An empty list shows an error but is still passed to the adapter, which then receives zero
     * rows.
     */
    override fun showOperators(operators: List<Operator>) {
        if (operators.isEmpty()) {
            // Throws if the fragment has no activity.
            showError(activity!!.getString(R.string.operator_list_no_operators_found))
        }
        (binding?.lstOperators?.adapter as OperatorAdapter?)?.setOperators(operators)
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Fills the presenter field from the preferences component.
        appComponent!!.preferences.inject(this)
    }

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        // Runs after base setup, and does nothing while the presenter is null.
        presenter?.showLoading()
    }
}
