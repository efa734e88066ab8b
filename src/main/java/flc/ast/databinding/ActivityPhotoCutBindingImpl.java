/*
 * Connects the photo-cut layout's thirteen id'd views, plus its root, to typed fields of the
 * parent binding. mapBindings fills a 14-slot array from the static id table. The private
 * constructor casts each slot and hands the views to the parent in the parent's parameter order,
 * then tags the root and marks the binding dirty. With no layout variables, the dirty-flag cycle
 * of invalidateAll, hasPendingBindings and executeBindings carries no view updates.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ley.junshu.R;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPhotoCutBindingImpl extends ActivityPhotoCutBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Starts at -1 and is reset to 1 by invalidateAll in the constructor; any nonzero value means
     * a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivPhotoCutBack, 1);
        viewIndexMap.put(R.id.ivPhotoCutNext, 2);
        viewIndexMap.put(R.id.rlPhotoCutBg, 3);
        viewIndexMap.put(R.id.imageViewTouch, 4);
        viewIndexMap.put(R.id.myCropView, 5);
        viewIndexMap.put(R.id.tvPhotoCutKind1, 6);
        viewIndexMap.put(R.id.tvPhotoCutKind2, 7);
        viewIndexMap.put(R.id.tvPhotoCutKind1Line, 8);
        viewIndexMap.put(R.id.tvPhotoCutKind2Line, 9);
        viewIndexMap.put(R.id.llPhotoCutKind1View, 10);
        viewIndexMap.put(R.id.tvPhotoCutKind1Name, 11);
        viewIndexMap.put(R.id.tvPhotoCutKind1Desc, 12);
        viewIndexMap.put(R.id.rvPhotoBgList, 13);
    }

    public ActivityPhotoCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexMap));
    }

    private ActivityPhotoCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not the slot numbers. For example, slot
        // 5 (myCropView) is cast to CropImageView and passed fifth, and slot 13 (rvPhotoBgList) is
        // cast to StkRecycleView and passed seventh. A changed id or view type in the layout
        // therefore needs the matching slot and cast here.
        super(bindingComponent, root, 0, (ImageViewTouch) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[2], (StkLinearLayout) bindings[10], (CropImageView) bindings[5],
                (StkRelativeLayout) bindings[3], (StkRecycleView) bindings[13], (TextView) bindings[6],
                (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[7],
                (TextView) bindings[9]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than immediately; until it runs,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
