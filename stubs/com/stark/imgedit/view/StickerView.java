// Stand-in for the image-editing library's sticker layer (com.stark.imgedit), not served: shows one
// sticker, at first across the lower half of the view; a drag moves it. Drawing the view onto a
// canvas draws the sticker there.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StickerView extends View {
    private Bitmap sticker;
    private final RectF rect = new RectF();
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the sticker on, in place of the one before. */
    public void addBitImage(Bitmap bitmap) {
        sticker = bitmap;
        float w = getWidth() * 0.8f, h = w * bitmap.getHeight() / bitmap.getWidth();
        rect.set((getWidth() - w) / 2, getHeight() - h, (getWidth() + w) / 2, getHeight());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            rect.offset(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return sticker != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker != null) {
            canvas.drawBitmap(sticker, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }
}
