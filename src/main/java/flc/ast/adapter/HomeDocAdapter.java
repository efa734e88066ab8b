/*
 * Binds MyDocumentBean items into a list where each row shows a type icon, the document name and a
 * modification date. The constructor registers two providers with the base adapter.
 * DocItemProvider serves view type 1 and fills item_home_doc in convert. It reads the path and
 * name from the bean and the date from the file on disk.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import flc.ast.bean.MyDocumentBean;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeDocAdapter extends StkProviderMultiAdapter<MyDocumentBean> {
    public HomeDocAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(55));
        addItemProvider(new DocItemProvider());
    }
    public class DocItemProvider extends BaseItemProvider {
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
            String type = "." + FileUtils.getFileExtension(path);
            // The extension match ignores case, so "Report.PDF" yields ".PDF" and takes the pdf
            // icon. An extension other than doc or docx also reaches the pdf icon through the last
            // branch.
            if (type.equalsIgnoreCase(".pdf")) {
                baseViewHolder.setImageResource(R.id.ivHomeDocItemImg, R.drawable.aimg_pdf);
            } else if (type.equalsIgnoreCase(".doc") || type.equalsIgnoreCase(".docx")) {
                baseViewHolder.setImageResource(R.id.ivHomeDocItemImg,  R.drawable.aimg_doc);
            } else {
                baseViewHolder.setImageResource(R.id.ivHomeDocItemImg, R.drawable.aimg_pdf);
            }
            baseViewHolder.setText(R.id.tvHomeDocItemName, item.name);
            // The path is read from the bean again and turned into a File. File.lastModified
            // returns 0 for a file that does not exist, so only a null File from this lookup gets
            // the -1 time.
            File file = FileUtils.getFileByPath(item.getPath());
            // a missing file is shown with the time -1
            String time = TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy/MM/dd");
            baseViewHolder.setText(R.id.tvHOmeDocItemDate, time);
        }
    }
}
