package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import itemprovider.ItemProvider;
import util.DocFileOps;
import util.DurationFormatter;
import util.FileSizeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Rows for saved edit records, showing name, last-modified day and size.
 */
public class EditRecordAdapter extends StkProviderMultiAdapter<File> {

    public EditRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(115));
        addItemProvider(new EditRecordItemProvider());
    }

    public class EditRecordItemProvider extends ItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_edit_record;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            File temp = (File) data;
            helper.setText(R.id.tvEditRecordItemName, DocFileOps.getName(temp.getPath()));
            File record = DocFileOps.findFile(temp.getPath());
            // Stays -1 when the record is not found. The row then shows the day of 1 ms before the
            // epoch in local time.
            long lastModify = -1;
            if (record != null) {
                lastModify = record.lastModified();
            }
            // A new formatter per bind keeps SimpleDateFormat, which is not thread-safe, unshared.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            ThreadLocal<Map<String, SimpleDateFormat>> formatCache = DurationFormatter.FORMAT_CACHE;
            helper.setText(R.id.tvEditRecordItemDate, format.format(new Date(lastModify)));

            // Stays 0 when the file is missing or cannot be opened. The exceptions are only
            // logged.
            long fileSize = 0;
            if (temp.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(temp);
                    // available() returns an int estimate of readable bytes, and that value is
                    // used as the size.
                    fileSize = fis.available();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            helper.setText(R.id.tvEditRecordItemSize, FileSizeFormatter.format(fileSize));
        }
    }

}
