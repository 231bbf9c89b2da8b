/*
 * Presenter contract combining the base presenter with Saripaar's validation listener callbacks,
 * plus a validate trigger and a Validator accessor.
 */
package app.validation;

import com.mobsandgeeks.saripaar.Validator;

import app.ui.base.BaseView;
import base.reference.ReferenceContract;
import presenter.BasePresenter;

public interface Validatable<T extends BaseView, E extends ReferenceContract> extends BasePresenter<T, E>,
        Validator.ValidationListener, Validator.ViewValidatedAction {

    void validate();

    Validator getValidator();
}
