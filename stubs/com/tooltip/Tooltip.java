/*
 * Stand-in for the third-party library class com.tooltip.Tooltip (not served by any reachable
 * registry). Only the members the theatre info holder calls are here: Builder(View), setText,
 * setCancelable, setTextColor, setBackgroundColor, setCornerRadius and show(). show() opens a
 * PopupWindow below the anchor view holding the text on a rounded background.
 */
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    public static class Builder {
        private final View anchor;
        private CharSequence text = "";
        private boolean cancelable = false;
        private int textColor = Color.WHITE;
        private int backgroundColor = Color.GRAY;
        private float cornerRadius = 0f;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        public Tooltip show() {
            Tooltip tooltip = build();
            tooltip.show();
            return tooltip;
        }
    }

    private final View anchor;
    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        Context context = anchor.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);

        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius * density);
        textView.setBackground(background);

        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A cancelable tooltip closes on a touch outside it or on the tooltip itself.
        popupWindow.setOutsideTouchable(builder.cancelable);
        if (builder.cancelable) {
            textView.setOnClickListener(v -> dismiss());
        }
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
