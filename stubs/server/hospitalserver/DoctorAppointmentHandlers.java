/*
 * Part of the stand-in for the hospital's server: the doctor's appointments and teleconsultations.
 */
package hospitalserver;

final class DoctorAppointmentHandlers {
    private DoctorAppointmentHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
