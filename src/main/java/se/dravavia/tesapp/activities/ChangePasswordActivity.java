package se.dravavia.tesapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;

import timber.log.Timber;

/**
 * Lets the user replace the password, both from the login screen (no session, the servers of the
 * connection settings are asked directly) and after login. The new password must be typed twice.
 */
public class ChangePasswordActivity extends BaseActivity {
    private EditText mOldPassword;
    private EditText mNewPassword;
    private EditText mConfirmPassword;
    private Disposable mChangeSubscription;

    public static void starter(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        mOldPassword = (EditText) findViewById(R.id.old_password);
        mNewPassword = (EditText) findViewById(R.id.new_password);
        mConfirmPassword = (EditText) findViewById(R.id.confirm_password);

        findViewById(R.id.change_password_save).setOnClickListener(v -> onSaveClick());
        findViewById(R.id.change_password_cancel).setOnClickListener(v -> finish());
    }

    private void onSaveClick() {
        String oldPassword = mOldPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();

        // Empty passwords are refused before any request is made. The confirmation only has to
        // match the new password, compared exactly.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            error(R.string.no_password);
        } else if (!newPassword.equals(mConfirmPassword.getText().toString())) {
            error(R.string.password_mismatch);
        } else {
            progressDialog(R.string.change_password);
            // The subscription is kept so onDestroy can dispose of it, and a late answer then
            // reaches no destroyed activity. newPassword is captured, so the session stores the
            // value that was sent.
            mChangeSubscription = mComponent.loginManager().changePassword(oldPassword, newPassword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(received -> onPasswordChangeAnswer(received, newPassword),
                            this::onPasswordChangeFailed);
        }
    }

    /**
     * A reply that carries one of the ChangePasswordError results is a refusal; any other reply
     * means the password was changed.
     */
    private void onPasswordChangeAnswer(ChangePasswordReceivedData received, String newPassword) {
        dismissProgress();

        if (!showRefusal(received.getResult(), received.getErrorMessage())) {
            // The locally stored password hash is what the inactivity lock checks against.
            if (mSession.hasSession()) {
                mSession.updatePassword(newPassword);
            }
            success(R.string.password_changed);
            // The activity finishes only on success; after a refusal the form stays open for
            // another try.
            finish();
        }
    }

    private void onPasswordChangeFailed(Throwable throwable) {
        dismissProgress();
        Timber.w(throwable, "Password change failed");

        // Any failure that is not a readable refusal, network errors included, gets the generic
        // message.
        ChangePasswordError changePasswordError = readError(throwable);
        if (changePasswordError == null
                || !showRefusal(changePasswordError.getResult(), changePasswordError.getErrorMessage())) {
            error(R.string.change_password_failed);
        }
    }

    /**
     * A refused change comes back as an error response whose body holds the result.
     */
    @Nullable
    private ChangePasswordError readError(Throwable throwable) {
        // Only HTTP error responses carry a body to read; every other failure gives null.
        if (throwable instanceof HttpException) {
            try {
                retrofit2.Response<?> response = ((HttpException) throwable).response();
                if (response != null && response.errorBody() != null) {
                    // string() reads and closes the body, so it can be read only once. JSON of
                    // another shape throws JsonSyntaxException, which is caught below.
                    return new Gson().fromJson(response.errorBody().string(), ChangePasswordError.class);
                }
            } catch (IOException | JsonSyntaxException e) {
                // An unreadable body counts as no refusal.
                Timber.w(e, "Unreadable password change error");
            }
        }

        return null;
    }

    /**
     * Returns true when the result was a known refusal and its message has been shown. False
     * leaves the message to the caller.
     */
    private boolean showRefusal(@Nullable String result, @Nullable String errorMessage) {
        if (ChangePasswordError.OLD_PASSWORD_WRONG.equals(result)) {
            error(R.string.old_password_wrong);
        } else if (ChangePasswordError.NEW_PASSWORD_INVALID.equals(result)) {
            // The server tells which rule the new password breaks, when it says anything.
            if (TextUtils.isEmpty(errorMessage)) {
                error(R.string.new_password_invalid);
            } else {
                error(errorMessage);
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when save was never pressed or the input failed the checks.
        if (mChangeSubscription != null) {
            mChangeSubscription.dispose();
        }
    }

    @Override
    public String toString() {
        return "ChangePasswordActivity";
    }
}
