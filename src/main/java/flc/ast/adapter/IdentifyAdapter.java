/*
 * Binds StkResBean items into item_identify rows with a Glide-loaded thumbnail, the name, the id
 * followed by a string resource, the description and a type label. IdentifyItemProvider handles
 * view type 1. It chooses the label from the bean's tag name list, starting from one string
 * resource and switching to another only for one specific second tag.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class IdentifyAdapter extends StkProviderMultiAdapter<StkResBean> {
    public IdentifyAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(240));
        addItemProvider(new IdentifyItemProvider());
    }

    public class IdentifyItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_identify;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean item = (StkResBean) o;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivIdentifyItemImg));
            baseViewHolder.setText(R.id.tvIdentifyItemName, item.getName());
            // The id is joined directly to the text of identify_item_text1, with no separator
            // added here.
            baseViewHolder.setText(R.id.tvIdentifyItemLook, item.getId() + getContext().getString(R.string.identify_item_text1));
            baseViewHolder.setText(R.id.tvIdentifyItemDesc, item.getDesc());
            List<String> list = item.getTagNameList();

            // The default label stays whenever the tag list has fewer than two entries or its
            // second entry differs from the fixed literal. The size check keeps get(1) in range,
            // so a one-tag list keeps the default.
            String result = IdentifyAdapter.this.getContext().getString(R.string.identify_item_text2);

            if (list.size() >= 2) {
                if (list.get(1).equals("植物")) {
                    result = IdentifyAdapter.this.getContext().getString(R.string.identify_item_text3);
                }
            }

            baseViewHolder.setText(R.id.tvIdentifyItemType, result);
        }
    }
}
