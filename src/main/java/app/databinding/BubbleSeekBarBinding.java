/*
 * Holds thirteen views of a seek bar layout as public final fields set once by the protected
 * constructor: a DiscreteSeekBar, three buttons, three layouts and six labels. Nothing is bound
 * through expressions, because setVariable and onFieldChange return false for every input.
 * Subclasses and callers therefore update the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class BubbleSeekBarBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatButton firstButton;
	@NonNull
	public final AppCompatButton secondButton;
	@NonNull
	public final AppCompatButton thirdButton;
	@NonNull
	public final LinearLayout firstLayout;
	@NonNull
	public final LinearLayout secondLayout;
	@NonNull
	public final LinearLayout thirdLayout;
	@NonNull
	public final DiscreteSeekBar seekBar;
	@NonNull
	public final AppCompatTextView titleLabel;
	@NonNull
	public final AppCompatTextView subtitleLabel;
	@NonNull
	public final AppCompatTextView valueLabel;
	@NonNull
	public final AppCompatTextView minLabel;
	@NonNull
	public final AppCompatTextView maxLabel;
	@NonNull
	public final AppCompatTextView statusLabel;
	/**
	 * The parameter order must match the arguments subclasses pass, and each view is stored
	 * without a null check.
	 */
	protected BubbleSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatButton firstButton
		, AppCompatButton secondButton
		, AppCompatButton thirdButton
		, LinearLayout firstLayout
		, LinearLayout secondLayout
		, LinearLayout thirdLayout
		, DiscreteSeekBar seekBar
		, AppCompatTextView titleLabel
		, AppCompatTextView subtitleLabel
		, AppCompatTextView valueLabel
		, AppCompatTextView minLabel
		, AppCompatTextView maxLabel
		, AppCompatTextView statusLabel
	) {
		// _localFieldCount is passed to the parent for its observable-field tracking, although
		// this class handles no field changes.
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.seekBar = seekBar;
		this.titleLabel = titleLabel;
		this.subtitleLabel = subtitleLabel;
		this.valueLabel = valueLabel;
		this.minLabel = minLabel;
		this.maxLabel = maxLabel;
		this.statusLabel = statusLabel;
	}

    /**
     * Every variable id is refused, so no layout variable can be set through the generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No field change is ever handled, so the parent schedules no rebind from observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
