/*
 * Shows an account's journal history as a paged, filterable list and keeps it in step with the
 * presenter injected as journalRepository. Requests go out through loadHistory with the account,
 * product, page index, date range and type filter. Results come back through showJournalEntries,
 * which appends them to journalEntries and hands the whole list to the adapter. The scroll
 * listener asks for the next page near the list's end, while a search or a pending refresh clears
 * the adapter and starts again at page zero. A timer flag marks the list stale, and the filters,
 * page index and loaded entries are written to and read back from the saved view state under
 * JournalBundleKey keys.
 */
package ui.accounthistory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.constants2.BundleKey
import androidx.transition.TransitionManager
import app.databinding.BookingFormBindingBase
import app.di.AppComponent
import app.account.history.AccountHistoryListView
import app.account.history.AccountHistoryView
import app.accounthistory.JournalEntryAdapter
import journalfilter.JournalBundleKey
import journalfilter.JournalTypeFilter
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.account_history.dto.JournalEntry
import presenter.BasePresenter
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import util.ViewUtils

class AccountHistoryFragment : BaseFragment<BookingFormBindingBase>, AccountHistoryListView {

  @Inject
  @JvmField
  var journalRepository: AccountHistoryView? = null

  @Inject
  @JvmField
  var journalAdapter: JournalEntryAdapter? = null

  /**
   * Every page received so far, in arrival order; showJournalEntries appends here and passes the
   * whole list to the adapter, and onSaveViewState stores it.
   */
  private var journalEntries = ArrayList<JournalEntry>()
  /**
   * Read with Bundle.getLong, which yields 0 when the key is missing, so it is not null after
   * construction and the !! uses below hold.
   */
  private var productId: Long? = null
  private var accountId: String? = null
  private var startDateFilter: String? = null
  private var endDateFilter: String? = null
  private var journalTypeFilter: JournalTypeFilter? = JournalTypeFilter.All
  private var currentPage: Int = 0
  private var filterMenu: PopupMenu? = null
  /**
   * Set after a non-empty page arrives or a search starts, and cleared as soon as the next page is
   * requested, so a burst of scroll events sends only one request per page.
   */
  private var hasPendingLoad: Boolean = false
  var scrollRange: Int = 0
  var scrollBottom: Int = 0
  /**
   * Keeps the largest scrollBottom seen; nothing here ever lowers it.
   */
  var previousScrollBottom: Int = 0
  var hasNextPage: Boolean = false
  /**
   * Written on the timer's background thread and read in the scroll callback on the UI thread,
   * hence an atomic flag rather than a plain Boolean.
   */
  private val refreshRequested: AtomicBoolean = AtomicBoolean()
  /**
   * One timer is shared by every scheduleRefreshTimer call, and each call queues another one-shot
   * task on it.
   */
  private val refreshTimer: Timer = Timer()

  constructor(bundle: Bundle) : super(R.layout.view_account_history) {
    this.productId = bundle.getLong(BundleKey.PRODUCT_ID.value)
    this.accountId = bundle.getString(BundleKey.ACCOUNT_ID.value)
  }

  override fun isEmpty() = journalAdapter!!.isEmpty()

  override fun onViewReady(view: View) {
    super.onViewReady(view)

    // Page zero is requested with a null journal reference only when no entries are held, so a
    // view that already has entries does not fetch them again.
    if (journalEntries.isEmpty()) {
      journalRepository!!.loadHistory(
        accountId,
        productId!!,
        currentPage,
        startDateFilter,
        endDateFilter,
        journalTypeFilter!!.value,
        null
      )
    }

    setupRecyclerView()
    setupFilterMenu()
    scheduleRefreshTimer()
    setupClickListeners()
  }

