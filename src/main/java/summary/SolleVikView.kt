/*
 * View contract that receives a fetched SolleVikResponse to display as a summary.
 */
package summary

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.galreto.model.SolleVikResponse

interface SolleVikView : BaseView {
    fun showSummary(response: SolleVikResponse)
}
