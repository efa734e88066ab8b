// Stand-in for the maker's framework (stark.common.basic), not served: one file that the media
// loader found, with a content uri that its FileProvider serves.
package stark.common.basic.media;

public class MediaInfo {
    private final String path;
    private final String uri;
    private final String name;
    private final long size;

    public MediaInfo(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
