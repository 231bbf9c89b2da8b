/*
 * Wraps a single root view with no data binding; bind rejects null, and getRoot returns the stored
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class ProgressViewBinding {

    @NonNull
    private final View rootView;

    private ProgressViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ProgressViewBinding bind(@NonNull View view) {
        // The check runs despite the @NonNull annotation, so a null view fails here with the
        // message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ProgressViewBinding(view);
        }
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
