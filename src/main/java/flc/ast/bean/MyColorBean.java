package flc.ast.bean;

/**
 * A background colour of the ID photo ("#FF438EDB"); selected marks the chosen one.
 */
public class MyColorBean {
    private String color;
    public boolean selected;

    public MyColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }
}
