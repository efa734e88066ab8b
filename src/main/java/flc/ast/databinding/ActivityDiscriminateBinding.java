/*
 * Holds three views of the discriminate layout as final fields: a back icon, a zoomable
 * ImageViewTouch and a TextView named ivLine. A generated subclass sets them once from the
 * inflated tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityDiscriminateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageViewTouch ivImg;

  @NonNull
  public final TextView ivLine;

  /**
   * The base ViewDataBinding gets the component, root and local field count before the views are
   * stored.
   */
  public ActivityDiscriminateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageViewTouch ivImg,
      TextView ivLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivLine = ivLine;
  }
}
