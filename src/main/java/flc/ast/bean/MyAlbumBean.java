/*
 * Holds an album's name and path. The name is fixed after construction, while path stays a public,
 * writable field.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumBean {
    @Keep
    private String name;
    public String path;

    public MyAlbumBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
