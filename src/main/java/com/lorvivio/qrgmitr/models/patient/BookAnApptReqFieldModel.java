/*
 * Carries twenty string values for a booking request: doctor, facility and patient identifiers,
 * the chosen slot, a second group of reschedule slot values, and the patient's contact details.
 * Android components can pass it between each other as a Parcelable. writeToParcel flattens the
 * fields into a Parcel in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order. Every field also has a plain getter and
 * setter, so any holder can change values after construction before passing the object on.
 */
package com.lorvivio.qrgmitr.models.patient;

import android.os.Parcel;
import android.os.Parcelable;

public class BookAnApptReqFieldModel implements Parcelable {

    /**
     * Every field is a package-private String, ids and age included, so numeric values travel as
     * text and any field may be null.
     */
    String doctorId;
    String facilityId;
    String uhid;
    String dateToPass;
    String timeSlot;
    String timeSlotId;
    String timeSlotInterval;
    /**
     * These three reschedule fields parallel timeSlot, timeSlotId and timeSlotInterval in name,
     * and every method handles both groups the same way.
     */
    String rescheduleTimeSlot;
    String rescheduleTimeSlotId;
    String rescheduleTimeSlotInterval;
    String oldAppointmentId;
    String appointmentId;
    String advanceTypeId;
    String productInfo;
    String patientName;
    String email;
    String phone;
    String hospitalName;
    String selectedDoctorSpeciality;
    String patientAge;

    /**
     * Assigns every field by position. Because all twenty parameters are Strings, two swapped
     * arguments still compile and silently land in the wrong fields, so callers must follow this
     * exact order.
     */
    public BookAnApptReqFieldModel(String doctorId, String facilityId, String uhid, String dateToPass,
                                   String timeSlot, String timeSlotId, String timeSlotInterval,
                                   String rescheduleTimeSlot, String rescheduleTimeSlotId,
                                   String rescheduleTimeSlotInterval, String oldAppointmentId,
                                   String appointmentId, String advanceTypeId, String productInfo,
                                   String patientName, String email, String phone, String hospitalName,
                                   String selectedDoctorSpeciality, String patientAge) {
        this.doctorId = doctorId;
        this.facilityId = facilityId;
        this.uhid = uhid;
        this.dateToPass = dateToPass;
        this.timeSlot = timeSlot;
        this.timeSlotId = timeSlotId;
        this.timeSlotInterval = timeSlotInterval;
        this.rescheduleTimeSlot = rescheduleTimeSlot;
        this.rescheduleTimeSlotId = rescheduleTimeSlotId;
        this.rescheduleTimeSlotInterval = rescheduleTimeSlotInterval;
        this.oldAppointmentId = oldAppointmentId;
        this.appointmentId = appointmentId;
        this.advanceTypeId = advanceTypeId;
        this.productInfo = productInfo;
        this.patientName = patientName;
        this.email = email;
        this.phone = phone;
        this.hospitalName = hospitalName;
        this.selectedDoctorSpeciality = selectedDoctorSpeciality;
        this.patientAge = patientAge;
    }

    /**
     * Returns 0 because writeToParcel writes only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        dest.writeString(facilityId);
        dest.writeString(uhid);
        dest.writeString(dateToPass);
        dest.writeString(timeSlot);
        dest.writeString(timeSlotId);
        dest.writeString(timeSlotInterval);
        dest.writeString(rescheduleTimeSlot);
        dest.writeString(rescheduleTimeSlotId);
        dest.writeString(rescheduleTimeSlotInterval);
        dest.writeString(oldAppointmentId);
        dest.writeString(appointmentId);
        dest.writeString(advanceTypeId);
        dest.writeString(productInfo);
        dest.writeString(patientName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(hospitalName);
        dest.writeString(selectedDoctorSpeciality);
        dest.writeString(patientAge);
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Position is the only link
     * between the two methods: reading phone before email here would, for example, put the stored
     * email into phone and the phone into email.
     */
    public BookAnApptReqFieldModel(Parcel source) {
        doctorId = source.readString();
        facilityId = source.readString();
        uhid = source.readString();
        dateToPass = source.readString();
        timeSlot = source.readString();
        timeSlotId = source.readString();
        timeSlotInterval = source.readString();
        rescheduleTimeSlot = source.readString();
        rescheduleTimeSlotId = source.readString();
        rescheduleTimeSlotInterval = source.readString();
        oldAppointmentId = source.readString();
        appointmentId = source.readString();
        advanceTypeId = source.readString();
        productInfo = source.readString();
        patientName = source.readString();
        email = source.readString();
        phone = source.readString();
        hospitalName = source.readString();
        selectedDoctorSpeciality = source.readString();
        patientAge = source.readString();
    }

    /**
     * The getters return the stored strings unchanged, null included, with no parsing or
     * defaulting.
     */
    public String getAdvanceTypeId() {
        return advanceTypeId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getDateToPass() {
        return dateToPass;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getEmail() {
        return email;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getOldAppointmentId() {
        return oldAppointmentId;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getRescheduleTimeSlot() {
        return rescheduleTimeSlot;
    }

    public String getRescheduleTimeSlotId() {
        return rescheduleTimeSlotId;
    }

    public String getRescheduleTimeSlotInterval() {
        return rescheduleTimeSlotInterval;
    }

    public String getSelectedDoctorSpeciality() {
        return selectedDoctorSpeciality;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public String getTimeSlotInterval() {
        return timeSlotInterval;
    }

    public String getUhid() {
        return uhid;
    }

    /**
     * The setters overwrite a single field with no validation. For example, a caller can replace
     * the slot values on an existing instance and parcel it again.
     */
    public void setAdvanceTypeId(String advanceTypeId) {
        this.advanceTypeId = advanceTypeId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setDateToPass(String dateToPass) {
        this.dateToPass = dateToPass;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setOldAppointmentId(String oldAppointmentId) {
        this.oldAppointmentId = oldAppointmentId;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setRescheduleTimeSlot(String rescheduleTimeSlot) {
        this.rescheduleTimeSlot = rescheduleTimeSlot;
    }

    public void setRescheduleTimeSlotId(String rescheduleTimeSlotId) {
        this.rescheduleTimeSlotId = rescheduleTimeSlotId;
    }

    public void setRescheduleTimeSlotInterval(String rescheduleTimeSlotInterval) {
        this.rescheduleTimeSlotInterval = rescheduleTimeSlotInterval;
    }

    public void setSelectedDoctorSpeciality(String selectedDoctorSpeciality) {
        this.selectedDoctorSpeciality = selectedDoctorSpeciality;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public void setTimeSlotInterval(String timeSlotInterval) {
        this.timeSlotInterval = timeSlotInterval;
    }

    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR; Android uses it to
     * unparcel instances, such as one read back from an Intent extra.
     */
    public static final Parcelable.Creator<BookAnApptReqFieldModel> CREATOR = new Parcelable.Creator<BookAnApptReqFieldModel>() {

        @Override
        public BookAnApptReqFieldModel createFromParcel(Parcel source) {
            return new BookAnApptReqFieldModel(source);
        }

        @Override
        public BookAnApptReqFieldModel[] newArray(int size) {
            return new BookAnApptReqFieldModel[size];
        }
    };

}
