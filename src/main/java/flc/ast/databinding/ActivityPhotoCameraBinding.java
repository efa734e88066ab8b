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
  public final ImageView topButtonView;

  @NonNull
  public final ImageView thirdButtonView;

  @NonNull
  public final ImageView secondButtonView;

  public ActivityPhotoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView,
      ImageView topButtonView,
      ImageView thirdButtonView,
      ImageView secondButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.topButtonView = topButtonView;
    this.thirdButtonView = thirdButtonView;
    this.secondButtonView = secondButtonView;
  }
}
