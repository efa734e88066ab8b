// Stand-in for the maker's framework (stark.common.basic), not served: finds documents, pictures and
// videos in the device's public folders (newest first). Each entry's uri is a FileProvider uri, so
// deleting by uri removes the file.
package stark.common.basic.media;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaLoader {
    private static final List<String> PICTURE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mov", "avi", "mkv", "3gp", "webm");

    /** Documents of the given MIME types, found by each type's extension ("application/pdf": pdf). */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<String> extensions = new ArrayList<>();
        for (String type : mimeTypes) {
            extensions.add(MimeTypeMap.getSingleton().getExtensionFromMimeType(type));
        }
        return load(extensions, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS);
    }

    public static List<MediaInfo> loadPhoto(Context context) {
        return load(PICTURE_EXTENSIONS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM);
    }

    public static List<MediaInfo> loadVideo(Context context) {
        return load(VIDEO_EXTENSIONS, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM);
    }

    private static List<MediaInfo> load(List<String> extensions, String... publicDirs) {
        List<File> files = new ArrayList<>();
        for (String dir : publicDirs) {
            files.addAll(FileUtils.listFilesInDirWithFilter(Environment.getExternalStoragePublicDirectory(dir),
                    file -> file.isFile() && extensions.contains(FileUtils.getFileExtension(file).toLowerCase()), true));
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MediaInfo> result = new ArrayList<>();
        for (File file : files) {
            result.add(new MediaInfo(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), file.length()));
        }
        return result;
    }
}
