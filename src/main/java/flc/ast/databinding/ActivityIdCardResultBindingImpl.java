/*
 * Builds the ID card result binding. sViewsWithIds gives each of twelve ids a slot, mapBindings
 * fills a 13-slot array from the inflated root, and the private constructor casts the slots into
 * the parent's fields. There are no variables, so the dirty flag only marks that a rebind is
 * pending and is cleared when bindings execute.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ley.junshu.R;

public class ActivityIdCardResultBindingImpl extends ActivityIdCardResultBinding {

  /**
   * The slots are the indexes read by the private constructor, e.g. R.id.ivIdCardFront at slot 3
   * becomes ivIdCardFront and R.id.tvIdCardValidity at slot 12 becomes tvIdCardValidity.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIdCardResultBack, 1);
    sViewsWithIds.put(R.id.tvIdCardResultCopy, 2);
    sViewsWithIds.put(R.id.ivIdCardFront, 3);
    sViewsWithIds.put(R.id.ivIdCardReverse, 4);
    sViewsWithIds.put(R.id.tvIdCardName, 5);
    sViewsWithIds.put(R.id.tvIdCardSex, 6);
    sViewsWithIds.put(R.id.tvIdCardNation, 7);
    sViewsWithIds.put(R.id.tvIdCardBirth, 8);
    sViewsWithIds.put(R.id.tvIdCardAddress, 9);
    sViewsWithIds.put(R.id.tvIdCardNumber, 10);
    sViewsWithIds.put(R.id.tvIdCardAuthority, 11);
    sViewsWithIds.put(R.id.tvIdCardValidity, 12);
  }

  public ActivityIdCardResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: twelve mapped views at 1 to 12 plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityIdCardResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot table exactly, e.g. slot 2 (tvIdCardResultCopy) must be a TextView
    // and slot 4 (ivIdCardReverse) an ImageView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root at slot 0 was cast to StkLinearLayout above; registering the binding on it lets
    // DataBindingUtil.getBinding find this object from the root view.
    setRootTag(root);
    // Sets one dirty bit and requests a rebind, which only clears it.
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
    // Any variable id is reported as set without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions, executing bindings is only resetting the dirty flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
