/*
 * Pairs an int image value with a position and a selected flag. Only img is read-only after
 * construction.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyDressBean {
    @Keep
    private int img;
    public int position;
    public boolean selected;

    public MyDressBean(int img, int position, boolean selected) {
        this.img = img;
        this.position = position;
        this.selected = selected;
    }

    public int getImg() {
        return img;
    }
}
