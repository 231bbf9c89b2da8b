/*
 * Wraps an already inflated view whose root must be a LinearLayout and keeps it in a private
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class IncludedLinearBinding {
    @NonNull
    private final LinearLayout rootView;

    private IncludedLinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludedLinearBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException naming rootView. A root that is not a
        // LinearLayout fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludedLinearBinding((LinearLayout) rootView);
    }
}
