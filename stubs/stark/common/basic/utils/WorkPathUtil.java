// Stand-in for the maker's framework (stark.common.basic), not served: new file paths in the app's
// work folder (PathUtils.getFilesPathExternalFirst() + "/work").
package stark.common.basic.utils;

public class WorkPathUtil {

    /** A new path in the work folder with the suffix of the given file name (".mp4" without one). */
    public static String generateVideoFilePath(String name) {
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 && dot > name.lastIndexOf('/') ? name.substring(dot) : ".mp4";
        return FileUtil.generateFilePath("/work", suffix);
    }
}
