package flc.ast.bean;

import androidx.annotation.Keep;

public class MyPictureBean {
    /**
     * Kept through code shrinking. The path cannot change once the bean is constructed.
     */
    @Keep
    private String path;

    public MyPictureBean(String path,boolean selected) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
