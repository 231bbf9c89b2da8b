/*
 * Stand-in for DiscreteSeekBar's MarkerDrawable (org.adw.library:discreteseekbar, not served here), under
 * the name ui/bubble/ValueBubble.java imports: the round value marker in the indicator colour, which
 * shows and hides (without the library's morphing animation) and tells its listener.
 */
package thumb;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ThumbDrawable extends Drawable {

    public interface ThumbListener {
        void onHide();

        void onShow();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ColorStateList color;
    private ThumbListener listener;
    private int padding;
    private boolean shown;

    /** The elevation is the view's (ValueBubble sets it); the marker draws no shadow of its own. */
    public ThumbDrawable(ColorStateList color, int elevation) {
        this.color = color;
        paint.setColor(color != null ? color.getDefaultColor() : 0xff808080);
    }

    public void setThumbListener(ThumbListener listener) {
        this.listener = listener;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidateSelf();
    }

    public void show() {
        shown = true;
        invalidateSelf();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void hide() {
        shown = false;
        invalidateSelf();
        if (listener != null) {
            listener.onHide();
        }
    }

    /** Ends a running show or hide; they don't animate here, so there is nothing to end. */
    public void stop() {
    }

    @Override
    public void draw(Canvas canvas) {
        if (!shown) {
            return;
        }
        Rect b = getBounds();
        float radius = Math.max(0, Math.min(b.width(), b.height()) / 2f - padding / 2f);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (color == null) {
            return false;
        }
        int now = color.getColorForState(state, color.getDefaultColor());
        if (now == paint.getColor()) {
            return false;
        }
        paint.setColor(now);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return color != null && color.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
