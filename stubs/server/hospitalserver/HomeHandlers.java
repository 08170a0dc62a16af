/*
 * Part of the stand-in for the hospital's server: the patient's home: dashboard events, alerts, profile extras, feedback, questions.
 */
package hospitalserver;

final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
