package transactionlog

 /**
  * Holds one transaction's log fields. The var fields (account, end time, status, retries, extra)
  * are filled in after creation, and retryCount starts at 0.
  */
 data class TransactionLogModel(val requestReference: String? = null, var accountNumber: String? = null,val endpoint: String? = null, val startTime: String? = null, var endTime: String? = null, val batteryPercentage:String? = null, val onCharge:Boolean? =null, var status : TransactionStatus? = null, var retryCount : Int? = 0, var extraMessage: String? =null )
