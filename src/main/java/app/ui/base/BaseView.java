package app.ui.base;

import android.app.Activity;
import android.view.View;

import app.ui.KeyboardVisibilityDetector;
import app.ui.progress.ProgressController;

import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo;
import net.galvalia.phoenix.data.storage.auth.dto.Session;

/**
 * The view side of every presenter (BaseFragment implements it): progress and dialogs, the session
 * and balance in the drawer, keyboard events. Java, so that Kotlin callers can read
 * {@code view.activity} while Conductor's final Controller.getActivity() implements it.
 */
public interface BaseView extends ProgressController, KeyboardVisibilityDetector.KeyboardListener {
    Activity getActivity();

    View getRootView();

    /** A screen shows the session only if it overrides this. */
    default void showSession(Session session) {
    }

    void onSessionChanged(Session session);

    void setBalance(String balance);

    String formatBalance(LocaleInfo localeInfo, String balance);

    void hideKeyboard();

    void refreshOptionsMenu();

    void onRefreshRequested();

    void startLoading();

    void showError(String message);

    @Override
    default void onKeyboardOpened() {
    }

    @Override
    default void onKeyboardClosed() {
    }
}
