/*
 * Binds the ID card identify layout. Four ids map to slots 1 to 4, mapBindings fills a 5-slot
 * array from the inflated root, and the private constructor casts the slots into the parent's
 * fields. The layout has no variables, so the dirty flag is set by invalidateAll and cleared by
 * executeBindings with nothing else happening.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityIdentifyIdCardBindingImpl extends ActivityIdentifyIdCardBinding {

  /**
   * Ids carry an IdentifyIdCard prefix that the field names drop, e.g. R.id.ivIdentifyIdCardSecond
   * at slot 3 becomes secondImageView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIdentifyIdCardBack, 1);
    sViewsWithIds.put(R.id.ivIdentifyIdCardFirst, 2);
    sViewsWithIds.put(R.id.ivIdentifyIdCardSecond, 3);
    sViewsWithIds.put(R.id.tvIdentifyIdCardStart, 4);
  }

  public ActivityIdentifyIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the four mapped views plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityIdentifyIdCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root in slot 0 must be an StkLinearLayout, since the cast just before this call would
    // otherwise throw ClassCastException.
    setRootTag(root);
    // Requests a rebind with one dirty bit set; that rebind only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Every variable id is reported as set although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions are evaluated; the flag reset is the whole binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
