/*
 * Read-only name/value pair of strings, fixed by the constructor; ActivityDetail holds a list of
 * these.
 */
package com.lorvivio.qrgmitr.models.patient;

public class Field {

    private String SchemaName;
    private String Value;

    public Field(String SchemaName, String Value) {
        this.SchemaName = SchemaName;
        this.Value = Value;
    }

    public String getSchemaName() {
        return SchemaName;
    }

    public String getValue() {
        return Value;
    }
}
