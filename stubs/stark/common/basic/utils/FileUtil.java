// Stand-in for the maker's framework (stark.common.basic), not served: a new file path in a folder
// under the app's base folder (PathUtils.getFilesPathExternalFirst()), with the folder made.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** dir: "/editRecord", "/myTemp" ...; suffix: ".mp4", ".png" ... */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        FileUtils.createOrExistsDir(folder);
        File file = new File(folder, System.currentTimeMillis() + suffix);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, System.currentTimeMillis() + "_" + i + suffix);
        }
        return file.getPath();
    }
}
