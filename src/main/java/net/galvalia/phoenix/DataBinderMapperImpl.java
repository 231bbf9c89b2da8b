/*
 * Maps inflated layouts to their data-binding classes and back. Two static tables drive it:
 * layoutIds turns a resource layout id into a local number from 1 to 66, and InnerLayoutIdLookup
 * turns a root-view tag string into the resource layout id. getDataBinder looks up the local
 * number, reads the root view's tag, and routes to bindFirstGroup or bindSecondGroup, which check
 * the tag and build the binding. A wrong tag throws, and an unknown layout yields null. The View[]
 * overload covers only the layouts whose bindings take several root views. getLayoutId and
 * convertBrIdToString are plain lookups in the two inner tables.
 */
package net.galvalia.phoenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivationFormBinding;
import app.databinding.ActivationFormBinding2;
import app.databinding.AddUserFormBinding;
import app.databinding.BookingSummaryBinding;
import app.databinding.BookingSummaryVariantBinding;
import app.databinding.BubbleBinding;
import app.databinding.BubbleBinding2;
import app.databinding.BusTripsBindingImpl;
import app.databinding.CardReaderBindingImpl;
import app.databinding.CardReaderDialogBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ChangePasswordBinding3;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ChannelSelectBindingImpl;
import app.databinding.ConfirmPinBinding;
import app.databinding.ConfirmationDialogBindingImpl;
import app.databinding.ContainerBinding;
import app.databinding.ContentLoadingBindingImpl;
import app.databinding.CreatePinBinding;
import app.databinding.DashboardTabsBindingImpl;
import app.databinding.DeviceListBindingAltImpl;
import app.databinding.DeviceListBindingImpl;
import app.databinding.DiagnosticsBinding;
import app.databinding.DiagnosticsProgressBinding;
import app.databinding.DialogDismissBinding;
import app.databinding.DocumentBindingImpl;
import app.databinding.DocumentFullBindingImpl;
import app.databinding.FavouritesListBinding;
import app.databinding.HideBalanceSwitchBinding;
import app.databinding.ImageBinding;
import app.databinding.JournalFilterBindingImpl;
import app.databinding.JournalFilterWithHeaderBindingImpl;
import app.databinding.PaySwitchBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginFormBindingImpl;
import app.databinding.LoginFormBindingImpl2;
import app.databinding.LotteryNumbersBindingImpl;
import app.databinding.LottoBoardBinding;
import app.databinding.LottoBoardBindingImpl;
import app.databinding.LottoBoardVariantBinding;
import app.databinding.MapLocationBinding;
import app.databinding.MultiLoginBinding;
import app.databinding.MultiLoginBindingImpl;
import app.databinding.NumberEntryBinding;
import app.databinding.OperatorListBinding;
import app.databinding.OperatorListBindingImpl;
import app.databinding.OperatorsListBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.PasswordResetCodeBinding;
import app.databinding.PasswordResetRequestBinding;
import app.databinding.PermissionsBindingImpl;
import app.databinding.PermissionsScrollBindingImpl;
import app.databinding.PinEntryBindingImpl;
import app.databinding.ProcessingBinding;
import app.databinding.ProductCheckoutBinding;
import app.databinding.ProductFormBinding;
import app.databinding.ProductListBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfileItemBindingImpl;
import app.databinding.ProgressContentBinding;
import app.databinding.RootOnlyBindingImpl;
import app.databinding.ProxySwitchBindingImpl;
import app.databinding.RechargePinBinding;
import app.databinding.RegisterFormBindingImpl;
import app.databinding.ResendOtpBinding2;
import app.databinding.SearchFormBindingImpl;
import app.databinding.StepProgressBinding;
import app.databinding.StepProgressLayoutBinding;
import app.databinding.SubmitBinding;
import app.databinding.SummaryBinding;
import app.databinding.SwitchBinding;
import app.databinding.SwitchCardBinding;
import app.databinding.SwitchMultiLogonBinding;
import app.databinding.TicketSummaryBinding;
import app.databinding.TransactionHistoryBinding;
import app.databinding.TransactionReceiptBinding;
import app.databinding.TransactionReceiptConstraintBinding;
import app.databinding.TransactionSummaryBinding;
import app.databinding.UssdDialBinding;
import app.databinding.UssdDialBinding2;
import app.databinding.UsernameCountryBinding;
import app.databinding.UsernameCountryLayoutBinding;
import app.databinding.VerifyWriteLinearBinding;
import app.databinding.VerifyWriteRelativeBinding;
import app.databinding.ViewOperatorListBinding;
import app.databinding.ViewResetPasswordBinding;
import app.databinding.VoucherCancelDialogBinding;
import app.databinding.VoucherSubmitDialogBinding;
import app.databinding.WalletBindingImpl;
import app.databinding.WebViewBinding2;

