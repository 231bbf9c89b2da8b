package voucher

import response.ResponseMap

/** The product response for one voucher of a bulk purchase (its balance via getBalance()). */
open class VoucherResponse : ResponseMap()
