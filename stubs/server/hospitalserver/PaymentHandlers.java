/*
 * Part of the stand-in for the hospital's server: payments: gateway details, hashes, coupons, loyalty, wallet, payment history.
 */
package hospitalserver;

final class PaymentHandlers {
    private PaymentHandlers() {
    }

    static void register(HospitalServer server) {
    }

    /** The seed data of this part. */
    static void seed(Store store) {
    }
}
