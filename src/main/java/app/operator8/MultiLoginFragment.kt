/*
 * Shows operators in a grid and reacts when one is tapped in the list adapter. The operators come
 * from the secondary constructor, from saved view state, or from the injected MultiLoginPresenter,
 * which answers through showOperators, showDefaultOperator or showEmptyState. With no given list,
 * a tapped operator opens an operator login fragment that carries the presenter's session. With a
 * given list, the tapped operator is published on operatorSubject and the screen goes back. The
 * list is saved and restored through the view-state bundle under OPERATOR_LIST.
 */
package app.operator8

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.di.AppComponent
import app.bundlekey.OperatorBundleKey
import app.databinding.RecyclerProgressBinding
import app.operator.contract.MultiLoginPresenter
import app.operator.contract.MultiLoginView
import operator4.OperatorListAdapter
import operator4.MultiLoginFragment as OperatorLoginFragment
import kotlin.collections.ArrayList
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.BasePresenter
import com.bluelinelabs.conductor.RouterTransaction

class MultiLoginFragment() : BaseFragment<RecyclerProgressBinding>(R.layout.view_multi_login_list), MultiLoginView {
    /**
     * Non-null only when passed to the secondary constructor or restored from state. Whether it is
     * empty decides which tap behaviour onOperatorSelected uses.
     */
    private var operators: ArrayList<Operator>? = null
    /**
     * Passed to OperatorListAdapter when the adapter is built; it is true only through the
     * secondary constructor.
     */
    private var preselected: Boolean = false

    var multiLoginPresenter: MultiLoginPresenter? = null
    /**
     * Receives operators chosen from a given list, just before the screen goes back.
     */
    private val operatorSubject: io.reactivex.subjects.PublishSubject<Operator> = io.reactivex.subjects.PublishSubject.create()

    private fun setupRecyclerView(view: View) {

        binding!!.recyclerView.layoutManager = GridLayoutManager(view.context,
                view.resources.getInteger(R.integer.operator_list_grid_columns),
                RecyclerView.VERTICAL, false)

        binding!!.recyclerView.setHasFixedSize(true)

        binding!!.recyclerView.adapter = OperatorListAdapter(preselected)
        // Taps from the adapter's operatorsSubject feed onOperatorSelected. The subscription is
        // registered with addDisposable so it is tracked with the fragment's others.
        val subscription = (binding?.recyclerView?.adapter as OperatorListAdapter?)?.operatorsSubject?.subscribe { operator: Operator? ->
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

    /**
     * A non-empty list from the constructor or restored state is shown directly; otherwise
     * multiLoginPresenter must already be injected or the !! throws.
     */
    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        operators?.let { list ->
            if (list.isNotEmpty()) {
                showOperators(list as List<Operator>)
                return
            }
        }
        multiLoginPresenter!!.loadOperators()
    }

    fun openOperatorList() {
        // Passes the stored list, which may be null, to updateOperators.
        updateOperators(operators)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.context_menu_multi_login, menu)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return multiLoginPresenter

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The device-status item calls hideSuccess and the operators item reopens the list.
            // super is still called, so the returned value comes from the base class.
            R.id.multi_login_device_status -> hideSuccess()

            R.id.multi_login_operators -> openOperatorList()

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // The restored list replaces any list set by the constructor and may be null.
        operators = savedViewState.getParcelableArrayList(OperatorBundleKey.OPERATOR_LIST.value)
    }

    override fun showOperators(operators: List<Operator>) {
        (binding!!.recyclerView.adapter as OperatorListAdapter?)?.let { it ->
            it.setOperators(operators)
            // multiLoginPresenter must be injected before operators are shown.
            it.setSession(multiLoginPresenter!!.session)
        }
    }

    override fun showDefaultOperator(operator: Operator) {
        showOperators(listOf(operator))
    }

    override fun onOperatorClicked(operator: Operator) {
        // Pushes the login fragment with the presenter's session; multiLoginPresenter must be set
        // or the !! throws.
        val fragment = OperatorLoginFragment(operator)
        fragment.setSession(multiLoginPresenter!!.session)
        router.pushController(RouterTransaction.with(fragment))
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        (outState).putParcelableArrayList(OperatorBundleKey.OPERATOR_LIST.value, operators)
        super.onSaveViewState(view, outState)
    }

    private fun onOperatorSelected(operator: Operator?) {
        // A null or empty list means browse mode: the tapped operator opens a login fragment, and
        // a null presenter just passes a null session. Otherwise a non-null operator is published,
        // and the fragment goes back even when the operator is null.
        if (operators.isNullOrEmpty()) {
            val fragment = OperatorLoginFragment(operator)
            fragment.setSession(multiLoginPresenter?.session)
            router.pushController(RouterTransaction.with(fragment))
        } else {
            operator?.let {
                operatorSubject.onNext(it)
            }
            activity?.onBackPressed()
        }
    }

    /**
     * Used when the operators are already known: it stores them, enables the options menu and
     * marks the adapter as preselected.
     */
    constructor(operators: ArrayList<Operator>) : this() {
        this.operators = operators
        setHasOptionsMenu(true)
        preselected = true
    }

    override fun showEmptyState() {
        // resources is null while the fragment is not attached, so the error is skipped rather
        // than read from missing resources.
        if (resources == null) {
            return
        }
        showError(resources!!.getString(R.string.operator_list_no_operators_found))
    }

}
