package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Wraps an included layout of which only the root is read.
 */
public final class RootLayoutBinding {

    @NonNull
    private final View rootView;

    private RootLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootLayoutBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with the message "rootView", despite the
        // annotation.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new RootLayoutBinding(view);
        }
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