  /**
   * Swaps the date-and-type editor with the read-only header inside an animated transition;
   * closing the editor copies the inputs into the header labels.
   */
  private fun toggleEditMode() {
    if (binding!!.editDateLayout.visibility == View.VISIBLE) {

      TransitionManager.beginDelayedTransition(binding!!.historyHeaderContainer, androidx.transition.AutoTransition())
      binding!!.editDateLayout.visibility = View.GONE
      binding!!.historyHeaderLabelLayout.visibility = View.VISIBLE
      updateFilterLabels()
    } else {

      TransitionManager.beginDelayedTransition(binding!!.historyHeaderContainer, androidx.transition.AutoTransition())
      binding!!.editDateLayout.visibility = View.VISIBLE
      binding!!.historyHeaderLabelLayout.visibility = View.GONE
    }
  }

  private fun setupRecyclerView() {
    // The adapter takes getAccountNumberInput as its currency symbol, and the same value is passed
    // on when a receipt is opened.
    journalAdapter!!.setCurrencySymbol(journalRepository!!.getAccountNumberInput())
    binding!!.journalRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding!!.journalRecyclerView.adapter = journalAdapter
    binding!!.journalRecyclerView.setHasFixedSize(true)

    // Each tapped entry's reference opens its receipt; the subscription goes to addDisposable,
    // which keeps it for the base class.
    journalAdapter!!.clickSubject.subscribe { journalReference -> loadJournalByReference(journalReference) }
      .run(::addDisposable)

    binding!!.journalRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        scrollRange = recyclerView.computeVerticalScrollRange()
        scrollBottom = recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent()
        // A page holds 20 entries; only a full last page can be followed by another one
        hasNextPage = journalAdapter!!.size == ((currentPage + 1) * 20)

        // Reaching the very top of the list is the only trigger for the timed refresh.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
          reloadIfRefreshRequested()
        }

        // Load the next page once the list is scrolled close to its end
        if (hasPendingLoad && ((scrollRange - scrollBottom) < 2000) && hasNextPage) {
          hasPendingLoad = false
          currentPage += 1
          // Follow-up pages send the adapter's firstJournalReference, while first-page loads send
          // null.
          if (!journalAdapter!!.isEmpty()) {
            journalRepository!!.loadHistory(
              accountId,
              productId!!,
              currentPage,
              startDateFilter,
              endDateFilter,
              journalTypeFilter!!.value,
              journalAdapter!!.firstJournalReference
            )
          }
        }

