// Stand-in for the XPopup library (com.lxj.xpopup), not served: the attach list's choice.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
