/*
 * Part of the stand-in for the hospital's server: the doctor's in-patients, planned discharges, discharge summaries and uploaded documents.
 */
package hospitalserver;

final class InpatientHandlers {
    private InpatientHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
