/*
 * Turns a parsed ErrorResponse into a Throwable that carries its name, message, status code and
 * details, so it can be thrown or emitted as an error.
 */
package se.dravavia.tesapp.tesrest.error;

import android.text.TextUtils;

public class ApiError extends Throwable {

    public final String name;
    public final String message;
    public final int statusCode;

    public Object details;

    public ApiError(ErrorResponse errorResponse) {
        super();

        details = errorResponse.details;
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives the name
        // "Unknown".
        if (TextUtils.isEmpty(errorResponse.name))
            name = "Unknown";
        else
            name = errorResponse.name;
        message = errorResponse.message;
        statusCode = errorResponse.statusCode;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDetails() {
        // Returns null when no details were set; otherwise the stored object comes back typed as
        // whatever T the caller asks for.
        T details = null;
        if (this.details != null) {
            try {
                details = (T) this.details;
            } catch (ClassCastException e) {
                details = null;
            }
        }
        return details;
    }

}
