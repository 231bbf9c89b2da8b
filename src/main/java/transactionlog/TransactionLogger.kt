/*
 * Records request timing and device battery state for a transaction, and writes them as a
 * "Transaction" event to the file logger. createTransactionLog stamps the start time and battery
 * state. The caller then sets status and retryCount and calls logTransactionIfNeeded. That call
 * stamps the end time and writes the event only on success or once three retries are reached.
 */
package transactionlog

import com.galvalia.kazangfilelogger.Klog
import com.galvalia.kazangfilelogger.worker.model.LogEvent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TransactionLogger {

    /**
     * A new formatter per call, as SimpleDateFormat is not thread-safe. "SSS'000'" writes
     * milliseconds as a six-digit fraction of a second, e.g. 123 ms gives "123000".
     */
    private fun timestamp(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'", Locale.ENGLISH).format(Date(System.currentTimeMillis()))
    }

    private fun logTransaction(model: TransactionLogModel) {
        val timestamp = timestamp()

        // Null fields turn into the text "null" through toString, while status must already be set
        // or the !! throws.
        val details = mapOf(
            "requestRef" to model.requestReference.toString() ,
            "accountNumber" to model.accountNumber.toString(),
            "endpoint" to model.endpoint.toString(),
            "startTime" to model.startTime.toString(),
            "endTime" to model.endTime.toString(),
            "percentage" to model.batteryPercentage.toString(),
            "onCharge" to model.onCharge.toString(),
            "status" to model.status!!.value,
            "retry" to model.retryCount.toString(),
            "extra" to (model.extraMessage ?: "null")
        )


        val logEvent = LogEvent(timestamp, "Transaction", details)
        Klog.logEvent(logEvent)

    }

    fun createTransactionLog(requestReference: String , endpoint: String):TransactionLogModel{
        val startTime = timestamp()
        val deviceInfo = BatteryInfo
        val batteryPercentage = deviceInfo.batteryPercentage().toString()
        val onCharge = deviceInfo.isCharging()

        return  TransactionLogModel(requestReference = requestReference , endpoint =  endpoint , startTime = startTime , batteryPercentage = batteryPercentage , onCharge = onCharge)
    }

    fun logTransactionIfNeeded(txLogModel: TransactionLogModel){
        val isSuccess = txLogModel.status == TransactionStatus.SUCCESS
        // E.g. FAIL with retryCount 2 writes nothing, and FAIL with 3 writes the event; a null
        // count throws.
        val retriesExhausted = txLogModel.retryCount!! >= 3
        if (isSuccess || retriesExhausted){
            txLogModel.endTime = timestamp()
            logTransaction(txLogModel)
        }
    }

}
