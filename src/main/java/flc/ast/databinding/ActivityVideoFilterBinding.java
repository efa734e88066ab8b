/*
 * Holds typed references to the video-filter screen's views: back, save and play buttons, a filter
 * list, a seek bar, a time label and the VideoView. A subclass finds them in the inflated layout
 * and calls the constructor. The constructor forwards the component, root and observed-field count
 * to ViewDataBinding before storing each view in its final field.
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

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final VideoView videoView;

  public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView saveButton, ImageView playButton,
      StkRecycleView recyclerView, SeekBar seekBar, TextView timeText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.playButton = playButton;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.timeText = timeText;
    this.videoView = videoView;
  }
}
