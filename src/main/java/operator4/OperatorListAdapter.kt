/*
 * Lists operators in a RecyclerView and emits the tapped one through operatorsSubject, unless it
 * counts as already logged in, in which case a snackbar is shown instead. The session from
 * setSession must be set before a default operator is bound or tapped, since both paths
 * dereference it with !!. On the first view every circle is drawn unchecked, and a tap on the
 * default operator goes through, but a logged-in non-default operator still gets the snackbar.
 */
package operator4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import util.preventDoubleClick
import com.google.android.material.snackbar.Snackbar
import io.reactivex.subjects.PublishSubject as EventSubject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import util.text.TextFormatter

class OperatorListAdapter(private val isFirstView: Boolean): RecyclerView.Adapter<OperatorListAdapter.OperatorViewHolder>() {
	private var session: Session? = null
	/**
	 * A PublishSubject keeps no replay, so only subscribers attached before a tap receive the
	 * picked operator; only non-null operators are emitted.
	 */
	val operatorsSubject = EventSubject.create<Operator?>()

	/**
	 * Becomes null after setOperators(null), and getItemCount then reports zero.
	 */
	private var operators: MutableList<Operator>? = mutableListOf()

	inner class OperatorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
		private val usernameView: AppCompatTextView = itemView.findViewById(R.id.txtUsername)
		private val initialsView: AppCompatTextView = itemView.findViewById(R.id.txtInitials)
		// Set in bind and read by the click listener, so when a holder is recycled a tap uses the
		// row it was last bound to.
		private var operator: Operator? = null

		init {
			itemView.findViewById<View>(R.id.containerOperator).setOnClickListener {
				it.preventDoubleClick()
				when (it.id) {
					R.id.containerOperator -> {
						// An operator that is already logged in can't be picked again
						when {
							// The taken test depends on the operator kind: the default operator is
							// taken only when the session says so and this is not the first view,
							// while other operators use their own flag.
							if (operator!!.isDefaultOperator) {
								session!!.isDefaultOperatorLoggedIn && !isFirstView
							} else {
								operator!!.isOperatorLoggedIn
							} ->
								Snackbar.make(
									it,
									R.string.multi_login_already_logged_in_message,
									Snackbar.LENGTH_LONG
								)
									.show()
							else -> operatorsSubject.onNext(operator!!)
						}
					}
				}
			}
		}

		fun bind(operator: Operator) {
			this.operator = operator
			val drawableResource = when {
				operator.isDefaultOperator -> {
					usernameView.setText(R.string.multi_login_owner)
					initialsView.text = ""
					// Same test as the click rule, so a default operator drawn as logged in is
					// also one whose tap brings up the snackbar.
					if (session!!.isDefaultOperatorLoggedIn && !isFirstView) {
						R.drawable.multi_login_default_operator_logged_in
					} else {
						R.drawable.multi_login_default_operator
					}
				}
				else -> {
					usernameView.text = operator.username
					initialsView.text = TextFormatter.getInitials(operator.username)
					// Here isFirstView also hides the logged-in mark, while the click rule for
					// these operators checks only their own flag.
					if (operator.isOperatorLoggedIn && !isFirstView) {
						R.drawable.shape_lotto_circle_checked
					} else {
						R.drawable.shape_lotto_circle
					}
				}
			}
			initialsView.setBackgroundDrawable(ContextCompat.getDrawable(usernameView.context, drawableResource))
		}
	}

	fun setSession(session: Session?) {
		this.session = session
	}

	fun setOperators(operators: List<Operator>?) {
		// Makes a new list, so later changes to the caller's list do not reach the rows until the
		// next call.
		this.operators = operators?.toMutableList()
		// Redraws every row, because no diff against the old list is made.
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return operators?.size ?: 0
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.operator_login_list_item, parent, false)
		return OperatorViewHolder(view)
	}

	override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
		// The !! holds because getItemCount returns zero while the list is null, so no position is
		// asked for then.
		holder.bind(operators!![position])
	}
}
