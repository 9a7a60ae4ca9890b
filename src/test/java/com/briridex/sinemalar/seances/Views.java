package com.briridex.sinemalar.seances;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/** Finds drawn views in a hierarchy (the tests of seances and tabs read and click through them). */
public final class Views {
    public static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()), out);
        return out;
    }

    public static TextView text(View root, String text) {
        List<TextView> l = texts(root, text);
        if (l.isEmpty()) throw new AssertionError("no view shows \"" + text + "\" in " + dump(root));
        return l.get(0);
    }

    /**
     * Runs the main looper until the condition holds, 10 s at most; the clock moves on, so that
     * frames (layout passes of lists that changed) run too.
     */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Clicks the view, or the nearest parent that listens for clicks (a row's item view). */
    public static void click(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The shown texts under root, for messages. */
    public static String dump(View root) {
        List<TextView> l = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown(), l);
        StringBuilder b = new StringBuilder();
        for (TextView t : l) b.append('|').append(t.getText());
        return b.toString();
    }

    public static <T extends View> T first(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type::isInstance, out);
        return out.isEmpty() ? null : out.get(0);
    }

    public static <T extends View> List<T> byId(View root, int id) {
        List<T> out = new ArrayList<>();
        collect(root, v -> v.getId() == id && v.isShown(), out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View v, java.util.function.Predicate<View> p, List<T> out) {
        if (p.test(v)) out.add((T) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), p, out);
    }
}
