/*
 * Fills ActivityVideoFilterBinding's fields from the video-filter layout. A static table gives
 * seven view ids slots 1 to 7, and mapBindings gathers them and the root into an 8-slot array. The
 * private constructor casts the slots into the parent's fields, then links the root to this
 * binding and marks it dirty. With no layout variables, the rebind methods only set, test and
 * clear that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ley.junshu.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivFilterBack, 1);
        viewIndexMap.put(R.id.ivFilterSave, 2);
        viewIndexMap.put(R.id.videoView, 3);
        viewIndexMap.put(R.id.ivVideoPlay, 4);
        viewIndexMap.put(R.id.sbVideo, 5);
        viewIndexMap.put(R.id.tvVideoTime, 6);
        viewIndexMap.put(R.id.rvFilterList, 7);
    }

    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: backButton is slot 1 (ivFilterBack), saveButton slot 2, playButton slot 4
        // (ivVideoPlay), recyclerView slot 7 (rvFilterList), seekBar slot 5, timeText slot 6 and
        // videoView slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4],
                (StkRecycleView) bindings[7], (SeekBar) bindings[5], (TextView) bindings[6],
                (VideoView) bindings[3]);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the parent was given zero observed fields, so no field change can require
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
