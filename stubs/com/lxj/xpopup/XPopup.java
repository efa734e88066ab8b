// Stand-in for the XPopup library (com.lxj.xpopup), not served: the attach list is a PopupMenu at
// the given view that shows the labels and calls onSelect(position, text).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.lxj.xpopup.core.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public AttachListPopupView asAttachList(String[] labels, int[] iconIds, OnSelectListener listener,
                                                int bindLayoutId, int bindItemLayoutId) {
            PopupMenu menu = new PopupMenu(context, atView);
            for (int i = 0; i < labels.length; i++) {
                menu.getMenu().add(0, i, i, labels[i]);
            }
            menu.setOnMenuItemClickListener(item -> {
                listener.onSelect(item.getItemId(), labels[item.getItemId()]);
                return true;
            });
            return new AttachListPopupView(menu);
        }
    }
}
