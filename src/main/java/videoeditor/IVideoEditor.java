package videoeditor;

import java.util.List;

import stark.common.basic.media.video.VideoFormat;

/**
 * Video edits; each writes a new file in the work folder and reports it to the callback.
 */
public interface IVideoEditor {
    void crop(String path, int width, int height, int x, int y, ConvertCallback callback);

    /** angle 90: left, 180, 270: right; mirror flips left to right after the turn. */
    void rotate(String path, int angle, boolean mirror, ConvertCallback callback);

    void convert(String path, VideoFormat format, ConvertCallback callback);

    /** Joins the clips in their order. */
    void split(List<String> paths, ConvertCallback callback);

    /** speed 2 plays twice as fast; video and audio alike. */
    void speed(String path, float speed, ConvertCallback callback);

    /** filter: an ffmpeg video filter ("null" leaves the picture as it is). */
    void filter(String path, String filter, ConvertCallback callback);
}
