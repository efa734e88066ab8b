package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import d1.e0_2;
import d1.n_2;

import flc.ast.bean.MyDocumentBean;

import java.io.File;

import o1.a_2;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Lists documents: the file extension picks the icon, and the file's last-modified time is shown
 * as a date.
 */
public class HomeDocAdapter extends StkProviderMultiAdapter<MyDocumentBean> {
    public HomeDocAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(55));
        addItemProvider(new DocItemProvider());
    }
    public class DocItemProvider extends a_2 {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_doc;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyDocumentBean item = (MyDocumentBean) o;
            String path = item.getPath();
            // file extension, including the dot
            String type = path.substring(path.lastIndexOf("."));
            if (type.equalsIgnoreCase(".pdf")) {
                baseViewHolder.setImageResource(R.id.ivHomeDocItemImg, R.drawable.aimg_pdf);
            } else if (type.equalsIgnoreCase(".doc") || type.equalsIgnoreCase(".docx")) {
                baseViewHolder.setImageResource(R.id.ivHomeDocItemImg,  R.drawable.aimg_doc);
            } else {
                baseViewHolder.setImageResource(R.id.ivHomeDocItemImg, R.drawable.aimg_pdf);
            }
            baseViewHolder.setText(R.id.tvHomeDocItemName, item.name);
            File file = n_2.o(item.getPath());
            // a missing file is shown with the time -1
            String time = e0_2.b(file == null ? -1L : file.lastModified(), "yyyy/MM/dd");
            baseViewHolder.setText(R.id.tvHOmeDocItemDate, time);
        }
    }
}
