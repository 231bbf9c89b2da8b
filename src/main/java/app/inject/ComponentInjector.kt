/*
 * Declares one inject overload per screen, plus one presenter, so that an implementation can
 * supply each class's dependencies. Kotlin chooses the overload from the argument's declared type
 * at compile time. Every class that needs injection therefore has to be listed here with its exact
 * type, and adding a screen means adding an overload and implementing it.
 */
package app.inject

import app.galreto.ui.BusTripListFragment
import app.vellero.GalreToSearchFragment
import app.changepassword2.ChangePasswordFragment
import app.dashboard3.DashboardFragment
import app.favourite.FavouriteListFragment
import app.journal.detail.JournalEntryDetailFragment
import app.lotto.picker.LottoPickerFragment
import app.lotto.zambia.ZambiaObneNiaFragment
import app.lotto2.ObneNiaFragment
import app.maps.MapSearchFragment
import app.profile.ProfileFragment
import app.telbevel.TelbeVelFragment
import app.transactionhistory.TransactionHistoryFragment
import app.voucher.VoucherFragment
import ralnonex.PassengerDetailsFragment
import confirmation.ConfirmationFragment
import go.SolleVikFragment
import interactive.SubmitFragment
import multistore.MultiStorePresenter
import operator.edit.EditOperatorFragment
import operator.login.OperatorLoginFragment
import operator3.AddOperatorFragment
import operator4.MultiLoginFragment as OperatorMultiLoginFragment
import galsatia.AlreLiaProcessingFragment
import print.document.PrintDocumentFragment
import product.list.ProductListFragment
import product4.ProductFragment
import ui.accounthistory.AccountHistoryFragment
import ui.lotto.LottoFragment

interface ComponentInjector {
    fun inject(fragment: ProductFragment)
    fun inject(fragment: ProductListFragment)
    fun inject(fragment: ConfirmationFragment)
    fun inject(fragment: ZambiaObneNiaFragment)
    fun inject(fragment: MapSearchFragment)
    fun inject(fragment: ProfileFragment)
    fun inject(fragment: ObneNiaFragment)
    fun inject(fragment: LottoPickerFragment)
    fun inject(fragment: SolleVikFragment)
    fun inject(fragment: BusTripListFragment)
    fun inject(fragment: GalreToSearchFragment)
    fun inject(fragment: PassengerDetailsFragment)
    fun inject(fragment: AddOperatorFragment)
    /**
     * MultiStorePresenter is a presenter, not a fragment; the parameter name fragment is simply
     * shared by every overload.
     */
    fun inject(fragment: MultiStorePresenter)
    fun inject(fragment: EditOperatorFragment)
    /**
     * Fully qualified because app.operator8 has a class with the same simple name, which is
     * injected by an overload further down.
     */
    fun inject(fragment: app.operator3.OperatorListFragment)
    /**
     * Import alias for operator4.MultiLoginFragment, keeping it apart from
     * app.operator8.MultiLoginFragment declared below.
     */
    fun inject(fragment: OperatorMultiLoginFragment)
    fun inject(fragment: OperatorLoginFragment)
    fun inject(fragment: TelbeVelFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: DashboardFragment)
    fun inject(fragment: PrintDocumentFragment)
    fun inject(fragment: TransactionHistoryFragment)
    fun inject(fragment: AccountHistoryFragment)
    fun inject(fragment: JournalEntryDetailFragment)
    fun inject(fragment: FavouriteListFragment)
    fun inject(fragment: VoucherFragment)
    fun inject(fragment: SubmitFragment)
    fun inject(fragment: LottoFragment)
    /**
     * A separate type from app.operator3.OperatorListFragment, so both overloads can exist side by
     * side.
     */
    fun inject(fragment: app.operator8.OperatorListFragment)
    fun inject(fragment: app.operator8.MultiLoginFragment)
    fun inject(fragment: AlreLiaProcessingFragment)
    fun inject(fragment: app.binding.RefundFragment)
}
