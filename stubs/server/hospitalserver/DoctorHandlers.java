/*
 * Part of the stand-in for the hospital's server: the doctor's sign-in, dashboard, own profile and alerts.
 */
package hospitalserver;

final class DoctorHandlers {
    private DoctorHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
