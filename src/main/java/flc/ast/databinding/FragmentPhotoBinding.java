/*
 * Declares the two typed views of the photo fragment layout, which a generated subclass stores
 * once in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivPhotoStart;

  /**
   * container and ivPhotoStart come from slots 1 and 2 of the subclass's bindings array.
   */
  public FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container,
      ImageView ivPhotoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPhotoStart = ivPhotoStart;
  }
}
