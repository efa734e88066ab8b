/*
 * Gives screen code direct, typed access to eleven views of one layout: eight text views, two
 * image views and an StkEvent1Container, so no id lookups are needed. A subclass finds the views
 * and passes them in, and the Android Data Binding base class receives the component, root and
 * observed-field count before any field is stored.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPhoneInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView androidView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView capacityView;

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final TextView deviceView;

  @NonNull
  public final TextView inchView;

  @NonNull
  public final TextView memoryView;

  @NonNull
  public final TextView modeView;

  @NonNull
  public final TextView resolutionView;

  @NonNull
  public final TextView technologyView;

  /**
   * Parameters follow alphabetical field order; eight share the TextView type, so passing two of
   * them swapped still compiles but fills the wrong fields.
   */
  public ActivityPhoneInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView androidView,
      ImageView avatarView,
      ImageView backView,
      TextView capacityView,
      StkEvent1Container container,
      TextView deviceView,
      TextView inchView,
      TextView memoryView,
      TextView modeView,
      TextView resolutionView,
      TextView technologyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidView = androidView;
    this.avatarView = avatarView;
    this.backView = backView;
    this.capacityView = capacityView;
    this.container = container;
    this.deviceView = deviceView;
    this.inchView = inchView;
    this.memoryView = memoryView;
    this.modeView = modeView;
    this.resolutionView = resolutionView;
    this.technologyView = technologyView;
  }
}
