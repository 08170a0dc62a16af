/*
 * Mutable pair of an appointment id and name, built empty and filled through setters.
 */
package com.lorvivio.qrgmitr.models.patient;

public class AppointmentTypeData {

     /**
      * The fields use snake_case names, but the accessors expose them in camelCase; the id reads 0
      * until setAppointmentId is called.
      */
     int appointment_id;
     String appointment_name;

    public AppointmentTypeData() {
    }


    public int getAppointmentId() {
        return appointment_id;
    }

    public String getAppointmentName() {
        return appointment_name;
    }

    public void setAppointmentId(int appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setAppointmentName(String appointment_name) {
        this.appointment_name = appointment_name;
    }
}
