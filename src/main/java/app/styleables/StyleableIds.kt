package app.styleables

import net.galvalia.phoenix.R

/** Styleable arrays of the app's own widgets (res/values/attrs.xml). */
object StyleableIds {
    /** Index 1 letterLabel, 2 toggleHint, 3 toggleImeOptions, 4 numberLabel. */
    @JvmField
    val TextNumberToggleEditText: IntArray = R.styleable.TextNumberToggleEditText
}
