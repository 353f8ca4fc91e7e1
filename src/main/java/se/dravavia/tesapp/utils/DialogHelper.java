/*
 * Static helpers that build and show TESDialog instances: a one-button alert, a list for picking a
 * Parameter, and a yes/no question. Each logs its title and the user's choice through Timber and
 * reports results through the two callback interfaces at the bottom.
 */
package se.dravavia.tesapp.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.views.adapters.ParameterAdapter;
import se.dravavia.tesapp.views.helpers.TESDialog;

import timber.log.Timber;

public class DialogHelper {

    public static void showAlertDialog(Context context, @StringRes int title, @StringRes int message) {
        showAlertDialog(context, title, message, null);
    }

    public static void showAlertDialog(Context context, @StringRes int title, @StringRes int message, @Nullable
            DialogInterface.OnDismissListener dismissListener) {

        Timber.i("Show Alert Dialog with Title: %s", context.getString(title));

        // The only button is the cancel button labelled OK, so closing is the sole action the
        // alert offers.
        TESDialog dialog = new TESDialog(context)
                .setTitle(title)
                .setContent(message)
                .setCancelButton(R.string.ok);

        // The listener is optional; with null the dialog is shown without one.
        if (dismissListener != null)
            dialog.setDismissListener(dismissListener);

        dialog.show();
    }

    public static void showParameterDialog(Context context, @StringRes int title, List<Parameter> parameters, final ParameterDialogClickListener callback) {
        Timber.i("Show Parameter Dialog with Title: %s", context.getString(title));

        final ParameterAdapter adapter = new ParameterAdapter(context, parameters);
        final TESDialog dialog = new TESDialog(context);

        dialog.setTitle(title)
                .showCancelButton()
                .setList(adapter, (parent, view, position, id) -> {
                    Parameter item = adapter.getItem(position);
                    callback.onParameterSelected(item);
                    dialog.dismiss();
                })
                .show();
    }

    public static TESDialog showYesNoDialog(Context context, @StringRes int title, @StringRes int content,
                                            boolean showCancel, final YesNoDialogCallback callback) {

        Timber.i("Show Yes No Dialog with Title: %s", context.getString(title));

        TESDialog dialog = new TESDialog(context)
                .setTitle(title)
                .setContent(content)
                .setSecondaryButton(R.string.no, v -> {
                    Timber.i("User choose No in Yes No Dialog");
                    callback.onNo();
                })
                .setPrimaryButton(R.string.yes, v -> {
                    Timber.i("User choose Yes in Yes No Dialog");
                    callback.onYes();
                });

        if (showCancel) {
            // Cancel only logs; neither onYes nor onNo is called when it is chosen.
            dialog.showCancelButton(() -> Timber.i("User choose Cancel in Yes No Dialog"));
        }

        dialog.show();
        // Returned after show() so the caller can keep a reference, for example to dismiss it
        // later.
        return dialog;
    }

    public interface ParameterDialogClickListener {
        void onParameterSelected(Parameter parameter);
    }

    /**
     * Receives the Yes or No button choice from showYesNoDialog; a cancel is not reported here.
     */
    public interface YesNoDialogCallback {
        void onYes();

        void onNo();
    }
}