/**
 * The local numbers in layoutIds, the case labels in both group methods and the View[] overload,
 * and the tag keys in InnerLayoutIdLookup must all agree. Adding or removing a layout means
 * touching each of these places. A number present in layoutIds but missing from a switch gives
 * null rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are local numbers 1 to 66, one per layout, so 66 entries fill
   * the initial capacity exactly. SparseIntArray.get returns 0 for an absent key, and because no
   * local number is 0, the getDataBinder methods read 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(66);

  static {
        // The numbering here is the contract with the switch statements: 1 to 50 are handled by
        // bindFirstGroup and 51 to 66 by bindSecondGroup. Inserting a layout in the middle shifts
        // every later number, so every case label after it would have to move too.
        layoutIds.put(R.layout.include_application_info, 1);
        layoutIds.put(R.layout.include_auto_logout, 2);
        layoutIds.put(R.layout.include_card_encoder, 3);
        layoutIds.put(R.layout.include_device_info, 4);
        layoutIds.put(R.layout.include_hide_balance, 5);
        layoutIds.put(R.layout.include_galvalia_pay, 6);
        layoutIds.put(R.layout.include_multi_logon, 7);
        layoutIds.put(R.layout.include_network_info, 8);
        layoutIds.put(R.layout.include_proxy, 9);
        layoutIds.put(R.layout.include_test_info, 10);
        layoutIds.put(R.layout.multi_store, 11);
        layoutIds.put(R.layout.multistore_succeeded, 12);
        layoutIds.put(R.layout.qr_scanner_default_view, 13);
        layoutIds.put(R.layout.view_account_history, 14);
        layoutIds.put(R.layout.view_account_history_journal_detail, 15);
        layoutIds.put(R.layout.view_activation, 16);
        layoutIds.put(R.layout.view_add_operator, 17);
        layoutIds.put(R.layout.view_bluetooth_device_list, 18);
        layoutIds.put(R.layout.view_bus_ticketing_bus_trip_list, 19);
        layoutIds.put(R.layout.view_bus_ticketing_reserve_ticket, 20);
        layoutIds.put(R.layout.view_bus_ticketing_search, 21);
        layoutIds.put(R.layout.view_bus_ticketing_summary, 22);
        layoutIds.put(R.layout.view_card_encoder_reader, 23);
        layoutIds.put(R.layout.view_card_encoder_verfication, 24);
        layoutIds.put(R.layout.view_card_encoder_writer, 25);
        layoutIds.put(R.layout.view_change_password, 26);
        layoutIds.put(R.layout.view_confirmation, 27);
        layoutIds.put(R.layout.view_dashboard, 28);
        layoutIds.put(R.layout.view_device, 29);
        layoutIds.put(R.layout.view_document, 30);
        layoutIds.put(R.layout.view_edit_operator, 31);
        layoutIds.put(R.layout.view_edit_text, 32);
        layoutIds.put(R.layout.view_favourite_list, 33);
        layoutIds.put(R.layout.view_forgot_password, 34);
        layoutIds.put(R.layout.view_help, 35);
        layoutIds.put(R.layout.view_list_operator, 36);
        layoutIds.put(R.layout.view_login, 37);
        layoutIds.put(R.layout.view_login_dialog, 38);
        layoutIds.put(R.layout.view_lotto, 39);
        layoutIds.put(R.layout.view_lotto_picker, 40);
        layoutIds.put(R.layout.view_lotto_summary, 41);
        layoutIds.put(R.layout.view_lotto_zambia_summary, 42);
        layoutIds.put(R.layout.view_manual_ussd_code, 43);
        layoutIds.put(R.layout.view_map, 44);
        layoutIds.put(R.layout.view_multi_login_list, 45);
        layoutIds.put(R.layout.view_multi_login_view, 46);
        layoutIds.put(R.layout.view_multi_login_view_default_operator_first_login, 47);
        layoutIds.put(R.layout.view_multi_login_view_first_login, 48);
        layoutIds.put(R.layout.view_operator_list, 49);
        layoutIds.put(R.layout.view_operator_login, 50);
        layoutIds.put(R.layout.view_pay_me_link_processing, 51);
        layoutIds.put(R.layout.view_permission, 52);
        layoutIds.put(R.layout.view_product, 53);
        layoutIds.put(R.layout.view_product_list, 54);
        layoutIds.put(R.layout.view_profile, 55);
        layoutIds.put(R.layout.view_recharge_sim, 56);
        layoutIds.put(R.layout.view_register, 57);
        layoutIds.put(R.layout.view_resend_activation, 58);
        layoutIds.put(R.layout.view_reset_password, 59);
        layoutIds.put(R.layout.view_startup, 60);
        layoutIds.put(R.layout.view_submit, 61);
        layoutIds.put(R.layout.view_superwallet_info, 62);
        layoutIds.put(R.layout.view_terms_and_conditions, 63);
        layoutIds.put(R.layout.view_transaction_history, 64);
        layoutIds.put(R.layout.view_user_introduction, 65);
        layoutIds.put(R.layout.view_voucher, 66);
  }

  /**
   * Takes a local number in 1 to 50, not a resource id, and a non-null tag, which getDataBinder
   * has already checked. Each case accepts only the exact tag strings of its own layout and
   * otherwise throws. A number outside this range falls past the switch and returns null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component,
                                                View view, int layoutId, Object tag) {
    switch (layoutId) {
      case 1: {
        if ("layout/include_application_info_0".equals(tag)) {
                    // This binding is built from an array of root views, so the single view is
                    // wrapped in a one-element array. The same layout has a case in
                    // the View[] getDataBinder, which passes its array through unchanged. Both cases
                    // must stay in step if the layout changes.
                    return new ChannelSelectBindingImpl(component, new View[]{view});
                }
        // The message carries the received tag, so a view inflated from some other layout, for
        // example one tagged "layout/view_login_0" but bound with include_application_info's id,
        // shows which layout it actually came from.
        throw new IllegalArgumentException("The tag for include_application_info is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/include_auto_logout_0".equals(tag)) {
                    // Unlike its neighbours, this binding is built from a single view and has no
                    // case in the View[] getDataBinder, so binding this layout through that method
                    // returns null.
                    return new SwitchBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for include_auto_logout is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/include_card_encoder_0".equals(tag)) {
                    // Same single-view-to-array wrapping as case 1; the View[] overload has a
                    // matching case 3 that must build the same class.
                    return new SwitchCardBinding(component, new View[]{view});
                }
        throw new IllegalArgumentException("The tag for include_card_encoder is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/include_device_info_0".equals(tag)) {
                    // Wrapped in a one-element array like case 3, with a matching case 4 in the
                    // View[] overload.
                    return new TransactionSummaryBinding(component, new View[]{view});
                }
        throw new IllegalArgumentException("The tag for include_device_info is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/include_hide_balance_0".equals(tag)) {
                    // Built from the single view directly, so this layout, like
                    // include_auto_logout and include_multi_logon, has no case in the View[]
                    // overload.
                    return new HideBalanceSwitchBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for include_hide_balance is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/include_galvalia_pay_0".equals(tag)) {
                    // Array-based like cases 1, 3 and 4, with a matching case 6 in the View[]
                    // overload.
                    return new PaySwitchBinding(component, new View[]{view});
                }
        throw new IllegalArgumentException("The tag for include_galvalia_pay is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/include_multi_logon_0".equals(tag)) {
                    // Single-view constructor; the View[] overload returns null for this layout.
                    return new SwitchMultiLogonBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for include_multi_logon is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/include_network_info_0".equals(tag)) {
                    // Array-based; mirrored by case 8 in the View[] overload.
                    return new SummaryBinding(component, new View[]{view});
                }
        throw new IllegalArgumentException("The tag for include_network_info is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/include_proxy_0".equals(tag)) {
                    // Array-based; mirrored by case 9 in the View[] overload.
                    return new ProxySwitchBindingImpl(component, new View[]{view});
                }
        throw new IllegalArgumentException("The tag for include_proxy is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/include_test_info_0".equals(tag)) {
                    // Array-based; case 10 is the last of the seven layouts, numbers 1, 3, 4, 6,
                    // 8, 9 and 10, that also appear in the View[] overload.
                    return new NumberEntryBinding(component, new View[]{view});
                }
        throw new IllegalArgumentException("The tag for include_test_info is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/multi_store_0".equals(tag)) {
                    // From this case on, every binding in both groups is built from the single
                    // root view.
                    return new WalletBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for multi_store is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/multistore_succeeded_0".equals(tag)) {
                    return new DialogDismissBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for multistore_succeeded is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/qr_scanner_default_view_0".equals(tag)) {
                    return new ImageBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for qr_scanner_default_view is invalid. Received: " + tag);
      }
      case 14: {
        // The first layout with two accepted tags. "layout/" marks the default resource folder and
        // "layout-sw720dp/" the smallest-width-720dp folder. Each tag gets its own binding class
        // here, so the class returned depends on which variant's root tag the view carries.
        if ("layout/view_account_history_0".equals(tag)) {
                    return new JournalFilterBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_account_history_0".equals(tag)) {
                    return new JournalFilterWithHeaderBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_account_history is invalid. Received: " + tag);
      }
      case 15: {
        // The sw720dp tag is tested first here, but because the two strings differ the order of
        // the checks does not change the result.
        if ("layout-sw720dp/view_account_history_journal_detail_0".equals(tag)) {
                    return new TransactionReceiptConstraintBinding(component, view);
                }
        if ("layout/view_account_history_journal_detail_0".equals(tag)) {
                    return new TransactionReceiptBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_account_history_journal_detail is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/view_activation_0".equals(tag)) {
                    // The default folder gives ActivationFormBinding and the sw720dp folder gives
                    // ActivationFormBinding2; any other tag, including a misspelled folder,
                    // reaches the throw below.
                    return new ActivationFormBinding(component, view);
                }
        if ("layout-sw720dp/view_activation_0".equals(tag)) {
                    return new ActivationFormBinding2(component, view);
                }
        throw new IllegalArgumentException("The tag for view_activation is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/view_add_operator_0".equals(tag)) {
                    // The two variants of view_add_operator build unrelated-looking classes,
                    // AddUserFormBinding and PasswordFormBinding; the tag alone decides which one
                    // the caller receives.
                    return new AddUserFormBinding(component, view);
                }
        if ("layout-sw720dp/view_add_operator_0".equals(tag)) {
                    return new PasswordFormBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_add_operator is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout-sw720dp/view_bluetooth_device_list_0".equals(tag)) {
                    // The sw720dp tag maps to DeviceListBindingAltImpl and the default tag to
                    // DeviceListBindingImpl.
                    return new DeviceListBindingAltImpl(component, view);
                }
        if ("layout/view_bluetooth_device_list_0".equals(tag)) {
                    return new DeviceListBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_bluetooth_device_list is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/view_bus_ticketing_bus_trip_list_0".equals(tag)) {
                    // Both variants build the same BusTripsBindingImpl, so the two checks only
                    // confirm that the tag belongs to this layout; cases 20, 21, 31, 38, 39, 40,
                    // 47, 50, 57, 58 and 59 follow the same pattern.
                    return new BusTripsBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_bus_ticketing_bus_trip_list_0".equals(tag)) {
                    return new BusTripsBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_bus_ticketing_bus_trip_list is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout-sw720dp/view_bus_ticketing_reserve_ticket_0".equals(tag)) {
                    // Both reserve-ticket variants build TicketSummaryBinding.
                    return new TicketSummaryBinding(component, view);
                }
        if ("layout/view_bus_ticketing_reserve_ticket_0".equals(tag)) {
                    return new TicketSummaryBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_bus_ticketing_reserve_ticket is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/view_bus_ticketing_search_0".equals(tag)) {
                    // Both search variants build SearchFormBindingImpl.
                    return new SearchFormBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_bus_ticketing_search_0".equals(tag)) {
                    return new SearchFormBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_bus_ticketing_search is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/view_bus_ticketing_summary_0".equals(tag)) {
                    // Unlike the trip list and search screens, the summary screen uses a different
                    // class per variant: BookingSummaryBinding by default,
                    // BookingSummaryVariantBinding for sw720dp.
                    return new BookingSummaryBinding(component, view);
                }
        if ("layout-sw720dp/view_bus_ticketing_summary_0".equals(tag)) {
                    return new BookingSummaryVariantBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_bus_ticketing_summary is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/view_card_encoder_reader_0".equals(tag)) {
                    // The default reader layout gives CardReaderBindingImpl and the sw720dp one
                    // gives CardReaderDialogBinding.
                    return new CardReaderBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_card_encoder_reader_0".equals(tag)) {
                    return new CardReaderDialogBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_card_encoder_reader is invalid. Received: " + tag);
      }
      case 24: {
        // equals compares the full string, so the tag must match the layout resource name
        // character for character, as spelled in R.layout.view_card_encoder_verfication.
        if ("layout/view_card_encoder_verfication_0".equals(tag)) {
                    return new VerifyWriteRelativeBinding(component, view);
                }
        if ("layout-sw720dp/view_card_encoder_verfication_0".equals(tag)) {
                    return new VerifyWriteLinearBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_card_encoder_verfication is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout-sw720dp/view_card_encoder_writer_0".equals(tag)) {
                    // The sw720dp writer layout gives StepProgressLayoutBinding and the default
                    // one StepProgressBinding.
                    return new StepProgressLayoutBinding(component, view);
                }
        if ("layout/view_card_encoder_writer_0".equals(tag)) {
                    return new StepProgressBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_card_encoder_writer is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout-sw720dp/view_change_password_0".equals(tag)) {
                    // view_change_password builds ChangePasswordBindingImpl for sw720dp and
                    // ChangePasswordBinding3 by default, while view_edit_operator in case 31
                    // builds ChangePasswordBinding2 for both of its variants.
                    return new ChangePasswordBindingImpl(component, view);
                }
        if ("layout/view_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding3(component, view);
                }
        throw new IllegalArgumentException("The tag for view_change_password is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/view_confirmation_0".equals(tag)) {
                    // A layout with a single accepted tag has no sw720dp variant here; a view
                    // tagged "layout-sw720dp/view_confirmation_0" would throw.
                    return new ConfirmationDialogBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_confirmation is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/view_dashboard_0".equals(tag)) {
                    // Single default-folder tag, as for view_confirmation above.
                    return new DashboardTabsBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_dashboard is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout-sw720dp/view_device_0".equals(tag)) {
                    // The sw720dp device layout gives DiagnosticsProgressBinding and the default
                    // one DiagnosticsBinding.
                    return new DiagnosticsProgressBinding(component, view);
                }
        if ("layout/view_device_0".equals(tag)) {
                    return new DiagnosticsBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_device is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/view_document_0".equals(tag)) {
                    // The default document layout builds DocumentFullBindingImpl and the sw720dp
                    // one DocumentBindingImpl.
                    return new DocumentFullBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_document_0".equals(tag)) {
                    return new DocumentBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_document is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/view_edit_operator_0".equals(tag)) {
                    // Both view_edit_operator variants build ChangePasswordBinding2.
                    return new ChangePasswordBinding2(component, view);
                }
        if ("layout-sw720dp/view_edit_operator_0".equals(tag)) {
                    return new ChangePasswordBinding2(component, view);
                }
        throw new IllegalArgumentException("The tag for view_edit_operator is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/view_edit_text_0".equals(tag)) {
                    // view_edit_text has only the default-folder tag; it is one of the two layouts
                    // whose variable named "profile" appears in InnerBrLookup.
                    return new ProfileItemBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_edit_text is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/view_favourite_list_0".equals(tag)) {
                    // Single default-folder tag.
                    return new FavouritesListBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_favourite_list is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout-sw720dp/view_forgot_password_0".equals(tag)) {
                    // The sw720dp forgot-password layout gives PasswordResetCodeBinding and the
                    // default one PasswordResetRequestBinding.
                    return new PasswordResetCodeBinding(component, view);
                }
        if ("layout/view_forgot_password_0".equals(tag)) {
                    return new PasswordResetRequestBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_forgot_password is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout-sw720dp/view_help_0".equals(tag)) {
                    // The sw720dp help layout gives UsernameCountryLayoutBinding and the default
                    // one UsernameCountryBinding.
                    return new UsernameCountryLayoutBinding(component, view);
                }
        if ("layout/view_help_0".equals(tag)) {
                    return new UsernameCountryBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_help is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout-sw720dp/view_list_operator_0".equals(tag)) {
                    // The sw720dp variant of view_list_operator gives OperatorListBindingImpl and
                    // the default variant OperatorListBinding; these are different from the
                    // ViewOperatorListBinding used for view_operator_list in case 49.
                    return new OperatorListBindingImpl(component, view);
                }
        if ("layout/view_list_operator_0".equals(tag)) {
                    return new OperatorListBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_list_operator is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/view_login_0".equals(tag)) {
                    // view_login accepts only the default tag, while view_login_dialog in the next
                    // case accepts both.
                    return new LoginFormBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout-sw720dp/view_login_dialog_0".equals(tag)) {
                    // Both login dialog variants build LoginFormBindingImpl2, distinct from the
                    // LoginFormBindingImpl used by view_login.
                    return new LoginFormBindingImpl2(component, view);
                }
        if ("layout/view_login_dialog_0".equals(tag)) {
                    return new LoginFormBindingImpl2(component, view);
                }
        throw new IllegalArgumentException("The tag for view_login_dialog is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/view_lotto_0".equals(tag)) {
                    // Both lotto variants build ContainerBinding.
                    return new ContainerBinding(component, view);
                }
        if ("layout-sw720dp/view_lotto_0".equals(tag)) {
                    return new ContainerBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_lotto is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout-sw720dp/view_lotto_picker_0".equals(tag)) {
                    // Both picker variants build LotteryNumbersBindingImpl.
                    return new LotteryNumbersBindingImpl(component, view);
                }
        if ("layout/view_lotto_picker_0".equals(tag)) {
                    return new LotteryNumbersBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_lotto_picker is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout-sw720dp/view_lotto_summary_0".equals(tag)) {
                    // view_lotto_summary gives LottoBoardVariantBinding for sw720dp and
                    // LottoBoardBinding by default, while view_lotto_zambia_summary in the next
                    // case builds LottoBoardBindingImpl from its single tag.
                    return new LottoBoardVariantBinding(component, view);
                }
        if ("layout/view_lotto_summary_0".equals(tag)) {
                    return new LottoBoardBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_lotto_summary is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/view_lotto_zambia_summary_0".equals(tag)) {
                    return new LottoBoardBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_lotto_zambia_summary is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/view_manual_ussd_code_0".equals(tag)) {
                    // The default manual-code layout gives UssdDialBinding and the sw720dp one
                    // UssdDialBinding2.
                    return new UssdDialBinding(component, view);
                }
        if ("layout-sw720dp/view_manual_ussd_code_0".equals(tag)) {
                    return new UssdDialBinding2(component, view);
                }
        throw new IllegalArgumentException("The tag for view_manual_ussd_code is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/view_map_0".equals(tag)) {
                    // Single default-folder tag.
                    return new MapLocationBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_map is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/view_multi_login_list_0".equals(tag)) {
                    // Single default-folder tag.
                    return new OperatorsListBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_multi_login_list is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/view_multi_login_view_0".equals(tag)) {
                    // view_multi_login_view builds MultiLoginBinding by default and
                    // MultiLoginBindingImpl for sw720dp.
                    return new MultiLoginBinding(component, view);
                }
        if ("layout-sw720dp/view_multi_login_view_0".equals(tag)) {
                    return new MultiLoginBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_multi_login_view is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/view_multi_login_view_default_operator_first_login_0".equals(tag)) {
                    // Both variants build PinEntryBindingImpl.
                    return new PinEntryBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_multi_login_view_default_operator_first_login_0".equals(tag)) {
                    return new PinEntryBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_multi_login_view_default_operator_first_login is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout-sw720dp/view_multi_login_view_first_login_0".equals(tag)) {
                    // The two first-login variants build different classes, ConfirmPinBinding for
                    // sw720dp and CreatePinBinding by default.
                    return new ConfirmPinBinding(component, view);
                }
        if ("layout/view_multi_login_view_first_login_0".equals(tag)) {
                    return new CreatePinBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_multi_login_view_first_login is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/view_operator_list_0".equals(tag)) {
                    // Single default-folder tag.
                    return new ViewOperatorListBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_operator_list is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/view_operator_login_0".equals(tag)) {
                    // Both operator-login variants build LoginBindingImpl.
                    return new LoginBindingImpl(component, view);
                }
        if ("layout-sw720dp/view_operator_login_0".equals(tag)) {
                    return new LoginBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_operator_login is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number outside 1 to 50, which getDataBinder never routes here.
    return null;
  }

  /**
   * Handles local numbers 51 to 66 in the same way as bindFirstGroup: each case accepts its
   * layout's exact tags, builds the class for that tag, and otherwise throws. Every binding here
   * takes the single root view. A number outside this range returns null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      case 51: {
        if ("layout/view_pay_me_link_processing_0".equals(tag)) {
                    // Single default-folder tag.
                    return new ProcessingBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_pay_me_link_processing is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout-sw720dp/view_permission_0".equals(tag)) {
                    // The sw720dp permission layout gives PermissionsBindingImpl and the default
                    // one PermissionsScrollBindingImpl.
                    return new PermissionsBindingImpl(component, view);
                }
        if ("layout/view_permission_0".equals(tag)) {
                    return new PermissionsScrollBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_permission is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/view_product_0".equals(tag)) {
                    // The default product layout gives ProductFormBinding and the sw720dp one
                    // ProductCheckoutBinding.
                    return new ProductFormBinding(component, view);
                }
        if ("layout-sw720dp/view_product_0".equals(tag)) {
                    return new ProductCheckoutBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_product is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/view_product_list_0".equals(tag)) {
                    // Single default-folder tag.
                    return new ProductListBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_product_list is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/view_profile_0".equals(tag)) {
                    // view_profile is the other layout whose "profile" variable is listed in
                    // InnerBrLookup.
                    return new ProfileEditBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_profile is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/view_recharge_sim_0".equals(tag)) {
                    // Single default-folder tag.
                    return new RechargePinBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_recharge_sim is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout-sw720dp/view_register_0".equals(tag)) {
                    // Both register variants build RegisterFormBindingImpl.
                    return new RegisterFormBindingImpl(component, view);
                }
        if ("layout/view_register_0".equals(tag)) {
                    return new RegisterFormBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_register is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout-sw720dp/view_resend_activation_0".equals(tag)) {
                    // Both resend-activation variants build ResendOtpBinding2.
                    return new ResendOtpBinding2(component, view);
                }
        if ("layout/view_resend_activation_0".equals(tag)) {
                    return new ResendOtpBinding2(component, view);
                }
        throw new IllegalArgumentException("The tag for view_resend_activation is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/view_reset_password_0".equals(tag)) {
                    // Both reset-password variants build ViewResetPasswordBinding.
                    return new ViewResetPasswordBinding(component, view);
                }
        if ("layout-sw720dp/view_reset_password_0".equals(tag)) {
                    return new ViewResetPasswordBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_reset_password is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/view_startup_0".equals(tag)) {
                    // Single default-folder tag.
                    return new RootOnlyBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_startup is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/view_submit_0".equals(tag)) {
                    // Single default-folder tag.
                    return new SubmitBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_submit is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/view_superwallet_info_0".equals(tag)) {
                    // The default superwallet layout gives ProgressContentBinding and the sw720dp
                    // one ContentLoadingBindingImpl.
                    return new ProgressContentBinding(component, view);
                }
        if ("layout-sw720dp/view_superwallet_info_0".equals(tag)) {
                    return new ContentLoadingBindingImpl(component, view);
                }
        throw new IllegalArgumentException("The tag for view_superwallet_info is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/view_terms_and_conditions_0".equals(tag)) {
                    // Single default-folder tag.
                    return new WebViewBinding2(component, view);
                }
        throw new IllegalArgumentException("The tag for view_terms_and_conditions is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/view_transaction_history_0".equals(tag)) {
                    // Single default-folder tag.
                    return new TransactionHistoryBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_transaction_history is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout-sw720dp/view_user_introduction_0".equals(tag)) {
                    // The sw720dp introduction layout gives BubbleBinding2 and the default one
                    // BubbleBinding.
                    return new BubbleBinding2(component, view);
                }
        if ("layout/view_user_introduction_0".equals(tag)) {
                    return new BubbleBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_user_introduction is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout-sw720dp/view_voucher_0".equals(tag)) {
                    // The sw720dp voucher layout gives VoucherCancelDialogBinding and the default
                    // one VoucherSubmitDialogBinding.
                    return new VoucherCancelDialogBinding(component, view);
                }
        if ("layout/view_voucher_0".equals(tag)) {
                    return new VoucherSubmitDialogBinding(component, view);
                }
        throw new IllegalArgumentException("The tag for view_voucher is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number outside 51 to 66, which getDataBinder never routes here.
    return null;
  }

  /**
   * Returns a new one-element list each call, holding an instance of the data binding library's
   * base adapters mapper, so that mapper is declared alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 from SparseIntArray.get, which fails the check below and
    // leads to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 to keep each binder method small.
      switch((localizedLayoutId - 1) / 50) {
        case 0:  {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty or null array returns null rather than
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the others in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case labels are not in numeric order, which a switch allows; each must still match the
      // number that layoutIds assigns to that layout and build the same class as its case in
      // bindFirstGroup.
      switch(localizedLayoutId) {
          case 1: {
            if ("layout/include_application_info_0".equals(tag)) {
              // Same class as case 1 of bindFirstGroup, here given the full array instead of a
              // one-element wrapper.
              return new ChannelSelectBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for include_application_info is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/include_galvalia_pay_0".equals(tag)) {
              return new PaySwitchBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for include_galvalia_pay is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/include_card_encoder_0".equals(tag)) {
              return new SwitchCardBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for include_card_encoder is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/include_device_info_0".equals(tag)) {
              return new TransactionSummaryBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for include_device_info is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/include_network_info_0".equals(tag)) {
              return new SummaryBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for include_network_info is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/include_proxy_0".equals(tag)) {
              return new ProxySwitchBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for include_proxy is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/include_test_info_0".equals(tag)) {
              return new NumberEntryBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for include_test_info is invalid. Received: " + tag);
          }
      }
    }
    // Null covers both an unknown layout id and a known layout without a case above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before it is unboxed, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Variable names by BR id: "profile" is notified as 1 by view_edit_text and 2 by view_profile. */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Id 0 is stored under the name "_all", apart from the two named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "profile");
      sKeys.put(2, "profile");
    }
  }

  /** The layout id for each root tag the binders accept. */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 102 keys, one per accepted root tag, and covers exactly the tags the group methods
     * compare against. Its values are resource ids, so a tag passed through getLayoutId and then
     * to getDataBinder reaches the case that accepts that same tag.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(102);

    static {
      // Each key has the form "<resource folder>/<layout name>_0", the same strings the group
      // methods test with equals.
      sKeys.put("layout/include_application_info_0", R.layout.include_application_info);
      sKeys.put("layout/include_auto_logout_0", R.layout.include_auto_logout);
      sKeys.put("layout/include_card_encoder_0", R.layout.include_card_encoder);
      sKeys.put("layout/include_device_info_0", R.layout.include_device_info);
      sKeys.put("layout/include_hide_balance_0", R.layout.include_hide_balance);
      sKeys.put("layout/include_galvalia_pay_0", R.layout.include_galvalia_pay);
      sKeys.put("layout/include_multi_logon_0", R.layout.include_multi_logon);
      sKeys.put("layout/include_network_info_0", R.layout.include_network_info);
      sKeys.put("layout/include_proxy_0", R.layout.include_proxy);
      sKeys.put("layout/include_test_info_0", R.layout.include_test_info);
      sKeys.put("layout/multi_store_0", R.layout.multi_store);
      sKeys.put("layout/multistore_succeeded_0", R.layout.multistore_succeeded);
      sKeys.put("layout/qr_scanner_default_view_0", R.layout.qr_scanner_default_view);
      sKeys.put("layout/view_account_history_0", R.layout.view_account_history);
      // A layout with a sw720dp variant has two keys mapping to the one R.layout id, since both
      // folders share the resource name.
      sKeys.put("layout-sw720dp/view_account_history_0", R.layout.view_account_history);
      sKeys.put("layout-sw720dp/view_account_history_journal_detail_0", R.layout.view_account_history_journal_detail);
      sKeys.put("layout/view_account_history_journal_detail_0", R.layout.view_account_history_journal_detail);
      sKeys.put("layout/view_activation_0", R.layout.view_activation);
      sKeys.put("layout-sw720dp/view_activation_0", R.layout.view_activation);
      sKeys.put("layout/view_add_operator_0", R.layout.view_add_operator);
      sKeys.put("layout-sw720dp/view_add_operator_0", R.layout.view_add_operator);
      sKeys.put("layout-sw720dp/view_bluetooth_device_list_0", R.layout.view_bluetooth_device_list);
      sKeys.put("layout/view_bluetooth_device_list_0", R.layout.view_bluetooth_device_list);
      sKeys.put("layout/view_bus_ticketing_bus_trip_list_0", R.layout.view_bus_ticketing_bus_trip_list);
      sKeys.put("layout-sw720dp/view_bus_ticketing_bus_trip_list_0", R.layout.view_bus_ticketing_bus_trip_list);
      sKeys.put("layout-sw720dp/view_bus_ticketing_reserve_ticket_0", R.layout.view_bus_ticketing_reserve_ticket);
      sKeys.put("layout/view_bus_ticketing_reserve_ticket_0", R.layout.view_bus_ticketing_reserve_ticket);
      sKeys.put("layout/view_bus_ticketing_search_0", R.layout.view_bus_ticketing_search);
      sKeys.put("layout-sw720dp/view_bus_ticketing_search_0", R.layout.view_bus_ticketing_search);
      sKeys.put("layout/view_bus_ticketing_summary_0", R.layout.view_bus_ticketing_summary);
      sKeys.put("layout-sw720dp/view_bus_ticketing_summary_0", R.layout.view_bus_ticketing_summary);
      sKeys.put("layout/view_card_encoder_reader_0", R.layout.view_card_encoder_reader);
      sKeys.put("layout-sw720dp/view_card_encoder_reader_0", R.layout.view_card_encoder_reader);
      sKeys.put("layout/view_card_encoder_verfication_0", R.layout.view_card_encoder_verfication);
      sKeys.put("layout-sw720dp/view_card_encoder_verfication_0", R.layout.view_card_encoder_verfication);
      sKeys.put("layout-sw720dp/view_card_encoder_writer_0", R.layout.view_card_encoder_writer);
      sKeys.put("layout/view_card_encoder_writer_0", R.layout.view_card_encoder_writer);
      sKeys.put("layout-sw720dp/view_change_password_0", R.layout.view_change_password);
      sKeys.put("layout/view_change_password_0", R.layout.view_change_password);
      sKeys.put("layout/view_confirmation_0", R.layout.view_confirmation);
      sKeys.put("layout/view_dashboard_0", R.layout.view_dashboard);
      sKeys.put("layout-sw720dp/view_device_0", R.layout.view_device);
      sKeys.put("layout/view_device_0", R.layout.view_device);
      sKeys.put("layout/view_document_0", R.layout.view_document);
      sKeys.put("layout-sw720dp/view_document_0", R.layout.view_document);
      sKeys.put("layout/view_edit_operator_0", R.layout.view_edit_operator);
      sKeys.put("layout-sw720dp/view_edit_operator_0", R.layout.view_edit_operator);
      sKeys.put("layout/view_edit_text_0", R.layout.view_edit_text);
      sKeys.put("layout/view_favourite_list_0", R.layout.view_favourite_list);
      sKeys.put("layout-sw720dp/view_forgot_password_0", R.layout.view_forgot_password);
      sKeys.put("layout/view_forgot_password_0", R.layout.view_forgot_password);
      sKeys.put("layout-sw720dp/view_help_0", R.layout.view_help);
      sKeys.put("layout/view_help_0", R.layout.view_help);
      sKeys.put("layout-sw720dp/view_list_operator_0", R.layout.view_list_operator);
      sKeys.put("layout/view_list_operator_0", R.layout.view_list_operator);
      sKeys.put("layout/view_login_0", R.layout.view_login);
      sKeys.put("layout-sw720dp/view_login_dialog_0", R.layout.view_login_dialog);
      sKeys.put("layout/view_login_dialog_0", R.layout.view_login_dialog);
      sKeys.put("layout/view_lotto_0", R.layout.view_lotto);
      sKeys.put("layout-sw720dp/view_lotto_0", R.layout.view_lotto);
      sKeys.put("layout-sw720dp/view_lotto_picker_0", R.layout.view_lotto_picker);
      sKeys.put("layout/view_lotto_picker_0", R.layout.view_lotto_picker);
      sKeys.put("layout-sw720dp/view_lotto_summary_0", R.layout.view_lotto_summary);
      sKeys.put("layout/view_lotto_summary_0", R.layout.view_lotto_summary);
      sKeys.put("layout/view_lotto_zambia_summary_0", R.layout.view_lotto_zambia_summary);
      sKeys.put("layout/view_manual_ussd_code_0", R.layout.view_manual_ussd_code);
      sKeys.put("layout-sw720dp/view_manual_ussd_code_0", R.layout.view_manual_ussd_code);
      sKeys.put("layout/view_map_0", R.layout.view_map);
      sKeys.put("layout/view_multi_login_list_0", R.layout.view_multi_login_list);
      sKeys.put("layout/view_multi_login_view_0", R.layout.view_multi_login_view);
      sKeys.put("layout-sw720dp/view_multi_login_view_0", R.layout.view_multi_login_view);
      sKeys.put("layout/view_multi_login_view_default_operator_first_login_0", R.layout.view_multi_login_view_default_operator_first_login);
      sKeys.put("layout-sw720dp/view_multi_login_view_default_operator_first_login_0", R.layout.view_multi_login_view_default_operator_first_login);
      sKeys.put("layout-sw720dp/view_multi_login_view_first_login_0", R.layout.view_multi_login_view_first_login);
      sKeys.put("layout/view_multi_login_view_first_login_0", R.layout.view_multi_login_view_first_login);
      sKeys.put("layout/view_operator_list_0", R.layout.view_operator_list);
      sKeys.put("layout/view_operator_login_0", R.layout.view_operator_login);
      sKeys.put("layout-sw720dp/view_operator_login_0", R.layout.view_operator_login);
      sKeys.put("layout/view_pay_me_link_processing_0", R.layout.view_pay_me_link_processing);
      sKeys.put("layout-sw720dp/view_permission_0", R.layout.view_permission);
      sKeys.put("layout/view_permission_0", R.layout.view_permission);
      sKeys.put("layout/view_product_0", R.layout.view_product);
      sKeys.put("layout-sw720dp/view_product_0", R.layout.view_product);
      sKeys.put("layout/view_product_list_0", R.layout.view_product_list);
      sKeys.put("layout/view_profile_0", R.layout.view_profile);
      sKeys.put("layout/view_recharge_sim_0", R.layout.view_recharge_sim);
      sKeys.put("layout-sw720dp/view_register_0", R.layout.view_register);
      sKeys.put("layout/view_register_0", R.layout.view_register);
      sKeys.put("layout-sw720dp/view_resend_activation_0", R.layout.view_resend_activation);
      sKeys.put("layout/view_resend_activation_0", R.layout.view_resend_activation);
      sKeys.put("layout/view_reset_password_0", R.layout.view_reset_password);
      sKeys.put("layout-sw720dp/view_reset_password_0", R.layout.view_reset_password);
      // Keys can be reordered freely, since HashMap lookups do not depend on insertion order.
      sKeys.put("layout/view_startup_0", R.layout.view_startup);
      sKeys.put("layout/view_submit_0", R.layout.view_submit);
      sKeys.put("layout/view_superwallet_info_0", R.layout.view_superwallet_info);
      sKeys.put("layout-sw720dp/view_superwallet_info_0", R.layout.view_superwallet_info);
      sKeys.put("layout/view_terms_and_conditions_0", R.layout.view_terms_and_conditions);
      sKeys.put("layout/view_transaction_history_0", R.layout.view_transaction_history);
      sKeys.put("layout-sw720dp/view_user_introduction_0", R.layout.view_user_introduction);
      sKeys.put("layout/view_user_introduction_0", R.layout.view_user_introduction);
      sKeys.put("layout-sw720dp/view_voucher_0", R.layout.view_voucher);
      // The final entry; keys appear in the same layout order as layoutIds, with the two folder
      // variants of a layout listed together.
      sKeys.put("layout/view_voucher_0", R.layout.view_voucher);
    }
  }
}
