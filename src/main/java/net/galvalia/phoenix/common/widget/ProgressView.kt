package net.galvalia.phoenix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import net.galvalia.phoenix.R

class ProgressView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private lateinit var progressContainer: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var messageView: TextView

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.widget_progress_view, this)
        progressContainer = findViewById(R.id.progressViewContainer)
        progressBar = findViewById(R.id.progressViewProgress)
        messageView = findViewById(R.id.progressViewMessage)
    }

    /**
     * Children are inserted at index 0, so views declared inside this widget in XML sit beneath
     * the inflated progress container and the overlay is drawn on top of them.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) = super.addView(child, 0, params)

    fun showMessage(message: String?) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        progressContainer.visibility = View.VISIBLE
    }

    fun showProgress() {
        messageView.text = ""
        messageView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        progressContainer.visibility = View.VISIBLE
    }

    /**
     * Only the spinner is hidden here. If a message is showing, the container stays visible so the
     * message remains on screen.
     */
    fun hide() {
        progressBar.visibility = View.GONE
        if (messageView.visibility == View.GONE) {
            progressContainer.visibility = View.GONE
        }
    }

}
