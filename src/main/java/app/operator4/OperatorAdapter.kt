/*
 * Shows operators in a RecyclerView, one row per operator with its username and edit and delete
 * buttons. setOperators replaces the backing list and redraws every row. Each view holder
 * remembers the operator it was last bound to, and its button clicks push that operator into
 * editSubject or deleteSubject. All rows share these two subjects, so a single subscriber outside
 * the adapter receives edit and delete requests from every row.
 */
package app.operator4

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import util.ViewUtils
import io.reactivex.subjects.PublishSubject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

class OperatorAdapter : RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder>() {
    /**
     * Null stands for the empty state: getItemCount then reports 0, so RecyclerView binds no rows
     * and the non-null assertion in onBindViewHolder is not reached.
     */
    private var operators: MutableList<Operator>? = mutableListOf()
    val deleteSubject: PublishSubject<Operator> = PublishSubject.create()
    val editSubject: PublishSubject<Operator> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorAdapter.OperatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.operator_list_item, parent, false)
        return OperatorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return operators?.size ?: 0
    }

    override fun onBindViewHolder(holder: OperatorAdapter.OperatorViewHolder, position: Int) {
        holder.bind(operators!![position])
    }

    fun setOperators(list: List<Operator>?) {
        // A null or empty input sets the list to null rather than clearing it. Otherwise the
        // existing list is reused, after being recreated if an earlier call set it to null.
        if (list.isNullOrEmpty()) {
            operators = null
        } else {
            if (operators == null) {
                operators = mutableListOf()
            }
            operators?.clear()
            operators?.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class OperatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set in bind and null until the first bind, so clicks made before then emit nothing.
         */
        private var selectedOperator: Operator? = null
        private val usernameText = itemView.findViewById<TextView>(R.id.txtUsername)
        private val editButton = itemView.findViewById<AppCompatImageView>(R.id.btnEdit)
        private val deleteButton = itemView.findViewById<AppCompatImageView>(R.id.btnDelete)

        init {
            editButton.setOnClickListener { onEditClicked(it) }
            deleteButton.setOnClickListener { onDeleteClicked(it) }
        }

        private fun onEditClicked(view: View) {
            ViewUtils.handleClick(view)
            selectedOperator?.let {
                editSubject.onNext(it)
            }
        }

        private fun onDeleteClicked(view: View) {
            ViewUtils.handleClick(view)
            selectedOperator?.let {
                deleteSubject.onNext(it)
            }
        }

        fun bind(operator: Operator) {
            selectedOperator = operator
            usernameText.text = operator.username
        }
    }
}
