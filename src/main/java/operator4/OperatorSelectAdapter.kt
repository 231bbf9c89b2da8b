/*
 * Lists operators and emits whichever row is tapped through operatorsSubject, with no logged-in
 * check and no double-click guard. A logged-in operator gets a checked circle behind its initials.
 * setOperators replaces the list and redraws every row, and a null list shows no rows.
 */
package operator4

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject as EventSubject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import util.text.TextFormatter

class OperatorSelectAdapter: RecyclerView.Adapter<OperatorSelectAdapter.OperatorSelectViewHolder>() {
	val operatorsSubject = EventSubject.create<Operator?>()

	private var operators: MutableList<Operator>? = mutableListOf()

	inner class OperatorSelectViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
		private val usernameView: AppCompatTextView = itemView.findViewById(R.id.txtUsername)
		private val initialsView: AppCompatTextView = itemView.findViewById(R.id.txtInitials)
		// The last operator bound to this holder, which the click listener emits.
		private var operator: Operator? = null

		init {
			itemView.findViewById<View>(R.id.containerOperator).setOnClickListener {
				operatorsSubject.onNext(operator!!)
			}
		}

		fun bind(operator: Operator) {
			this.operator = operator
			usernameView.text = operator.username
			initialsView.text = TextFormatter.getInitials(operator.username)

			// The choice depends only on the operator's own flag, with no session or first-view
			// case.
			val drawableResource = when {
				operator.isOperatorLoggedIn -> {
					R.drawable.shape_lotto_circle_checked
				}
				else -> {
					R.drawable.shape_lotto_circle
				}
			}
			initialsView.setBackgroundDrawable(ContextCompat.getDrawable(initialsView.context, drawableResource))
		}
	}

	/**
	 * The lint warning about full redraws is suppressed, and a null list makes getItemCount return
	 * zero.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun setOperators(operators: List<Operator>?) {
		this.operators = operators?.toMutableList()
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return operators?.size ?: 0
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorSelectViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.operator_login_list_item, parent, false)
		return OperatorSelectViewHolder(view)
	}

	override fun onBindViewHolder(holder: OperatorSelectViewHolder, position: Int) {
		// The !! holds because a null list yields zero items, so this is never called then.
		holder.bind(operators!![position])
	}
}
