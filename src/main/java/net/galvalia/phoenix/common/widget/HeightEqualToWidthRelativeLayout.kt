/*
 * RelativeLayout that is measured square, its height taken from the width.
 */
package net.galvalia.phoenix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class HeightEqualToWidthRelativeLayout(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs) {

    // Modify the height to match the width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both axes get the width spec, e.g. an exact 300px width also gives a 300px height; the
        // height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
