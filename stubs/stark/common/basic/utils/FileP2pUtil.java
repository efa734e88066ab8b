// Stand-in for the maker's framework (stark.common.basic), not served: copies a video of the app's
// own folders into the public Movies folder, under the same file name.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {

    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return FileUtils.copy(new File(path), new File(movies, new File(path).getName()));
    }
}
