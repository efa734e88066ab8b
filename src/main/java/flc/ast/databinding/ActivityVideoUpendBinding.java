/*
 * Declares the typed view fields of the video upend screen. A generated subclass fills them from
 * the inflated layout, and as final fields they are set only in this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUpendSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvUpendNormal;

  @NonNull
  public final TextView tvUpendStart;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Views arrive in the order the subclass reads them from its bindings array; _localFieldCount is
   * forwarded to ViewDataBinding, and the subclass passes 0.
   */
  public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivUpendSave,
      ImageView ivVideoPlay,
      SeekBar sbVideo,
      TextView tvUpendNormal,
      TextView tvUpendStart,
      TextView tvVideoTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivUpendSave = ivUpendSave;
    this.ivVideoPlay = ivVideoPlay;
    this.sbVideo = sbVideo;
    this.tvUpendNormal = tvUpendNormal;
    this.tvUpendStart = tvUpendStart;
    this.tvVideoTime = tvVideoTime;
    this.videoView = videoView;
  }
}
