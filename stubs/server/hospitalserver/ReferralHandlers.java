/*
 * Part of the stand-in for the hospital's server: referrals, admission advice and the special employee's tracked patients.
 */
package hospitalserver;

final class ReferralHandlers {
    private ReferralHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
