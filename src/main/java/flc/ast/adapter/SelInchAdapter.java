/*
 * Lists MyInchBean entries in item_sel_inch rows, each showing the entry's name, pixel and print
 * values as three texts. SelInchItemProvider handles view type 1 and only copies values into the
 * views. The name comes through a getter, while pixel and print are read as public fields.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyInchBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelInchAdapter extends StkProviderMultiAdapter<MyInchBean> {
    public SelInchAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new SelInchItemProvider());
    }

    public class SelInchItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_inch;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // The cast relies on every item of this view type being a MyInchBean, as the adapter's
            // type parameter declares.
            MyInchBean item = (MyInchBean) o;
            baseViewHolder.setText(R.id.tvSelInchItemName, item.getName());
            baseViewHolder.setText(R.id.tvSelInchItemPixel, item.pixel);
            baseViewHolder.setText(R.id.tvSelInchItemPrint, item.print);
        }
    }
}
