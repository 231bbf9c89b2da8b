package confirmation

/** ConfirmationService under the name the DI modules use (home: confirmation2.ConfirmationService). */
typealias ConfirmationService = confirmation2.ConfirmationService
