// Stand-in for the image-editing library's zoom view base (com.stark.imgedit), not served: an
// ImageView whose display type FIT_TO_SCREEN fits the picture inside the view.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(type == DisplayType.NONE ? ScaleType.MATRIX : ScaleType.FIT_CENTER);
    }
}
