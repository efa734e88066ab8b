/*
 * Holds eight views of a layout with a VideoView as final typed fields: four image views, an
 * StkRecycleView list, a SeekBar and a time text view alongside the video. A subclass supplies the
 * views already found, after the Android Data Binding base class receives the component, root and
 * observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplitAdd;

  @NonNull
  public final ImageView ivSplitBack;

  @NonNull
  public final ImageView ivSplitSave;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final StkRecycleView rvSplitList;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Four ImageView parameters come first in alphabetical order, so a caller must keep add, back,
   * save and play in that sequence.
   */
  public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplitAdd,
      ImageView ivSplitBack,
      ImageView ivSplitSave,
      ImageView ivVideoPlay,
      StkRecycleView rvSplitList,
      SeekBar sbVideo,
      TextView tvVideoTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplitAdd = ivSplitAdd;
    this.ivSplitBack = ivSplitBack;
    this.ivSplitSave = ivSplitSave;
    this.ivVideoPlay = ivVideoPlay;
    this.rvSplitList = rvSplitList;
    this.sbVideo = sbVideo;
    this.tvVideoTime = tvVideoTime;
    this.videoView = videoView;
  }
}
