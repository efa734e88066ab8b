/*
 * Shows crop options as rows with an image resource and a name. Selected items get full-strength
 * text and a visible marker; the others get faded text and no marker.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyCropBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {

    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider(90));
        addItemProvider(new CropItemProvider());
    }

    public class CropItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCropBean temp = (MyCropBean) data;
            helper.setImageResource(R.id.ivCropItemImg, temp.img);
            helper.setText(R.id.tvCropItemName, temp.getName());
            if (temp.selected) {
                // Selected text is opaque #333333. Unselected text uses the same grey with alpha
                // 0x50 (80 of 255, about 31 % opacity), in the #AARRGGBB form.
                helper.setTextColor(R.id.tvCropItemName, Color.parseColor("#333333"));
                helper.getView(R.id.tvCropItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.tvCropItemName, Color.parseColor("#50333333"));
                helper.getView(R.id.tvCropItemSel).setVisibility(View.GONE);
            }
        }
    }

}
