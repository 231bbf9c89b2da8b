/*
 * Stand-in for DiscreteSeekBar's R.style (not served here), under the obfuscated name ValueBubble uses:
 * a = the indicator's text appearance, b = the seek bar's default style. The framework's small text
 * appearance, and no default style, in this stand-in, which has no resources.
 */
package org.adw.library.widgets.discreteseekbar;

public final class b_2 {

    public static final int a = android.R.style.TextAppearance_Small;
    public static final int b = 0;

    private b_2() {
    }
}
