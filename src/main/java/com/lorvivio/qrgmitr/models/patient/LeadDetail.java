/*
 * Read-only attribute/value pair of strings set by the constructor; the Value field is declared
 * after its getter, which Java permits.
 */
package com.lorvivio.qrgmitr.models.patient;

public class LeadDetail {

    private String Attribute;

    public String getAttribute() {
        return Attribute;
    }

    public String getValue() {
        return Value;
    }

    private String Value;

    public LeadDetail(String Attribute, String Value) {
        this.Attribute = Attribute;
        this.Value = Value;
    }

}
