// Stand-in for the maker's framework (stark.common.basic), not served: a prompt with a title, a
// text and a left and a right button (an AlertDialog: left is the negative, right the positive
// button); each button runs its listener, if any, and closes the prompt.
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class GeneralEvtDialog {

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;
        private Integer rightBtnTextColor;

        public Builder(Context context) {
            this.context = context;
            leftBtnText = context.getString(android.R.string.cancel);
            rightBtnText = context.getString(android.R.string.ok);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            leftBtnText = text;
            return this;
        }

        public Builder rightBtnText(String text) {
            rightBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            rightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            rightBtnTextColor = color;
            return this;
        }

        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setNegativeButton(leftBtnText, (d, which) -> {
                        if (leftBtnListener != null) {
                            leftBtnListener.onClick(((AlertDialog) d).getButton(which));
                        }
                    })
                    .setPositiveButton(rightBtnText, (d, which) -> {
                        if (rightBtnListener != null) {
                            rightBtnListener.onClick(((AlertDialog) d).getButton(which));
                        }
                    }).create();
            if (rightBtnTextColor != null) {
                dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(rightBtnTextColor));
            }
            return dialog;
        }
    }
}
