/*
 * Part of the stand-in for the hospital's server: reports and records: report types, reports and their PDFs, immunisation charts, discharge tracking, past discharges, health check-ups.
 */
package hospitalserver;

final class ReportHandlers {
    private ReportHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
