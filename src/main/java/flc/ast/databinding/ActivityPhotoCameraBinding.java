/*
 * Holds a CameraView preview widget and three image views as final fields, set once after the
 * Android Data Binding base class receives the component, root and observed-field count, so screen
 * code can reach each view without an id lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityPhotoCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView reversalView;

  @NonNull
  public final ImageView startView;

  public ActivityPhotoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView,
      ImageView backView,
      ImageView reversalView,
      ImageView startView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.backView = backView;
    this.reversalView = reversalView;
    this.startView = startView;
  }
}