        if (previousScrollBottom < scrollBottom) {
          previousScrollBottom = scrollBottom
        }
      }
    })
  }

  private fun setupFilterMenu() {
    // Builds one menu item per JournalTypeFilter constant, labelled with its displayValue and
    // anchored to the type input, which starts out showing All.
    filterMenu = PopupMenu(activity, binding!!.journalFilterTypesInput)
    for (filter in JournalTypeFilter.values()) {
      filterMenu!!.menu.add(filter.displayValue)
    }
    filterMenu!!.setOnMenuItemClickListener { menuItem -> onFilterItemSelected(menuItem) }
    binding!!.journalFilterTypesInput.setText(JournalTypeFilter.All.displayValue)
  }

  /**
   * Stores the filter matched from the item's title; no load starts here, so the new filter takes
   * effect only on the next search or refresh.
   */
  private fun onFilterItemSelected(menuItem: MenuItem): Boolean {
    binding!!.journalFilterTypesInput.setText(menuItem.toString())
    journalTypeFilter = JournalTypeFilter.fromDisplayValue(menuItem.title.toString())
    return false
  }

  // After 20 seconds, scrolling back to the top reloads the first page
  private fun scheduleRefreshTimer() {
    refreshTimer.schedule(object : TimerTask() {
      override fun run() {
        refreshRequested.set(true)
      }
    }, 20000L)
  }

  private fun setupClickListeners() {
    binding!!.startDateInput.setOnClickListener { onControlClicked(it) }
    binding!!.endDateInput.setOnClickListener { onControlClicked(it) }
    binding!!.btnSearch.setOnClickListener { onControlClicked(it) }
    binding!!.btnEdit.setOnClickListener { onControlClicked(it) }
    binding!!.journalFilterTypesInput.setOnClickListener { onControlClicked(it) }
  }

  /**
   * Hides the keyboard first, then routes by view id; ids not listed are ignored.
   */
  private fun onControlClicked(control: View) {
    ViewUtils.hideKeyboard(control)

    when (control.id) {
      R.id.startDateInput -> {
        onStartDateClicked(control)
      }
      R.id.endDateInput -> {
        onEndDateClicked(control)
      }
      R.id.btnSearch -> {
        onSearchClicked(control)
      }
      R.id.btnEdit -> {
        onEditClicked(control)
      }
      R.id.journalFilterTypesInput -> {
        onFilterClicked(control)
      }
    }
  }

  private fun onEndDateClicked(view: View) {
    // The end date input is handled with the current start date text passed along; the end date
    // itself is read only when a search runs.
    journalRepository!!.setInputText(binding!!.endDateInput, binding!!.startDateInput.text.toString())
  }

  private fun onStartDateClicked(view: View) {
    journalRepository!!.setInputText(binding!!.startDateInput, null)
    startDateFilter = binding!!.startDateInput.text.toString()
  }

  /**
   * Resets the page index and the refresh flag, clears the adapter, reloads from page zero with
   * the current inputs, restarts the refresh timer and closes the editor.
   */
  private fun onSearchClicked(view: View) {
    endDateFilter = binding!!.endDateInput.text.toString()
    startDateFilter = binding!!.startDateInput.text.toString()
    currentPage = 0
    journalAdapter!!.clear()

    journalRepository!!.loadHistory(
      accountId,
      productId!!,
      currentPage,
      startDateFilter,
      endDateFilter,
      journalTypeFilter!!.value,
      null
    )
    // Re-arms paging so the new result set can be scrolled further once it arrives.
    hasPendingLoad = true
    refreshRequested.set(false)

    scheduleRefreshTimer()
    toggleEditMode()
  }

  private fun onEditClicked(view: View) {
    toggleEditMode()
  }

  private fun onFilterClicked(view: View) {
    filterMenu!!.show()
  }

  private fun loadJournalByReference(journalReference: String) {
    showJournalReceipt(productId!!, journalReference, journalRepository!!.getAccountNumberInput())
  }

  /**
   * Acts at most once per raised flag: the flag is cleared before page zero is requested again
   * with the filters already in force.
   */
  private fun reloadIfRefreshRequested() {
    if (refreshRequested.get()) {
      refreshRequested.set(false)
      currentPage = 0
      journalAdapter!!.clear()
      journalRepository!!.loadHistory(
        accountId,
        productId!!,
        currentPage,
        startDateFilter,
        endDateFilter,
        journalTypeFilter!!.value,
        null
      )
    }
  }

  /**
   * Copies only non-empty inputs into the header labels, so an empty input leaves the previous
   * label text in place.
   */
  private fun updateFilterLabels() {
    if (binding!!.endDateInput.text.toString().isNotEmpty()) {
      binding!!.endDateLabelValue.text = binding!!.endDateInput.text.toString()
    }

    if (binding!!.startDateInput.text.toString().isNotEmpty()) {
      binding!!.startDateLabelValue.text = binding!!.startDateInput.text.toString()
    }

    if (binding!!.journalFilterTypesInput.text.toString().isNotEmpty()) {
      binding!!.typeLabelText.text = binding!!.journalFilterTypesInput.text.toString()
    }
  }

  /**
   * A null list is ignored; an empty list shows the empty state only while the adapter holds
   * nothing; a non-empty list hides it, re-arms paging and is appended.
   */
  override fun showJournalEntries(newEntries: List<JournalEntry>?) {
    if (newEntries != null) {
      if (newEntries.isNotEmpty()) {
        hideEmptyState()
        if (newEntries.isEmpty()) {
          return
        }
        hasPendingLoad = true
        journalEntries.addAll(newEntries)
        journalAdapter!!.setEntries(journalEntries)
      } else {
        showEmptyState()
      }
    }
  }

  override fun onConfigLoaded(appComponent: AppComponent?) {
    // Injection fills journalRepository and journalAdapter; the !! uses elsewhere throw if they
    // run before this.
    appComponent!!.preferences.inject(this)
  }

  override fun setToolbarTitle(title: String) {
    // Prefers the name of the product looked up by productId, falling back to the given title;
    // nothing is set while journalRepository is null.
    var resolvedTitle = title
    val repository = journalRepository
    if (repository != null) {
      val accountProductGroup = repository.getProduct(productId.toString())
      if (accountProductGroup != null) {
        val accountProductGroupName = accountProductGroup.name
        if (accountProductGroupName != null) {
          resolvedTitle = accountProductGroupName
        }
      }
      super.setToolbarTitle(resolvedTitle)
    }
  }

  override fun showEmptyState() {
    if (isEmpty()) {
      binding!!.emptyStateLayout.visibility = View.VISIBLE
    }
  }

  override fun hideEmptyState() {
    binding!!.emptyStateLayout.visibility = View.GONE
  }

  override fun getPresenter(): BasePresenter<*, *>? {
    // The injected journalRepository also serves as this view's presenter.
    return journalRepository
  }

  /**
   * Wires the same five controls as setupClickListeners; whichever of the two runs later keeps its
   * listeners, and both hide the keyboard and call the same handlers.
   */
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    binding!!.endDateInput.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      onEndDateClicked(it)
    }
    binding!!.startDateInput.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      onStartDateClicked(it)
    }
    binding!!.btnSearch.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      onSearchClicked(it)
    }
    binding!!.btnEdit.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      onEditClicked(it)
    }
    binding!!.journalFilterTypesInput.setOnClickListener {
      ViewUtils.hideKeyboard(it)
      onFilterClicked(it)
    }
  }

  override fun onRestoreViewState(view: View, savedViewState: Bundle) {
    // The !! throws if the bundle has no entry list under this key.
    this.journalEntries = savedViewState.getParcelableArrayList(JournalBundleKey.JOURNAL_ENTRIES.value)!!
    this.endDateFilter = savedViewState.getString(JournalBundleKey.END_DATE_FILTER_PARAM.value)
    this.startDateFilter = savedViewState.getString(JournalBundleKey.START_DATE_FILTER_PARAM.value)
    // Cast back from the Serializable written by onSaveViewState.
    this.journalTypeFilter =
      savedViewState.getSerializable(JournalBundleKey.JOURNAL_TYPE_FILTER_PARAM.value) as JournalTypeFilter?
    this.currentPage = savedViewState.getInt(JournalBundleKey.CURRENT_PAGE_INDEX.value)

    if (journalAdapter!!.isEmpty() && journalEntries.isEmpty()) {
      journalAdapter!!.setEntries(journalEntries)
    }

    if (endDateFilter != null) {
      binding!!.endDateLabelValue.text = endDateFilter
    }

    if (startDateFilter != null) {
      binding!!.startDateLabelValue.text = startDateFilter
    }

    binding!!.typeLabelText.text = journalTypeFilter!!.displayValue
    // The restored entries are handed over as a new page, so they are not appended to themselves.
    showJournalEntries(ArrayList(journalEntries).also { journalEntries.clear() })

    super.onRestoreViewState(view, savedViewState)
  }

  override fun onSaveViewState(view: View, outState: Bundle) {
    // Writes the same five keys that onRestoreViewState reads, so the two must stay in step.
    outState.putParcelableArrayList(JournalBundleKey.JOURNAL_ENTRIES.value, journalEntries)
    outState.putSerializable(JournalBundleKey.JOURNAL_TYPE_FILTER_PARAM.value, journalTypeFilter)
    outState.putString(JournalBundleKey.END_DATE_FILTER_PARAM.value, endDateFilter)
    outState.putString(JournalBundleKey.START_DATE_FILTER_PARAM.value, startDateFilter)
    outState.putInt(JournalBundleKey.CURRENT_PAGE_INDEX.value, currentPage)
    super.onSaveViewState(view, outState)
  }

  companion object {}
}
