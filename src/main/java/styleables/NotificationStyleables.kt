package styleables

import net.galvalia.phoenix.R

/** Ids of the views of layout activity_notification_dialog. */
object NotificationStyleables {
    @JvmField
    val CLOSE: Int = R.id.imgNotificationClose
    @JvmField
    val TITLE: Int = R.id.txtNotificationTitle
    @JvmField
    val MESSAGE: Int = R.id.txtNotificationMessage
    @JvmField
    val OK_BUTTON: Int = R.id.btnNotificationOk
}
