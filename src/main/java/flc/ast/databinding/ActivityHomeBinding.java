/*
 * Exposes eleven views of the home layout as non-null final fields, so screen code reaches them
 * without findViewById. ActivityHomeBindingImpl supplies them by casting slots 1 to 11 of the
 * array that mapBindings fills. The parameter order of the constructor therefore has to match that
 * slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home layout: the tools page, the fragment container and the tab labels.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHomeFragment;

  @NonNull
  public final LinearLayout llHomeTools;

  @NonNull
  public final TextView tvHomeAlbum;

  @NonNull
  public final TextView tvHomeApk;

  @NonNull
  public final TextView tvHomeDoc;

  @NonNull
  public final TextView tvHomePhoneInfo;

  @NonNull
  public final TextView tvHomeVideo;

  @NonNull
  public final TextView tvTabEdit;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabIdentify;

  @NonNull
  public final TextView tvTabPhoto;

  /**
   * The argument order is the contract with ActivityHomeBindingImpl, which passes bindings[1]
   * through bindings[11] in this order. Nine of these are TextViews in a row, so swapping two of
   * them still compiles and casts but wires the wrong label to the field.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomeFragment, LinearLayout llHomeTools, TextView tvHomeAlbum,
      TextView tvHomeApk, TextView tvHomeDoc, TextView tvHomePhoneInfo, TextView tvHomeVideo,
      TextView tvTabEdit, TextView tvTabHome, TextView tvTabIdentify, TextView tvTabPhoto) {
    // The base class records component, root and field count first; each final view field is then
    // assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeFragment = flHomeFragment;
    this.llHomeTools = llHomeTools;
    this.tvHomeAlbum = tvHomeAlbum;
    this.tvHomeApk = tvHomeApk;
    this.tvHomeDoc = tvHomeDoc;
    this.tvHomePhoneInfo = tvHomePhoneInfo;
    this.tvHomeVideo = tvHomeVideo;
    this.tvTabEdit = tvTabEdit;
    this.tvTabHome = tvTabHome;
    this.tvTabIdentify = tvTabIdentify;
    this.tvTabPhoto = tvTabPhoto;
  }
}
