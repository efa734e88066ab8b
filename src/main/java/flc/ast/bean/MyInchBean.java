package flc.ast.bean;

/**
 * An ID-photo size: its name, its pixels ("295x413px") and its print size ("25x35mm").
 */
public class MyInchBean {
    private String name;
    public String pixel;
    public String print;

    public MyInchBean(String name, String pixel, String print) {
        this.name = name;
        this.pixel = pixel;
        this.print = print;
    }

    public String getName() {
        return name;
    }
}
