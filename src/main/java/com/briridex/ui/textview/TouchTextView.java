/*
 * Makes clickable spans in a text view respond to touch by mapping the touch point to a character
 * offset. It selects the span under that offset on press and runs the span's click on release. The
 * spannable passed in must be the text the view shows, because layout offsets are looked up in it.
 */
package com.briridex.ui.textview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TouchTextView implements View.OnTouchListener {

    private Spannable spannable;

    public TouchTextView(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        if (!(v instanceof TextView)) {
            return false;
        }
        TextView widget = (TextView) v;

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Shifts view coordinates into layout coordinates. For example, a touch at x 50 with
            // left padding 10 and scroll 0 gives layout x 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else {
                    Selection.setSelection(spannable,
                            spannable.getSpanStart(link[0]),
                            spannable.getSpanEnd(link[0]));
                }
                // Touches on a span are consumed. Misses clear the selection and, like other
                // actions, return false so the view handles them.
                return true;
            } else {
                Selection.removeSelection(spannable);
            }
        }

        return false;
    }
}
