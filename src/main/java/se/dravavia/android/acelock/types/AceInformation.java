/*
 * Mutable holder for model, serial number and firmware strings, a hardware revision and a product
 * id. Until assigned, these default to null, -1 and ProductId.INVALID.
 */
package se.dravavia.android.acelock.types;

public class AceInformation {
    public enum ProductId {
        INVALID,
        UNKNOWN,
        ACE,
        ACE_S,
        ACE_GATE,
        ACE_MED,
        ACE_GATE_S,
        ACE_SPLIT
    }
    public String model;
    public String serialNumber = null;
    public String fwVersion = null;
    public int hwRev = -1;
    public ProductId productId = ProductId.INVALID;
}
