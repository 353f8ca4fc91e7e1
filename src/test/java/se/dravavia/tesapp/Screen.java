package se.dravavia.tesapp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/** Test helper: the texts a view tree shows (visible text views only). */
public final class Screen {
    private Screen() {
    }

    /**
     * Texts in depth-first order. A view that is not VISIBLE is skipped together with its
     * children.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** Clicks the list row or the clickable view that holds the visible text. */
    public static void click(View view, String text) {
        View target = find(view, text);
        if (target == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(view));
        }
        // Walks up from the text. The first ancestor whose parent is an AdapterView is the row,
        // and that row gets an item click instead of a view click.
        for (View row = target; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Otherwise climbs to the nearest view with a click listener. With none, the root gets the
        // click.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The texts of the toast shown last (the app's toasts have their own view). */
    public static List<String> toast() {
        Toast toast = ShadowToast.getLatestToast();
        // An empty list when no toast has been shown.
        return toast == null ? new ArrayList<>() : texts(toast.getView());
    }

    /**
     * Pulls the list down to refresh. The layout tells its listener only when its spinner
     * animation ends, and the host draws no frames to run that animation, so the listener the
     * gesture would reach is called here.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // Reads the layout's private field by name, so this breaks if the support library
            // renames it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(View view, String text) {
        // Hidden views and their subtrees never match.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, returning the first match in depth-first order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
