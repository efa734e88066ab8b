package videoeditorprovider;

import videoeditor.IVideoEditor;
import videoeditorimpl.VideoEditorImpl;

/**
 * Holds the app's one video editor.
 */
public class VideoEditorProvider {
    public static final IVideoEditor instance = new VideoEditorImpl();
}
