/*
 * Declares a reprint reply type that inherits everything from ResponseMap and adds no members.
 */
package net.galvalia.phoenix.data.remote.main.report.model

import androidx.annotation.Keep

import response.ResponseMap

@Keep
class TransactionReprintResponse : ResponseMap()
