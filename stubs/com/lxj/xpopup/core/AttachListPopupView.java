// Stand-in for the XPopup library (com.lxj.xpopup), not served: the attach list built by
// XPopup.Builder.
package com.lxj.xpopup.core;

import android.widget.PopupMenu;

public class AttachListPopupView {
    private final PopupMenu menu;

    public AttachListPopupView(PopupMenu menu) {
        this.menu = menu;
    }

    public AttachListPopupView show() {
        menu.show();
        return this;
    }
}
