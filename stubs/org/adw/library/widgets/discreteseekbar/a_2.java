/*
 * Stand-in for DiscreteSeekBar's R.attr (not served here), under the obfuscated name ValueBubble uses:
 * a = discreteSeekBarStyle, the default style attribute; 0 (none) in this stand-in, which has no resources.
 */
package org.adw.library.widgets.discreteseekbar;

public final class a_2 {

    public static final int a = 0;

    private a_2() {
    }
}
