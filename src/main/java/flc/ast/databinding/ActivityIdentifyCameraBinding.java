/*
 * Holds the nineteen views of the identify camera layout as final fields. They are a CameraView,
 * back and flash icons, a RelativeLayout and a LinearLayout named rlSfz, an image and tip text, a
 * scan line, four kind labels each paired with an indicator View, and album, start and reversal
 * icons. Several field names drop a prefix the view ids carry (ivBack comes from
 * R.id.ivIdentifyCameraBack), so searching the layout for the field name will not find the view.
 * ActivityIdentifyCameraBindingImpl's id table links the two.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityIdentifyCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final LinearLayout rlSfz;

  @NonNull
  public final ImageView ivSfz;

  @NonNull
  public final TextView tvSfzTip;

  /**
   * Typed as a plain View, so only View methods are available on the scan line without a cast.
   */
  @NonNull
  public final View scanLine;

  @NonNull
  public final TextView tvKind1;

  @NonNull
  public final View kindIndicator1;

  @NonNull
  public final TextView tvKind2;

  @NonNull
  public final View kindIndicator2;

  @NonNull
  public final TextView tvKind3;

  @NonNull
  public final View kindIndicator3;

  @NonNull
  public final TextView tvKind4;

  @NonNull
  public final View kindIndicator4;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivReversal;

  /**
   * Parameters follow slots 1 to 19 of the Impl's array. scanLine and the four indicators are
   * typed View, so any view type in the layout passes their casts, and a wrong element there would
   * not fail at bind time.
   */
  public ActivityIdentifyCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView,
      ImageView ivBack,
      ImageView ivFlash,
      RelativeLayout rlNormal,
      LinearLayout rlSfz,
      ImageView ivSfz,
      TextView tvSfzTip,
      View scanLine,
      TextView tvKind1,
      View kindIndicator1,
      TextView tvKind2,
      View kindIndicator2,
      TextView tvKind3,
      View kindIndicator3,
      TextView tvKind4,
      View kindIndicator4,
      ImageView ivAlbum,
      ImageView ivStart,
      ImageView ivReversal) {
    // The base class takes its state first; the nineteen final fields are then assigned once, in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.rlNormal = rlNormal;
    this.rlSfz = rlSfz;
    this.ivSfz = ivSfz;
    this.tvSfzTip = tvSfzTip;
    this.scanLine = scanLine;
    this.tvKind1 = tvKind1;
    this.kindIndicator1 = kindIndicator1;
    this.tvKind2 = tvKind2;
    this.kindIndicator2 = kindIndicator2;
    this.tvKind3 = tvKind3;
    this.kindIndicator3 = kindIndicator3;
    this.tvKind4 = tvKind4;
    this.kindIndicator4 = kindIndicator4;
    this.ivAlbum = ivAlbum;
    this.ivStart = ivStart;
    this.ivReversal = ivReversal;
  }
}
