/*
 * Holds typed references to five child views of one layout, two image views and three text views,
 * so screen code reads them as fields instead of looking each up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdentifyResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView similarityView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Base class setup comes first; each view argument is then stored once in its final field.
   */
  public ActivityIdentifyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      ImageView imageView,
      TextView nameView,
      TextView similarityView,
      TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.similarityView = similarityView;
    this.descriptionView = descriptionView;
  }
}
