package app.binding;

import qrscanner.PresenterContract;

public final class PresenterBinder {
    // Injects the presenter into its host's field
    public static void setPresenter(RefundFragment host, PresenterContract presenter) {
        host.presenter = presenter;
    }
}
