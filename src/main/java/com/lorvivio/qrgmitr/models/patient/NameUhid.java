/*
 * Read-only holder of three strings, uhid, name and mobile, set by the constructor in that order;
 * there are no setters.
 */
package com.lorvivio.qrgmitr.models.patient;

public class NameUhid {

    String uhid,name,mobile;

    public NameUhid( String uhid, String name,String mobile) {
        this.uhid = uhid;
        this.name = name;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUhid() {
        return uhid;
    }
}
