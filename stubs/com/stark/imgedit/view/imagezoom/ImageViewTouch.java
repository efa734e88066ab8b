// Stand-in for the image-editing library's zoom view (com.stark.imgedit), not served: the picture is
// shown fitted and does not zoom, so switching zoom off changes nothing.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setScaleEnabled(boolean enabled) {
    }
}
