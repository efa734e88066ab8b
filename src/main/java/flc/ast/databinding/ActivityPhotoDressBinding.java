/*
 * Declares the typed view fields of the photo-dress screen: a back button, the main photo, a next
 * button, a sticker view, a save layout, a list and a background label. A concrete subclass looks
 * these views up and passes them to the constructor. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding and stores each reference once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoDressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final StkRelativeLayout saveLayout;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final TextView bgText;

  public ActivityPhotoDressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView photoImage, ImageView nextButton, StickerView stickerView,
      StkRelativeLayout saveLayout, StkRecycleView recyclerView, TextView bgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.photoImage = photoImage;
    this.nextButton = nextButton;
    this.stickerView = stickerView;
    this.saveLayout = saveLayout;
    this.recyclerView = recyclerView;
    this.bgText = bgText;
  }
}
