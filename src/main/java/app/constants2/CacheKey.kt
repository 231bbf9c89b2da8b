/*
 * Enumerates one key string per operation, from login and product execution to operator management
 * and bus locations. Every value starts with RxCacheKey and all are distinct, so code keyed on
 * value cannot confuse two operations.
 */
package app.constants2

enum class CacheKey(val value: String) {
    LOGIN("RxCacheKeyLogin"),
    REGISTER("RxCacheKeyRegister"),
    ACTIVATE_CLIENT("RxCacheKeyActivateClient"),
    RESEND_ACTIVATION("RxCacheKeyResendActivation"),
    REQUEST_PASSWORD_RESET("RxCacheKeyRequestPasswordReset"),
    PASSWORD_RESET("RxCacheKeyPasswordReset"),

    PRODUCT_LIST("RxCacheKeyProductList"),
    EXECUTE_PRODUCT("RxCacheKeyExecuteProduct"),
    EXECUTE_PRODUCT_WITH_PARAMS("RxCacheKeyExecuteProductWithParams"),
    EXECUTE_CONFIRMATION("RxCacheKeyExecuteConfirmation"),
    /**
     * The string ends in GalreTo, not BusTicketing, so anything matching on value must use that
     * spelling.
     */
    EXECUTE_CONFIRMATION_BUS_TICKETING("RxCacheKeyExecuteConfirmationGalreTo"),
    SUBMIT_DATA("RxCacheKeySubmitData"),
    ECHO("RxCacheKeyEcho"),
    TRANSACTION_HISTORY("RxCacheKeyTransactionHistory"),
    REPRINT_TRANSACTION("RxCacheKeyReprintTransaction"),
    CHANGE_PASSWORD("RxCacheKeyChangePassword"),
    PLAY_LOTTO("RxCacheKeyPlayLotto"),
    BUY_VOUCHER("RxCacheKeyBuyVoucher"),
    DIAL_USSD("RxCacheKeyDialUSSD"),

    LIST_OPERATOR("RxCacheKeyListOperator"),
    ADD_OPERATOR("RxCacheKeyAddOperator"),
    REMOVE_OPERATOR("RxCacheKeyRemoveOperator"),
    UPDATE_OPERATOR("RxCacheKeyUpdateOperator"),

    /**
     * Separate from LIST_OPERATOR above, with its own string, so the two are not interchangeable.
     */
    OPERATOR_LIST("RxCacheKeyOperatorList"),
    OPERATOR_LOGIN("RxCacheKeyOperatorLogin"),

    BUS_LOCATIONS("RxCacheKeyBusLocations"),
}
