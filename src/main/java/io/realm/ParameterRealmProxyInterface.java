/*
 * Declares get/set pairs for four String fields, type, id, text and value, so the value is held as
 * text whatever it describes.
 */
package io.realm;

public interface ParameterRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
