/*
 * Shows dress options as image rows, with a selection marker visible only on beans whose selected
 * flag is set.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyDressBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DressAdapter extends StkProviderMultiAdapter<MyDressBean> {

    public DressAdapter() {
        addItemProvider(new StkSingleSpanProvider(66));
        addItemProvider(new DressItemProvider());
    }

    public class DressItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_dress;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyDressBean temp = (MyDressBean) data;
            helper.setImageResource(R.id.ivDressItemImg, temp.getImg());
            // Both branches set visibility so a recycled view does not keep a marker from an
            // earlier item.
            if (temp.selected) {
                helper.getView(R.id.tvDressItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tvDressItemSel).setVisibility(View.GONE);
            }
        }
    }

}
