/*
 * Holds a picture path and a selection flag. The path is fixed at construction, while selected is
 * changed through setSelected and read with isSelected.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyPictureBean {
    @Keep
    private String path;
    private boolean selected;

    public MyPictureBean(String path,boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
