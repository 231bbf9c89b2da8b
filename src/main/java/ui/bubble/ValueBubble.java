/*
 * Shows a single-line text value inside a square bubble whose background is a ThumbDrawable.
 * updateText measures the text to set the square size, and onMeasure and onLayout place the text
 * and stretch the drawable over the padded area, with extra height for the tip. The drawable's
 * show and hide cycle controls visibility: onShow reveals the text, dismiss hides it and the
 * drawable, and both thumb events go to the parent when it implements ThumbListener. Attaching to
 * a window restarts the drawable and detaching stops it.
 */
package ui.bubble;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import compat.CompatUtils;

import thumb.ThumbDrawable;

import org.adw.library.widgets.discreteseekbar.c_2;

public class ValueBubble extends ViewGroup implements ThumbDrawable.ThumbListener {

    /**
     * Side length of the square text area, set by updateText and used by both measuring and
     * layout.
     */
    private int bubbleSize;
    ThumbDrawable drawable;
    private TextView textView;
    /**
     * Extra height added below the bubble in onMeasure, taken from the translateY argument.
     */
    private int offset;

    public ValueBubble(Context context, AttributeSet attrs, int defStyle,
                       String initialText, int elevation, int translateY) {
        super(context, attrs, defStyle);
        setVisibility(VISIBLE);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs,
                c_2.a,
                org.adw.library.widgets.discreteseekbar.a_2.a,
                org.adw.library.widgets.discreteseekbar.b_2.b
        );

        // The result is twice the truncated 4dp value, for example density 2.75 gives (int)11 * 2
        // = 22 px. It is used for the text's side padding, the group's padding on every side and
        // the drawable's padding.
        int padding = ((int)(4*metrics.density))*2;
        int textStyle = styledAttrs.getResourceId(
                c_2.h,
                org.adw.library.widgets.discreteseekbar.b_2.a
        );

        textView = new TextView(context);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextAppearance(context, textStyle);
        textView.setGravity(Gravity.CENTER);
        textView.setText(initialText);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        CompatUtils.setTextDirection(textView, View.TEXT_DIRECTION_LOCALE);
        // The text stays hidden until the drawable reports onShow.
        textView.setVisibility(View.INVISIBLE);

        setPadding(padding,padding,padding,padding);
        // Run before the drawable exists, which is fine because updateText only touches the
        // TextView and the square size.
        updateText(initialText);

        offset = translateY;
        ColorStateList colorStateList = styledAttrs.getColorStateList(c_2.c);
        this.drawable = new ThumbDrawable(colorStateList, elevation);
        // Setting this view as the callback, together with verifyDrawable, lets the drawable's
        // invalidations redraw this view.
        this.drawable.setCallback(this);
        this.drawable.setThumbListener(this);
        this.drawable.setPadding(padding);
        ViewCompat.setElevation(this, styledAttrs
                .getDimension(c_2.d, 8 * metrics.density));

        CompatUtils.setBackground(this, drawable);
        styledAttrs.recycle();
    }

    @Override
    public void onHide() {
        if (getParent() instanceof ThumbDrawable.ThumbListener) {
            ((ThumbDrawable.ThumbListener) getParent()).onHide();
        }
    }

    @Override
    public void onShow() {
        // The text becomes visible only once the drawable has finished showing.
        textView.setVisibility(View.VISIBLE);
        if (getParent() instanceof ThumbDrawable.ThumbListener) {
            ((ThumbDrawable.ThumbListener) getParent()).onShow();
        }
    }

    public void dismiss(){
        drawable.stop();
        // The text is hidden first, then the drawable's hide is started.
        textView.setVisibility(View.INVISIBLE);
        drawable.hide();
    }

    public void restart(){
        // Stopping first resets any running cycle before showing again.
        drawable.stop();
        drawable.show();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is drawn before the children, so the text appears on top of the bubble.
        drawable.draw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    public void updateText( String text) {
        final DisplayMetrics dm = getResources().getDisplayMetrics();

        // The displayed text always carries a leading minus sign.
        textView.setText("-" + text);

        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(dm.widthPixels,
                MeasureSpec.AT_MOST);

        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels,
                MeasureSpec.AT_MOST);

        textView.measure(widthMeasureSpec, heightMeasureSpec);

        // Taking the larger dimension makes the area square; text measuring 60x30 px gives
        // bubbleSize 60.
        bubbleSize = Math.max(textView.getMeasuredWidth(), textView.getMeasuredHeight());
        // Removing and re-adding the view applies new layout params sized to the new square.
        removeView(textView);
        addView(textView, new FrameLayout.LayoutParams(bubbleSize, bubbleSize, Gravity.TOP | Gravity.LEFT));
    }

    public CharSequence getValue() {
        return this.textView.getText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawable.stop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int tLeft = this.getPaddingLeft();
        int tTop = this.getPaddingTop();
        int tRight = this.getWidth() - this.getPaddingRight();
        int tBottom = this.getHeight() - this.getPaddingBottom();
        // The text sits at the padding origin with the square size, while the drawable below fills
        // the whole padded area, including the tip height.
        textView.layout(tLeft, tTop, tLeft + bubbleSize, tTop + bubbleSize);
        drawable.setBounds(tLeft, tTop, tRight, tBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Width and height both start from the square plus padding; the measured children are not
        // used.
        int desiredWidth = bubbleSize + this.getPaddingLeft() + this.getPaddingRight();
        int desiredHeight = bubbleSize + this.getPaddingTop() + this.getPaddingBottom();
        // Extra height for the bubble's pointed tip
        setMeasuredDimension(desiredWidth, desiredHeight + (int) (bubbleSize * 1.41f - bubbleSize) / 2 + offset);
    }

    /**
     * Unlike updateText, this adds no minus prefix and does not recompute bubbleSize, so the
     * bubble keeps its previous size.
     */
    public void setValue(CharSequence value) {
        this.textView.setText(value);
    }
}
