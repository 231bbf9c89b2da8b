/*
 * Binds a list of wallets to rows showing account number, store name and amount, each with a
 * quick-option menu that opens and closes with a short animation. Each wallet's own isExpanded
 * flag decides which way an expand tap goes, and the flag is flipped only after the animation
 * finishes. Menu buttons report back through three optional listeners, passing the wallet, the
 * account number or the vcdId. Each call is skipped when its listener or required value is null.
 */
package ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.styleables.ButtonIds
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.multistore.model.Wallet

class WalletAdapter(dataSet: List<Wallet>, val vcdId: Long?, val minAmountLength: Int?, val maxAmountLength: Int?) :
    RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    /**
     * The wallets are held by reference, so isExpanded changes are made on the caller's Wallet
     * objects.
     */
    private val wallets = dataSet

    /**
     * Receives the adapter's min and max amount lengths along with the tapped wallet.
     */
    var amountListener: ((min: Int?, max: Int?, wallet: Wallet) -> Unit)? = null
    /**
     * Called only when vcdId is non-null, with the row's account number, which may be null.
     */
    var accountSelectedListener: ((vcdId: Long, accountNumber: String?) -> Unit)? = null
    /**
     * Called only for wallets that have an account number.
     */
    var accountNumberListener: ((accountNumber: String) -> Unit)? = null

    private fun notifyAccountNumber(accountNumber: String?) {
        accountNumber?.let { accountNumberListener?.invoke(accountNumber) }
    }

    /**
     * Expanding grows the row's height to the wallet layout height plus the menu height, e.g. 120
     * + 80 = 200. It then shows the menu transparent and fades it in over 250 ms while sliding it
     * down by its own height, and the flag flips when the fade ends. Collapsing resets the icon,
     * slides the menu back to 0 and fades it out, leaving the height reset to onCollapseEnd.
     */
    private fun animateExpansion(viewHolder: WalletViewHolder, action: ExpandAction, position: Int) {
        when(action){
            ExpandAction.EXPAND ->{
                notifyItemChanged(position)
                val menuHeight: Int = viewHolder.quickOptionMenu.height
                val walletHeight: Int = viewHolder.walletLayout.height
                val totalWalletHeight: Int = walletHeight + menuHeight
                viewHolder.walletView.layoutParams.height = totalWalletHeight
                viewHolder.quickOptionMenu.visibility = View.VISIBLE
                // The expand icon is turned upside down to mark the open state; collapsing turns
                // it back to 0.
                viewHolder.expandIcon.rotation = 180f
                viewHolder.quickOptionMenu.alpha = 0f
                viewHolder.quickOptionMenu
                        .animate()
                        .translationY(viewHolder.quickOptionMenu.height.toFloat())
                        .alpha(1f)
                        .setDuration(250)
                        .withEndAction {
                            toggleWalletExpanded(position)
                        }
            }
            ExpandAction.COLLAPSE -> {
                viewHolder.expandIcon.rotation = 0f
                viewHolder.quickOptionMenu
                        .animate()
                        .translationY(0f)
                        .alpha(0f)
                        .setDuration(250)
                        .withEndAction {
                            onCollapseEnd(viewHolder, position)
                        }
            }
        }
    }

    private fun toggleWalletExpanded(position: Int){
        wallets[position].isExpanded = !wallets[position].isExpanded
    }

    /**
     * Runs after the fade-out: hides the menu, flips the flag back and shrinks the row to the
     * wallet layout height before asking for a rebind.
     */
    private fun onCollapseEnd(viewHolder: WalletViewHolder, position: Int){
        viewHolder.quickOptionMenu.visibility = View.GONE
        wallets[position].isExpanded = !wallets[position].isExpanded
        val initialWalletHeight = viewHolder.walletLayout.height
        viewHolder.walletView.layoutParams.height = initialWalletHeight
        notifyItemChanged(position)
    }


    /**
     * Show VCD only if VcdId available
     */
    private val vcdVisibility: Int
        get() = if (vcdId != null) View.VISIBLE else View.GONE

    private fun onExpandClick(wallet: Wallet, viewHolder: WalletViewHolder,
                              position: Int, view: View) {
        // A wallet that is already expanded collapses; any other wallet expands.
        val action: ExpandAction = if (wallet.isExpanded) ExpandAction.COLLAPSE else ExpandAction.EXPAND
        animateExpansion(viewHolder, action, position)
    }

    private fun onAmountActionClick(wallet: Wallet, view: View) {
        notifyAmountAction(minAmountLength, maxAmountLength, wallet)
    }

    private fun onVcdClick(accountNumber: String?, view: View) {
        notifyVcdSelected(vcdId, accountNumber)
    }

    private fun onAccountClick(wallet: Wallet, view: View) {
        notifyAccountNumber(wallet.accountNumber)
    }

    private fun notifyAmountAction(minAmountLength: Int?, maxAmountLength: Int?, wallet: Wallet?) {
        wallet?.let {
            amountListener?.invoke(minAmountLength, maxAmountLength, it)
        }
    }

    private fun notifyVcdSelected(vcdId: Long?, accountNumber: String?) {
        vcdId?.let {
            accountSelectedListener?.invoke(it, accountNumber)
        }
    }

    override fun getItemCount(): Int {
        return wallets.size
    }

    override fun onBindViewHolder(viewHolder: WalletViewHolder, position: Int) {
        // The listeners capture this wallet and position at bind time, and the menu buttons are
        // looked up by ButtonIds inside the quick-option menu.
        val wallet: Wallet = wallets[position]
        val accountNumber: String? = wallet.accountNumber
        viewHolder.titleView.text = accountNumber
        viewHolder.subtitleView.text = wallet.storeName
        viewHolder.amountView.text = wallet.formattedAmount
        viewHolder.expandIcon.visibility = View.VISIBLE
        viewHolder.quickOptionMenu.findViewById<Button>(ButtonIds.vcd).visibility = vcdVisibility
        viewHolder.expandIcon.setOnClickListener {
           onExpandClick(wallet,viewHolder, position, it) }
        viewHolder.quickOptionMenu.findViewById<Button>(ButtonIds.amount).setOnClickListener {
            onAmountActionClick(wallet, it)
        }
        viewHolder.quickOptionMenu.findViewById<Button>(ButtonIds.vcd).setOnClickListener {
            onVcdClick(accountNumber, it)
        }
        viewHolder.quickOptionMenu.findViewById<Button>(ButtonIds.account).setOnClickListener {
            onAccountClick(wallet, it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WalletViewHolder {
        // Create a new view.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.multi_store_super_wallet, viewGroup, false)
        return WalletViewHolder(view)
    }

    /**
     * Caches the row's views once so each bind avoids repeated findViewById lookups.
     */
    class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.my_wallet_title)
        val subtitleView: TextView = view.findViewById(R.id.my_wallet_subtitle)
        val amountView: TextView = view.findViewById(R.id.my_wallet_amount)
        val quickOptionMenu: LinearLayout = view.findViewById(R.id.quickOptionMenu)
        val expandIcon: ImageView = view.findViewById(R.id.expandQuickOptionMenu)
        val walletView: ConstraintLayout = view.findViewById(R.id.walletView)
        val walletLayout: RelativeLayout = view.findViewById(R.id.superWalletLayout)
    }
}
