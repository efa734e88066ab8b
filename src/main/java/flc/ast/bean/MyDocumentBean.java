/*
 * Carries a document's path, uri, display name and size. HomeDocAdapter reads the name and path to
 * build its rows.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyDocumentBean {
    @Keep
    private String path;

    public String uri;

    public String name;
    public long size;

    public MyDocumentBean(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }
}
