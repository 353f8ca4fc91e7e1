package se.dravavia.tesapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import se.dravavia.tesapp.BuildConfig;
import se.dravavia.tesapp.Config;

public class Utility {

    /**
     * Makes a list inside a scrolling screen as tall as all its rows, so it does not scroll on its
     * own.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }

        // AT_MOST lets rows wrap to the list's width. Before layout, getWidth is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes a new row for each item, so every row is built and
            // measured.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, 3 rows of 50 px with 2 px dividers give
        // 154. An empty list gets height 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static String getApplicationVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The product name the server knows this app by.
     */
    public static String getApplicationType() {
        return Config.APP_NAME;
    }

    /**
     * "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF", the form Bluetooth device addresses take.
     */
    public static String insertColons(String btAddress) {
        StringBuilder sb = new StringBuilder();
        // An odd length leaves a one-letter last group, so "ABC" gives "AB:C". An empty address
        // gives "".
        for (int i = 0; i < btAddress.length(); i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(btAddress, i, Math.min(i + 2, btAddress.length()));
        }
        return sb.toString();
    }

    public static DisplayMetrics getScreenMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Window position for a popup right below the anchor, its right edge at the anchor's right
     * edge and kept on screen.
     */
    public static int[] calcPopupXY(View popupView, View anchor) {
        int[] anchorXY = new int[2];
        anchor.getLocationOnScreen(anchorXY);
        // Measuring with no limits gives the popup's own width before it is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The popup is only clamped at the left edge. For example, an anchor at x 100 that is 40
        // wide, with a 200 wide popup, gives -60, which becomes 0.
        int x = Math.max(anchorXY[0] + anchor.getWidth() - popupView.getMeasuredWidth(), 0);
        int y = anchorXY[1] + anchor.getHeight();
        return new int[]{x, y};
    }

    public static void startCallActivity(Context context, String number) {
        // ACTION_CALL places the call at once rather than opening the dialer, and it needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }
}
