package flc.ast.bean;

import androidx.annotation.Keep;

public class MyDocumentBean {
    @Keep
    private String path;

    public String title;

    public String name;
    public long size;

    public MyDocumentBean(String path, String title, String name, long size) {
        this.path = path;
        this.title = title;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }
}
