package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.galvalia.phoenix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout the mapper knows inflates through DataBindingUtil to its binding class. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    private val merged = setOf(R.layout.include_application_info, R.layout.include_device_info, R.layout.include_network_info, R.layout.include_test_info)

    private fun check(table: List<Pair<Int, String>>) {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val wrong = table.mapNotNull { (layout, expected) ->
            val name = runCatching {
                // <merge> layouts need a parent to inflate into; they bind from their root views.
                val binding: ViewDataBinding? = if (layout in merged) {
                    DataBindingUtil.inflate(inflater, layout, FrameLayout(inflater.context), true)
                } else {
                    DataBindingUtil.inflate(inflater, layout, null, false)
                }
                binding?.executePendingBindings()
                binding?.javaClass?.simpleName
            }.getOrElse { it.toString() }
            if (name == expected) null else "${inflater.context.resources.getResourceEntryName(layout)}: $name, not $expected"
        }
        assertEquals(emptyList<String>(), wrong)
    }

    @Test
    fun phoneLayoutsBindToTheirClasses() = check(listOf(
        R.layout.include_application_info to "ChannelSelectBindingImpl",
        R.layout.include_auto_logout to "SwitchBinding",
        R.layout.include_card_encoder to "SwitchCardBinding",
        R.layout.include_device_info to "TransactionSummaryBinding",
        R.layout.include_galvalia_pay to "PaySwitchBinding",
        R.layout.include_hide_balance to "HideBalanceSwitchBinding",
        R.layout.include_multi_logon to "SwitchMultiLogonBinding",
        R.layout.include_network_info to "SummaryBinding",
        R.layout.include_proxy to "ProxySwitchBindingImpl",
        R.layout.include_test_info to "NumberEntryBinding",
        R.layout.multi_store to "WalletBindingImpl",
        R.layout.multistore_succeeded to "DialogDismissBinding",
        R.layout.qr_scanner_default_view to "ImageBinding",
        R.layout.view_account_history to "JournalFilterBindingImpl",
        R.layout.view_account_history_journal_detail to "TransactionReceiptBinding",
        R.layout.view_activation to "ActivationFormBinding",
        R.layout.view_add_operator to "AddUserFormBinding",
        R.layout.view_bluetooth_device_list to "DeviceListBindingImpl",
        R.layout.view_bus_ticketing_bus_trip_list to "BusTripsBindingImpl",
        R.layout.view_bus_ticketing_reserve_ticket to "TicketSummaryBinding",
        R.layout.view_bus_ticketing_search to "SearchFormBindingImpl",
        R.layout.view_bus_ticketing_summary to "BookingSummaryBinding",
        R.layout.view_card_encoder_reader to "CardReaderBindingImpl",
        R.layout.view_card_encoder_verfication to "VerifyWriteRelativeBinding",
        R.layout.view_card_encoder_writer to "StepProgressBinding",
        R.layout.view_change_password to "ChangePasswordBinding3",
        R.layout.view_confirmation to "ConfirmationDialogBindingImpl",
        R.layout.view_dashboard to "DashboardTabsBindingImpl",
        R.layout.view_device to "DiagnosticsBinding",
        R.layout.view_document to "DocumentFullBindingImpl",
        R.layout.view_edit_operator to "ChangePasswordBinding2",
        R.layout.view_edit_text to "ProfileItemBindingImpl",
        R.layout.view_favourite_list to "FavouritesListBinding",
        R.layout.view_forgot_password to "PasswordResetRequestBinding",
        R.layout.view_help to "UsernameCountryBinding",
        R.layout.view_list_operator to "OperatorListBinding",
        R.layout.view_login to "LoginFormBindingImpl",
        R.layout.view_login_dialog to "LoginFormBindingImpl2",
        R.layout.view_lotto to "ContainerBinding",
        R.layout.view_lotto_picker to "LotteryNumbersBindingImpl",
        R.layout.view_lotto_summary to "LottoBoardBinding",
        R.layout.view_lotto_zambia_summary to "LottoBoardBindingImpl",
        R.layout.view_manual_ussd_code to "UssdDialBinding",
        R.layout.view_map to "MapLocationBinding",
        R.layout.view_multi_login_list to "OperatorsListBinding",
        R.layout.view_multi_login_view to "MultiLoginBinding",
        R.layout.view_multi_login_view_default_operator_first_login to "PinEntryBindingImpl",
        R.layout.view_multi_login_view_first_login to "CreatePinBinding",
        R.layout.view_operator_list to "ViewOperatorListBinding",
        R.layout.view_operator_login to "LoginBindingImpl",
        R.layout.view_pay_me_link_processing to "ProcessingBinding",
        R.layout.view_permission to "PermissionsScrollBindingImpl",
        R.layout.view_product to "ProductFormBinding",
        R.layout.view_product_list to "ProductListBinding",
        R.layout.view_profile to "ProfileEditBinding",
        R.layout.view_recharge_sim to "RechargePinBinding",
        R.layout.view_register to "RegisterFormBindingImpl",
        R.layout.view_resend_activation to "ResendOtpBinding2",
        R.layout.view_reset_password to "ViewResetPasswordBinding",
        R.layout.view_startup to "RootOnlyBindingImpl",
        R.layout.view_submit to "SubmitBinding",
        R.layout.view_superwallet_info to "ProgressContentBinding",
        R.layout.view_terms_and_conditions to "WebViewBinding2",
        R.layout.view_transaction_history to "TransactionHistoryBinding",
        R.layout.view_user_introduction to "BubbleBinding",
        R.layout.view_voucher to "VoucherSubmitDialogBinding",
    ))

    @Test
    @Config(qualifiers = "sw720dp")
    fun tabletLayoutsBindToTheirClasses() = check(listOf(
        R.layout.view_account_history to "JournalFilterWithHeaderBindingImpl",
        R.layout.view_account_history_journal_detail to "TransactionReceiptConstraintBinding",
        R.layout.view_activation to "ActivationFormBinding2",
        R.layout.view_add_operator to "PasswordFormBinding",
        R.layout.view_bluetooth_device_list to "DeviceListBindingAltImpl",
        R.layout.view_bus_ticketing_bus_trip_list to "BusTripsBindingImpl",
        R.layout.view_bus_ticketing_reserve_ticket to "TicketSummaryBinding",
        R.layout.view_bus_ticketing_search to "SearchFormBindingImpl",
        R.layout.view_bus_ticketing_summary to "BookingSummaryVariantBinding",
        R.layout.view_card_encoder_reader to "CardReaderDialogBinding",
        R.layout.view_card_encoder_verfication to "VerifyWriteLinearBinding",
        R.layout.view_card_encoder_writer to "StepProgressLayoutBinding",
        R.layout.view_change_password to "ChangePasswordBindingImpl",
        R.layout.view_device to "DiagnosticsProgressBinding",
        R.layout.view_document to "DocumentBindingImpl",
        R.layout.view_edit_operator to "ChangePasswordBinding2",
        R.layout.view_forgot_password to "PasswordResetCodeBinding",
        R.layout.view_help to "UsernameCountryLayoutBinding",
        R.layout.view_list_operator to "OperatorListBindingImpl",
        R.layout.view_login_dialog to "LoginFormBindingImpl2",
        R.layout.view_lotto to "ContainerBinding",
        R.layout.view_lotto_picker to "LotteryNumbersBindingImpl",
        R.layout.view_lotto_summary to "LottoBoardVariantBinding",
        R.layout.view_manual_ussd_code to "UssdDialBinding2",
        R.layout.view_multi_login_view to "MultiLoginBindingImpl",
        R.layout.view_multi_login_view_default_operator_first_login to "PinEntryBindingImpl",
        R.layout.view_multi_login_view_first_login to "ConfirmPinBinding",
        R.layout.view_operator_login to "LoginBindingImpl",
        R.layout.view_permission to "PermissionsBindingImpl",
        R.layout.view_product to "ProductCheckoutBinding",
        R.layout.view_register to "RegisterFormBindingImpl",
        R.layout.view_resend_activation to "ResendOtpBinding2",
        R.layout.view_reset_password to "ViewResetPasswordBinding",
        R.layout.view_superwallet_info to "ContentLoadingBindingImpl",
        R.layout.view_user_introduction to "BubbleBinding2",
        R.layout.view_voucher to "VoucherCancelDialogBinding",
    ))
}
