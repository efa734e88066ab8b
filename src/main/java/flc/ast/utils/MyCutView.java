/*
 * Draws a white outlined crop rectangle over a padded video area and lets the user move or resize
 * it by touch. The rectangle is kept in area coordinates: onDraw shifts it by the pads, and
 * onTouchEvent subtracts the pads from touch points. setBili picks a ratio and recentres the
 * rectangle through resetCutRect, which uses the view's current size.
 */
package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop rectangle over the video area (the view less the pads). It is dragged with a finger; in
 * free mode dragging its lower right corner resizes it. setBili fixes the ratio: 0 free, 1 1:1,
 * 2 1:2, 3 1:3, 4 2:3, 5 3:4 (width:height).
 */
public class MyCutView extends View {
    /**
     * Indexed by bili, where index 0 is null and means no fixed ratio; a bili outside 0 to 5
     * throws in resetCutRect.
     */
    private static final float[][] RATIOS = {null, {1, 1}, {1, 2}, {1, 3}, {2, 3}, {3, 4}};

    public float padLeft, padTop, padRight, padBottom;

    private final RectF cut = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bili;
    private float lastX, lastY;
    private boolean resizing;

    public MyCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public int getRectWidth() {
        return (int) (getWidth() - padLeft - padRight);
    }

    public int getRectHeight() {
        return (int) (getHeight() - padTop - padBottom);
    }

    /** The largest centred rectangle of the current ratio in the video area. */
    public void resetCutRect() {
        float w = getRectWidth(), h = getRectHeight();
        float[] ratio = RATIOS[bili];
        if (ratio != null) {
            // Scales the ratio as far as the area allows. In a 300 by 200 area at 1:2, scale is
            // min(300, 100) = 100, giving a 100 by 200 rectangle placed at left 100, top 0.
            float scale = Math.min(w / ratio[0], h / ratio[1]);
            w = ratio[0] * scale;
            h = ratio[1] * scale;
        }
        float left = (getRectWidth() - w) / 2, top = (getRectHeight() - h) / 2;
        cut.set(left, top, left + w, top + h);
    }

    public void setBili(int bili) {
        this.bili = bili;
        resetCutRect();
        invalidate();
    }

    /** left, top, right, bottom of the cut, relative to the video area. */
    public float[] getCutArr() {
        return new float[]{cut.left, cut.top, cut.right, cut.bottom};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(cut.left + padLeft, cut.top + padTop, cut.right + padLeft, cut.bottom + padTop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - padLeft, y = event.getY() - padTop;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Resizing starts only in free mode and only when the finger lands within 60 px of the
            // lower right corner; any other touch drags the rectangle.
            resizing = bili == 0 && Math.hypot(x - cut.right, y - cut.bottom) < 60;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (resizing) {
                cut.right = Math.max(cut.left + 60, Math.min(getRectWidth(), cut.right + x - lastX));
                cut.bottom = Math.max(cut.top + 60, Math.min(getRectHeight(), cut.bottom + y - lastY));
            } else {
                // Clamps the move so the rectangle stays inside the area: with left at 10, a drag
                // of -30 becomes -10.
                float dx = Math.max(-cut.left, Math.min(getRectWidth() - cut.right, x - lastX));
                float dy = Math.max(-cut.top, Math.min(getRectHeight() - cut.bottom, y - lastY));
                cut.offset(dx, dy);
            }
            invalidate();
        }
        // Stored on every event, ACTION_DOWN included, so the first move is measured from the
        // touch point.
        lastX = x;
        lastY = y;
        return true;
    }
}
