package flc.ast.bean;

/**
 * One option of an icon list (crop ratio, filter, speed): name, icon and whether it is chosen.
 */
public class MyCropBean {
    private final String name;
    public int img;
    public boolean selected;

    public MyCropBean(String name, int img, boolean selected) {
        this.name = name;
        this.img = img;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
