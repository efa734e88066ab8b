/*
 * Stores eleven views of a layout as final typed fields: three image views, a SeekBar, five
 * numbered text views plus a time text view, and a VideoView. A subclass hands them over already
 * found, after the Android Data Binding base class is given the component, root and observed-field
 * count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFormatBack;

  @NonNull
  public final ImageView ivFormatSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvFormatKind1;

  @NonNull
  public final TextView tvFormatKind2;

  @NonNull
  public final TextView tvFormatKind3;

  @NonNull
  public final TextView tvFormatKind4;

  @NonNull
  public final TextView tvFormatKind5;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Order is alphabetical by field; the five tvFormatKind arguments share a type, so shifting one
   * still compiles yet mislabels each following text field.
   */
  public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFormatBack,
      ImageView ivFormatSave,
      ImageView ivVideoPlay,
      SeekBar sbVideo,
      TextView tvFormatKind1,
      TextView tvFormatKind2,
      TextView tvFormatKind3,
      TextView tvFormatKind4,
      TextView tvFormatKind5,
      TextView tvVideoTime,
      VideoView videoView) {
    // Base setup first, then each view stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFormatBack = ivFormatBack;
    this.ivFormatSave = ivFormatSave;
    this.ivVideoPlay = ivVideoPlay;
    this.sbVideo = sbVideo;
    this.tvFormatKind1 = tvFormatKind1;
    this.tvFormatKind2 = tvFormatKind2;
    this.tvFormatKind3 = tvFormatKind3;
    this.tvFormatKind4 = tvFormatKind4;
    this.tvFormatKind5 = tvFormatKind5;
    this.tvVideoTime = tvVideoTime;
    this.videoView = videoView;
  }
}
