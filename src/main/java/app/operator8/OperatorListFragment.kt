/*
 * Lists operators in a grid through OperatorSelectAdapter and reports a choice through the subject
 * returned by getOperatorSubject. The operators come from the constructor or from saved view
 * state. When neither gives a non-empty list, OperatorListPresenter.loadOperators is asked to load
 * them. Taps arrive from the adapter's operatorsSubject. With a non-empty list the chosen operator
 * is published and the screen goes back; otherwise the tap goes to deselectOperator. The list is
 * saved and restored through the view-state bundle under OPERATOR_LIST.
 */
package app.operator8

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.di.AppComponent
import app.bundlekey.OperatorBundleKey as OperatorListBundleKey
import app.databinding.ListProgressBinding
import app.operator.contract.OperatorListPresenter
import app.operator.contract.OperatorListView
import operator4.OperatorSelectAdapter
import kotlin.collections.ArrayList
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.BasePresenter

class OperatorListFragment() : BaseFragment<ListProgressBinding>(R.layout.view_operator_list), OperatorListView {
    /**
     * Null or empty means the presenter supplies the operators and taps are handled by
     * deselectOperator.
     */
    private var operators: ArrayList<Operator>? = null
    var operatorListPresenter: OperatorListPresenter? = null
    private val operatorSubject: io.reactivex.subjects.PublishSubject<Operator> = io.reactivex.subjects.PublishSubject.create()

    private fun setupRecyclerView(view: View) {
        binding!!.itemList.layoutManager = GridLayoutManager(view.context,
                view.resources.getInteger(R.integer.operator_list_grid_columns),
                RecyclerView.VERTICAL, false)

        binding!!.itemList.setHasFixedSize(true)

        binding!!.itemList.adapter = OperatorSelectAdapter()
        // The subscription is registered with addDisposable so it is tracked with the fragment's
        // other disposables.
        val subscription = (binding!!.itemList.adapter as OperatorSelectAdapter?)?.operatorsSubject?.subscribe { operator: Operator? ->
            onOperatorSelected(operator)
        }

        addDisposable(subscription)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupRecyclerView(view)
    }

    override fun onConfigLoaded(component: AppComponent?) {
        // A null component throws here.
        component!!.preferences.inject(this)
    }

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        // Without a non-empty list, or when the empty-list branch had no presenter, ask the presenter to load
        operators?.let { list ->
            if (list.isNotEmpty()) {
                showOperators(list as List<Operator>)
            } else {
                operatorListPresenter?.loadOperators()
            }
        } ?: operatorListPresenter?.loadOperators()
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return operatorListPresenter

    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // The restored list replaces the constructor's list and may be null.
        operators = savedViewState.getParcelableArrayList(OperatorListBundleKey.OPERATOR_LIST.value)
    }

    override fun showOperators(operators: List<Operator>) {
        (binding?.itemList?.adapter as OperatorSelectAdapter?).let { it ->
            it!!.setOperators(operators)
        }
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        (outState).putParcelableArrayList(OperatorListBundleKey.OPERATOR_LIST.value, operators)
        super.onSaveViewState(view, outState)
    }

    /**
     * Callers subscribe here to get operators chosen on this screen. Being a PublishSubject, it
     * delivers only choices made after subscribing.
     */
    fun getOperatorSubject(): io.reactivex.subjects.PublishSubject<Operator> {
        return operatorSubject
    }

    private fun onOperatorSelected(operator: Operator?) {
        // Records whether a branch handled the tap. It stays false when the list is null, or when
        // the list is non-empty but the operator is null, and both cases then go to
        // deselectOperator.
        var status = false;

        operators?.let {
            if (!it.isEmpty()) {
                operator?.let {
                    operatorSubject.onNext(it)
                    // Goes back only while an activity is attached; the operator has already been
                    // published either way.
                    activity?.let {
                        activity?.onBackPressed()
                    }
                    status = true
                }
            } else {
                deselectOperator(operator)
                status = true
            }
        }
        if (!status) {
            deselectOperator(operator)
        }
    }

    /**
     * Accepts null, which leaves the fragment in the same state as the no-argument constructor.
     */
    constructor(operators: ArrayList<Operator>?) : this() {
        this.operators = operators

    }

    override fun showEmptyState() {
        // resources is null while the fragment is not attached, so the error message is skipped.
        if (resources == null) {
            return
        }
        showError(resources!!.getString(R.string.operator_list_no_operators_found))
    }

}
