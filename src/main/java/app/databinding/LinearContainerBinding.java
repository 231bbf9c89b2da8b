/*
 * Wraps an already inflated LinearLayout root. bind checks and casts the view, and getRoot hands
 * back the same instance.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearContainerBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearContainerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearContainerBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException. Any other view type fails the cast below with
        // a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearContainerBinding((LinearLayout) rootView);
    }
}
