package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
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

  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      ImageView saveButton,
      ImageView playButton,
      StkRecycleView recyclerView,
      SeekBar seekBar,
      TextView timeText,
      VideoView videoView) {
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
