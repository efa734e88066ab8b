/*
 * Fills ActivityPhotoDressBinding's view fields from the inflated photo-dress layout. The static
 * table assigns each of seven view ids a slot, and mapBindings collects the views into an 8-slot
 * array with the root in slot 0. The private constructor then casts the slots into the parent's
 * fields. No layout variables or observed fields exist, so rebinding only sets and clears a dirty
 * flag.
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
import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPhotoDressBindingImpl extends ActivityPhotoDressBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivPhotoDressBack, 1);
        viewIndexMap.put(R.id.ivPhotoDressNext, 2);
        viewIndexMap.put(R.id.rlPhotoDressSave, 3);
        viewIndexMap.put(R.id.tvPhotoDressBg, 4);
        viewIndexMap.put(R.id.ivPhotoDressImg, 5);
        viewIndexMap.put(R.id.ivStickerViewDress, 6);
        viewIndexMap.put(R.id.rvPhotoDressList, 7);
    }

    public ActivityPhotoDressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ActivityPhotoDressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: backButton gets slot 1 (ivPhotoDressBack), photoImage slot 5
        // (ivPhotoDressImg), nextButton slot 2, stickerView slot 6 (ivStickerViewDress),
        // saveLayout slot 3, recyclerView slot 7 and bgText slot 4 (tvPhotoDressBg).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[2],
                (StickerView) bindings[6], (StkRelativeLayout) bindings[3], (StkRecycleView) bindings[7],
                (TextView) bindings[4]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
        // Ignores both the id and the value and reports true for every call; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with zero observed fields, so no change
        // needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
