/*
 * Stand-in for DiscreteSeekBar's R.styleable.DiscreteSeekBar (org.adw.library:discreteseekbar, not served
 * here), under the obfuscated name ui/bubble/ValueBubble.java uses (letters per survey NAMES.md). The
 * library's own attributes can't come with a stand-in, so the indicator reads framework attributes:
 * h = indicatorTextAppearance (android:textAppearance), c = indicatorColor (android:colorAccent),
 * d = indicatorElevation (android:elevation). The array is in ascending id order, as obtainStyledAttributes needs.
 */
package org.adw.library.widgets.discreteseekbar;

public final class c_2 {

    public static final int[] a = {
            android.R.attr.textAppearance,
            android.R.attr.colorAccent,
            android.R.attr.elevation
    };
    public static final int h = 0;
    public static final int c = 1;
    public static final int d = 2;

    private c_2() {
    }
}
