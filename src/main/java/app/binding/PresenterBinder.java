package app.binding;

import contract.PresenterContract;

public final class PresenterBinder {
    // Injects the presenter into its host's field
    public static void setPresenter(PresenterHost host, PresenterContract presenter) {
        host.presenter = presenter;
    }
}
