/*
 * Part of the stand-in for the hospital's server: the patient's appointments: specialities, doctors, schedules, slots, bookings, cancellations.
 */
package hospitalserver;

final class AppointmentHandlers {
    private AppointmentHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
