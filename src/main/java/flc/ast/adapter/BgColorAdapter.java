/*
 * Shows background colour choices from MyColorBean items. The first position shows an image in
 * place of a colour swatch, position 4 shows an extra background view, and each bean whose
 * selected flag is set shows the selection marker.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyColorBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class BgColorAdapter extends StkProviderMultiAdapter<MyColorBean> {

    public BgColorAdapter() {
        addItemProvider(new StkSingleSpanProvider(66));
        addItemProvider(new BgColorItemProvider());
    }

    public class BgColorItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_bg_color;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyColorBean temp = (MyColorBean) data;
            // Position 0 never parses its bean's colour string, so that bean's getColor value is
            // not used for display.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.ivBgColorItemImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvBgColorItemText).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivBgColorItemImg).setVisibility(View.GONE);
                helper.getView(R.id.tvBgColorItemText).setVisibility(View.VISIBLE);
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything it cannot parse.
                helper.setBackgroundColor(R.id.tvBgColorItemText, Color.parseColor(temp.getColor()));
            }

            // Both branches set visibility so a recycled holder moved to another position never
            // keeps the position-4 view showing.
            if (helper.getAdapterPosition() == 4) {
                helper.getView(R.id.tvBgColorItemBg).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tvBgColorItemBg).setVisibility(View.GONE);
            }

            // Selection is read from each bean, so the adapter shows as many markers as there are
            // selected beans; which beans are selected is set outside this class.
            if (temp.selected) {
                helper.getView(R.id.tvBgColorItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tvBgColorItemSel).setVisibility(View.GONE);
            }
        }

    }

}
