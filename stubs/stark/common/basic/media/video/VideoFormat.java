// Stand-in for the maker's framework (stark.common.basic), not served: the video containers the
// converter writes, each with its file suffix.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"), MOV(".mov"), AVI(".avi"), MKV(".mkv"), THREE_GP(".3gp");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
