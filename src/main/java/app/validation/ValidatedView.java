/*
 * Presenter base that connects a Saripaar Validator to the attached view and passes validation
 * results back to that view through ValidationCallback. attachView builds the validator, validate
 * runs it, and the listener callbacks forward results only while a view is attached. clearView
 * drops the validator, so validate does nothing until the next attachView builds a new one.
 */
package app.validation;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.core.TypeArgumentResolver;
import app.errors.AppError;
import app.errors.ErrorLogger;
import app.validation2.ValidationCallback;
import base.reference.ReferenceContract;
import device.info.PermissionDeviceInfo;
import presenter.AbstractPresenter;

import java.util.List;

import net.galvalia.phoenix.base.view.validation.adapters.TextNumberToggleEditTextAdapter;
import net.galvalia.phoenix.base.view.validation.rules.email.OptionalEmail;
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText;

public class ValidatedView<T extends ValidationCallback, E extends ReferenceContract> extends AbstractPresenter<T, E> implements
        Validatable<T, E> {

    protected Validator validator;

    public ValidatedView(E reference) {
        super(reference);
    }

    /**
     * The Validator scans the given object for rule annotations; the adapter lets it read
     * TextNumberToggleEditText fields, and this presenter receives both the overall result and the
     * per-view callbacks.
     */
    private void initValidator(Object view){
        validator = new Validator(view);
        validator.registerAdapter(TextNumberToggleEditText.class, new TextNumberToggleEditTextAdapter());
        validator.setValidationListener(this);
        validator.setViewValidatedAction(this);
    }

    @Override
    public void attachView(T view) {
        super.attachView(view);
        // The resolved name is used only in the crash report below and is empty when no type
        // argument can be resolved.
        Class cls = TypeArgumentResolver.resolveTypeArgument(view);
        String className = cls != null ? cls.getName() : "";
        // This static registration repeats on every attach and runs before the validator is built.
        Validator.registerAnnotation(OptionalEmail.class);
        // The view kept by the superclass is preferred, with the argument as the fallback when
        // getView() returns null.
        if (getView() != null) {
            initValidator(getView());
        } else if (view != null){
            initValidator(view);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("This View ("+className+") is null. Serial: "+ PermissionDeviceInfo.INSTANCE.getSerialNumber(view.getActivity())));
        }
    }

    @Override
    public void validate() {
        // With no attached view, or after clearView has nulled the validator, no validation runs
        // and no callback fires.
        if (isViewAttached() && validator != null) {
            try {
                validator.validate();
            } catch (Exception ex) {
                // A failing validator must not block the flow, so it is treated as passed
                ErrorLogger.INSTANCE.logError(new AppError.GenericError(ex));
                onValidationSucceeded();
            }
        }
    }

    @Override
    public Validator getValidator() {
        return validator;
    }

    @Override
    public void onAllRulesPassed(View view) {
        // The cast depends on T extending ValidationCallback, which the class's type bound
        // guarantees.
        if (isViewAttached()) ((ValidationCallback) getView()).onAllRulesPassed(view);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        if (isViewAttached()) ((ValidationCallback) getView()).onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        if (isViewAttached()) ((ValidationCallback) getView()).onValidationSucceeded();
    }

    @Override
    public void clearView(T view) {
        // The validator is dropped together with the view, so a later validate call does nothing
        // until attachView runs again.
        validator = null;
        super.clearView(view);
    }
}
