/*
 * Shows a list of File items as rows with the file name, last-modified date and a readable size.
 * The date and size are read from the file system each time a row is bound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ley.junshu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class EditRecordAdapter extends StkProviderMultiAdapter<File> {

    public EditRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(115));
        addItemProvider(new EditRecordItemProvider());
    }

    public class EditRecordItemProvider extends BaseItemProvider {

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
            helper.setText(R.id.tvEditRecordItemName, FileUtils.getFileName(temp.getPath()));
            // The File is resolved again from its path. If that gives null, lastModify stays -1,
            // which formats as the day just before the 1970 epoch. For a missing file,
            // File.lastModified returns 0.
            File record = FileUtils.getFileByPath(temp.getPath());
            long lastModify = -1;
            if (record != null) {
                lastModify = record.lastModified();
            }
            // A new formatter is made on each bind and uses the device's default locale and time
            // zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            helper.setText(R.id.tvEditRecordItemDate, format.format(new Date(lastModify)));

            // Size stays 0 when the file does not exist or when opening or reading it throws; the
            // exception is only printed.
            long fileSize = 0;
            if (temp.exists()) {
                // The size is FileInputStream.available() on a freshly opened stream, and
                // try-with-resources closes the stream afterwards.
                try (FileInputStream fis = new FileInputStream(temp)) {
                    fileSize = fis.available();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            helper.setText(R.id.tvEditRecordItemSize, ConvertUtils.byte2FitMemorySize(fileSize));
        }
    }

}
