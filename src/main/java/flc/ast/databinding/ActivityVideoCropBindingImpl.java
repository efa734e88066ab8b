/*
 * Binds the video-crop screen's layout, placing nineteen id'd views in slots 1 to 19 and the root
 * in slot 0 of the 20-slot array built by mapBindings. The private constructor casts every slot to
 * its view type, including the custom MyCutView in slot 4 and a VideoView in slot 3, and passes
 * them in the parent's parameter order. Construction ends by linking the root to the binding and
 * marking it dirty; the rebind methods only maintain that flag.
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

import flc.ast.utils.MyCutView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Any nonzero value means a rebind is pending; the constructor moves it from -1 to 1 through
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.ivCropBack, 1);
        viewIndexMap.put(R.id.ivCropSave, 2);
        viewIndexMap.put(R.id.videoView, 3);
        viewIndexMap.put(R.id.myCutView, 4);
        viewIndexMap.put(R.id.ivVideoPlay, 5);
        viewIndexMap.put(R.id.sbVideo, 6);
        viewIndexMap.put(R.id.tvVideoTime, 7);
        viewIndexMap.put(R.id.ivCropCancel, 8);
        viewIndexMap.put(R.id.tvCropKind1, 9);
        viewIndexMap.put(R.id.tvCropKind2, 10);
        viewIndexMap.put(R.id.ivCropRight, 11);
        viewIndexMap.put(R.id.tvCropKind1Line, 12);
        viewIndexMap.put(R.id.tvCropKind2Line, 13);
        viewIndexMap.put(R.id.llCropRotate, 14);
        viewIndexMap.put(R.id.tvRotateZuo90, 15);
        viewIndexMap.put(R.id.tvRotateYou90, 16);
        viewIndexMap.put(R.id.tvRotateSp180, 17);
        viewIndexMap.put(R.id.tvRotateCz180, 18);
        viewIndexMap.put(R.id.rvCropList, 19);
    }

    public ActivityVideoCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexMap));
    }

    private ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order diverge here. The four rotate labels are passed in reverse
        // slot order, 18, 17, 16, 15 (tvRotateCz180 first, tvRotateZuo90 last), and the VideoView
        // from slot 3 comes last. Each cast must keep its slot when the layout changes.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[11],
                (ImageView) bindings[2], (ImageView) bindings[5], (StkLinearLayout) bindings[14],
                (MyCutView) bindings[4], (StkRecycleView) bindings[19], (SeekBar) bindings[6],
                (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[13],
                (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[15],
                (TextView) bindings[7], (VideoView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled executeBindings instead of binding inline in the caller.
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
