/*
 * Plain holder for an error body's name, message, status code and raw JSON details, read by
 * ApiError.
 */
package se.dravavia.tesapp.tesrest.error;

import com.google.gson.JsonElement;

public class ErrorResponse {
    public String name;
    public String message;
    public int statusCode;
    public JsonElement details;
}
