/*
 * Stand-in for DiscreteSeekBar's SeekBarCompat helpers (org.adw.library:discreteseekbar, not served here),
 * under the name ui/bubble/ValueBubble.java imports.
 */
package compat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public final class CompatUtils {

    private CompatUtils() {
    }

    public static void setTextDirection(TextView view, int textDirection) {
        view.setTextDirection(textDirection);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
