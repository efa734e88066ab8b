/*
 * Exposes the ID card result screen's twelve views as final fields. These are a back icon, a copy
 * label, front and reverse images, and eight TextViews for the card fields from name through
 * validity. ActivityIdCardResultBindingImpl fills them by casting slots 1 to 12 of its bindings
 * array, in the order of this constructor's parameters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdCardResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIdCardResultBack;

  @NonNull
  public final TextView tvIdCardResultCopy;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final TextView tvIdCardName;

  @NonNull
  public final TextView tvIdCardSex;

  @NonNull
  public final TextView tvIdCardNation;

  @NonNull
  public final TextView tvIdCardBirth;

  @NonNull
  public final TextView tvIdCardAddress;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvIdCardAuthority;

  @NonNull
  public final TextView tvIdCardValidity;

  /**
   * ImageViews sit at positions 1, 3 and 4 among TextViews. A reorder that moves one onto a
   * TextView slot fails with ClassCastException, while swaps among the eight adjacent TextViews
   * would not be caught.
   */
  public ActivityIdCardResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIdCardResultBack,
      TextView tvIdCardResultCopy,
      ImageView ivIdCardFront,
      ImageView ivIdCardReverse,
      TextView tvIdCardName,
      TextView tvIdCardSex,
      TextView tvIdCardNation,
      TextView tvIdCardBirth,
      TextView tvIdCardAddress,
      TextView tvIdCardNumber,
      TextView tvIdCardAuthority,
      TextView tvIdCardValidity) {
    // The base state goes in first; each view field is final and is assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIdCardResultBack = ivIdCardResultBack;
    this.tvIdCardResultCopy = tvIdCardResultCopy;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.tvIdCardName = tvIdCardName;
    this.tvIdCardSex = tvIdCardSex;
    this.tvIdCardNation = tvIdCardNation;
    this.tvIdCardBirth = tvIdCardBirth;
    this.tvIdCardAddress = tvIdCardAddress;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvIdCardAuthority = tvIdCardAuthority;
    this.tvIdCardValidity = tvIdCardValidity;
  }
}
