/*
 * Builds the camera binding from an inflated root. sViewsWithIds maps nineteen ids to slots 1 to
 * 19, and mapBindings fills a 20-slot array. The private constructor casts each slot to the type
 * the parent expects. No variables exist, so the dirty-flag methods only track whether a rebind
 * was requested.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityIdentifyCameraBindingImpl extends ActivityIdentifyCameraBinding {

  /**
   * Ids keep an IdentifyCamera prefix that the parent's fields drop, e.g.
   * R.id.tvIdentifyCameraKind3 at slot 13 becomes tvKind3, and R.id.ivIdentifyCameraStart at slot
   * 18 becomes ivStart.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cameraView, 1);
    sViewsWithIds.put(R.id.ivIdentifyCameraBack, 2);
    sViewsWithIds.put(R.id.ivIdentifyCameraFlash, 3);
    sViewsWithIds.put(R.id.rlNormal, 4);
    sViewsWithIds.put(R.id.rlSfz, 5);
    sViewsWithIds.put(R.id.ivIdentifyCameraSfz, 6);
    sViewsWithIds.put(R.id.tvIdentifyCameraSfzTip, 7);
    sViewsWithIds.put(R.id.scanLine, 8);
    sViewsWithIds.put(R.id.tvIdentifyCameraKind1, 9);
    sViewsWithIds.put(R.id.kindIndicator1, 10);
    sViewsWithIds.put(R.id.tvIdentifyCameraKind2, 11);
    sViewsWithIds.put(R.id.kindIndicator2, 12);
    sViewsWithIds.put(R.id.tvIdentifyCameraKind3, 13);
    sViewsWithIds.put(R.id.kindIndicator3, 14);
    sViewsWithIds.put(R.id.tvIdentifyCameraKind4, 15);
    sViewsWithIds.put(R.id.kindIndicator4, 16);
    sViewsWithIds.put(R.id.ivIdentifyCameraAlbum, 17);
    sViewsWithIds.put(R.id.ivIdentifyCameraStart, 18);
    sViewsWithIds.put(R.id.ivIdentifyCameraReversal, 19);
  }

  public ActivityIdentifyCameraBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots: nineteen views plus the root RelativeLayout at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private ActivityIdentifyCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The four kinds alternate label then indicator in slots 9/10, 11/12, 13/14 and 15/16. This
    // matches the parent's tvKindN, kindIndicatorN pairs, so adding a kind means shifting every
    // later slot.
    super(bindingComponent, root, 0
        , (com.otaliastudios.cameraview.CameraView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // The root at slot 0 was cast to RelativeLayout above; this stores the binding on it so it can
    // be looked up from the view.
    setRootTag(root);
    // Sets a single dirty bit and requests a rebind; hasPendingBindings reports true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write happens under the same lock that hasPendingBindings and executeBindings use.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id without storing it, because the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag; there are no expressions for a camera view or label to receive.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
