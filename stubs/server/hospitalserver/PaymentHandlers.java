/*
 * Part of the stand-in for the hospital's server: payments: gateway details, hashes, coupons, loyalty, wallet, payment history.
 * A gateway's merchant key and salt stay per hospital; the hashes of a payment are the SHA-512 of the sequence the app
 * sends, wrapped in the hospital's key and salt. A payment the app reports is recorded per UHID with its status (a
 * failed or cancelled one too); a successful one moves the wallet, and its receipt is a small PDF the server serves.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PaymentHandlers {
    private PaymentHandlers() {
    }

    private static final DateTimeFormatter VALID_TILL = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TRANSACTION_ON = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    /** A hospital's payment gateway account. */
    static final class Gateway {
        String merchantKey;
        String salt;
        String invoiceEmail;
    }

    /** A coupon and its rules; packageId 0 is any package, corporateId 0 no corporate. */
    static final class Coupon {
        int id;
        String code;
        String name;
        String title;
        /** "Flat" or "Percentage": value is rupees or percent. */
        String discountType;
        int value;
        int minimumAmount;
        /** CL (consultation), AP (advance) or PHC (health check-up package). */
        String serviceType;
        List<Integer> facilities;
        int specialityId;
        boolean loyalty;
        int packageId;
        int corporateId;
        LocalDate validFrom;
        LocalDate validTill;

        boolean activeOn(LocalDate day) {
            return !day.isBefore(validFrom) && !day.isAfter(validTill);
        }

        String describe() {
            return "Flat".equals(discountType) ? "Flat ₹" + value + " off" : value + "% off";
        }

        int discountOn(int amount) {
            int discount = "Flat".equals(discountType) ? value : amount * value / 100;
            return Math.min(discount, amount);
        }
    }

    static final class Membership {
        int levelId;
        String levelName;
        String color;
    }

    static final class WalletEntry {
        /** 1 money in, 2 money out. */
        int typeId;
        int amount;
        String transactionNo;
        String description;
        String status;
        LocalDateTime at;
    }

    /** A payment the app reported (status true or false), for a UHID. */
    static final class Payment {
        int id;
        String transactionId;
        String mobile;
        String uhid;
        String patientName;
        int hospitalId;
        String title;
        String doctorName;
        Integer appointmentId;
        int packageId;
        int amount;
        int walletAmount;
        String mode;
        boolean successful;
        boolean cancelledByUser;
        LocalDateTime at;
        String invoiceNumber;
    }

    /** A health check-up package booked before it is paid (takepackageappointmnet). */
    static final class PackageAppointment {
        int appointmentId;
        String mobile;
        String uhid;
        int facilityId;
        int packageId;
        int doctorId;
        String date;
        String timeSlot;
        boolean paid;
    }

    /** A hash asked for a transaction: the amount it was asked for and the wallet part. */
    static final class Sequence {
        String mobile;
        int hospitalId;
        String amount;
        int walletAmount;
        String hash;
    }

    static void register(HospitalServer server) {
        server.on("getpaymentgetwaydetails", PaymentHandlers::gatewayDetails);
        server.on("iscouponavailable", request -> couponAvailable(request, false));
        server.on("iscouponavailableforpackages", request -> couponAvailable(request, true));
        server.on("generatesequence", PaymentHandlers::generateSequence);
        server.on("payadvance", PaymentHandlers::payAdvance);
        server.on("savephcpaymentDetails", PaymentHandlers::payAdvance);
        server.on("takepackageappointmnet", PaymentHandlers::takePackageAppointment);
        server.on("getcoupons", PaymentHandlers::coupons);
        server.on("getpackagecouponsforapp", PaymentHandlers::packageCoupons);
        server.on("couponsavailableforcorporate", PaymentHandlers::corporateCoupons);
        server.on("validatecoupon", PaymentHandlers::validateCoupon);
        server.on("validatephccoupons", PaymentHandlers::validatePhcCoupon);
        server.on("getloyaltybenefits", PaymentHandlers::loyaltyBenefits);
        server.on("GetWalletAmountDetails", PaymentHandlers::walletAmount);
        server.on("getWalletTransactionHistory", PaymentHandlers::walletHistory);
        server.on("getpaymenthistory", PaymentHandlers::paymentHistory);
        server.on("getadvancepaydetail", PaymentHandlers::paymentDetail);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        String[][] gateways = {{"gtKFFx", "eCwWELxi", "accounts@citygeneral.example"},
                {"smsplus", "1b1b0f7d", "accounts@lakeside.example"}, {"hvkey01", "9c2d7e41", "accounts@hillview.example"}};
        for (int i = 0; i < gateways.length; i++) {
            Gateway gateway = new Gateway();
            gateway.merchantKey = gateways[i][0];
            gateway.salt = gateways[i][1];
            gateway.invoiceEmail = gateways[i][2];
            store.gateways.put(i + 2, gateway);
        }
        store.advanceTypes.put(1, "OPD Advance");
        store.advanceTypes.put(2, "IPD Deposit");
        store.advanceTypes.put(3, "Pharmacy Advance");

        LocalDate today = LocalDate.now();
        coupon(store, 1, "WELCOME10", "Welcome offer", "10% off your consultation", "Percentage", 10, 0, "CL",
                List.of(2, 3), 0, false, today.minusDays(30), today.plusDays(60));
        coupon(store, 2, "FLAT100", "Flat 100", "₹100 off consultations of ₹500 or more", "Flat", 100, 500, "CL",
                List.of(2, 3, 4), 0, false, today.minusDays(10), today.plusDays(30));
        coupon(store, 3, "MONSOON25", "Monsoon offer", "25% off, the season is over", "Percentage", 25, 0, "CL",
                List.of(2, 3, 4), 0, false, today.minusDays(90), today.minusDays(1));
        coupon(store, 4, "GOLD15", "Gold member", "15% off for Gold members", "Percentage", 15, 0, "CL",
                List.of(2, 3, 4), 0, true, today.minusDays(30), today.plusDays(90));
        coupon(store, 5, "CARDIO200", "Heart care", "₹200 off cardiology", "Flat", 200, 0, "CL",
                List.of(2, 3), 1, false, today.minusDays(5), today.plusDays(25));
        coupon(store, 8, "FOLLOWUP", "Free follow-up", "Your follow-up consultation is free", "Percentage", 100, 0, "CL",
                List.of(2, 3, 4), 0, false, today.minusDays(7), today.plusDays(30));
        coupon(store, 6, "HEALTH20", "Check-up offer", "20% off health check-up packages", "Percentage", 20, 0, "PHC",
                List.of(2, 3, 4), 0, false, today.minusDays(15), today.plusDays(45));
        Coupon corporate = coupon(store, 7, "CORP750", "Corporate wellness", "₹750 off for employees of partner companies",
                "Flat", 750, 0, "PHC", List.of(2, 3, 4), 0, false, today.minusDays(15), today.plusDays(45));
        corporate.corporateId = 7001;

        Membership gold = new Membership();
        gold.levelId = 2;
        gold.levelName = "Gold Member";
        gold.color = "#C9A227";
        store.memberships.put("9876543210", gold);

        walletEntry(store, "9876543210", 1, 1000, "WLT" + today.minusDays(20).toEpochDay(), "Money added to wallet",
                today.minusDays(20).atTime(10, 15));
        walletEntry(store, "9876543210", 2, 400, "WLT" + today.minusDays(12).toEpochDay(), "Paid for consultation",
                today.minusDays(12).atTime(17, 40));

        Payment earlier = new Payment();
        earlier.transactionId = "TXN" + today.minusDays(12).toEpochDay() + "0042";
        earlier.mobile = "9876543210";
        earlier.uhid = "100100101";
        earlier.patientName = "Asha Verma";
        earlier.hospitalId = 2;
        earlier.title = "OPD Advance";
        earlier.amount = 1500;
        earlier.mode = "CC";
        earlier.successful = true;
        earlier.at = today.minusDays(12).atTime(17, 40);
        record(store, earlier);
        // a payment's alert names it by its AlertId and TransactionId, which the alert list opens
        HomeHandlers.Alert paid = HomeHandlers.alert(store, "9876543210", "OP", "Payment received",
                "Your OPD advance of Rs. 1500 is received.", 5, true);
        paid.alertId = earlier.id;
        paid.transactionId = earlier.transactionId;
        Payment cancelled = new Payment();
        cancelled.transactionId = "TXN" + today.minusDays(3).toEpochDay() + "0107";
        cancelled.mobile = "9876543210";
        cancelled.uhid = "100100102";
        cancelled.patientName = "Rohan Verma";
        cancelled.hospitalId = 3;
        cancelled.title = "Consultation";
        cancelled.doctorName = "Dr. Kavya Nair";
        cancelled.appointmentId = 700003;
        cancelled.amount = 950;
        cancelled.mode = "";
        cancelled.cancelledByUser = true;
        cancelled.at = today.minusDays(3).atTime(9, 5);
        record(store, cancelled);
    }

    private static Coupon coupon(Store store, int id, String code, String name, String title, String type, int value,
                                 int minimum, String serviceType, List<Integer> facilities, int specialityId, boolean loyalty,
                                 LocalDate from, LocalDate till) {
        Coupon coupon = new Coupon();
        coupon.id = id;
        coupon.code = code;
        coupon.name = name;
        coupon.title = title;
        coupon.discountType = type;
        coupon.value = value;
        coupon.minimumAmount = minimum;
        coupon.serviceType = serviceType;
        coupon.facilities = facilities;
        coupon.specialityId = specialityId;
        coupon.loyalty = loyalty;
        coupon.validFrom = from;
        coupon.validTill = till;
        store.coupons.add(coupon);
        return coupon;
    }

    private static void walletEntry(Store store, String mobile, int typeId, int amount, String transactionNo,
                                    String description, LocalDateTime at) {
        WalletEntry entry = new WalletEntry();
        entry.typeId = typeId;
        entry.amount = amount;
        entry.transactionNo = transactionNo;
        entry.description = description;
        entry.status = "Success";
        entry.at = at;
        store.wallet.computeIfAbsent(mobile, key -> new ArrayList<>()).add(entry);
    }

    private static void record(Store store, Payment payment) {
        payment.id = ++store.lastPaymentId;
        payment.invoiceNumber = payment.successful ? "RCPT-" + (10000 + payment.id) : "";
        store.payments.add(payment);
        if (payment.successful) {
            store.files.put(receiptPath(payment), receipt(store, payment));
        }
    }

    /** The dashboard's payment parts: the advance types and each hospital's gateway entry. */
    static void dashboard(Store store, JsonObject dashboard) {
        JsonArray advanceTypes = new JsonArray();
        store.advanceTypes.forEach((id, name) -> {
            JsonObject item = new JsonObject();
            item.addProperty("Text", name);
            item.addProperty("Value", id);
            advanceTypes.add(item);
        });
        JsonArray gateways = new JsonArray();
        store.gateways.forEach((hospitalId, gateway) -> {
            JsonObject item = new JsonObject();
            item.addProperty("h_id", hospitalId);
            item.addProperty("p_id", gateway.merchantKey);
            item.addProperty("Salt", gateway.salt);
            item.addProperty("invoice_email", gateway.invoiceEmail);
            gateways.add(item);
        });
        dashboard.add("AdvanceTypes", advanceTypes);
        dashboard.add("PGatewayDetails", gateways);
    }

    // the session's account; null for a guest or no session

    private static Store.Account account(Request request) {
        Store.Session session = request.session();
        return session == null || session.guest ? null : request.store.accounts.get(session.mobile);
    }

    private static Store.Patient patient(Store.Account account, String uhid) {
        for (Store.Patient patient : account.patients) {
            if (patient.uhid.equals(uhid)) {
                return patient;
            }
        }
        return null;
    }

    static int walletBalance(Store store, String mobile) {
        int balance = 0;
        for (WalletEntry entry : store.wallet.getOrDefault(mobile, List.of())) {
            balance += entry.typeId == 1 ? entry.amount : -entry.amount;
        }
        return balance;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray data = new JsonArray();
        data.add(item);
        return data;
    }

    /** PayUCredentialsModel: Data is one object, the hospital's merchant key and salt. */
    private static JsonObject gatewayDetails(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        Gateway gateway = request.store.gateways.get(request.integer("HospitalId", -1));
        if (gateway == null) {
            return request.fail("Online payment is not available for this hospital.");
        }
        JsonObject credentials = new JsonObject();
        credentials.addProperty("MerchantKey", gateway.merchantKey);
        credentials.addProperty("Salt", gateway.salt);
        JsonObject reply = request.ok();
        reply.add("Data", credentials);
        return reply;
    }

    /** IsCouponAvailablePojo: whether a live coupon fits, whether the account is a loyalty member, its wallet. */
    private static JsonObject couponAvailable(Request request, boolean packages) {
        Store.Account account = account(request);
        if (request.session() == null) {
            return request.expired();
        }
        LocalDate today = LocalDate.now();
        int facility = request.integer("FacilityId", 0);
        int speciality = request.integer("SpecialityId", 0);
        boolean available = false;
        for (Coupon coupon : request.store.coupons) {
            boolean fits = packages ? coupon.serviceType.equals("PHC")
                    : coupon.serviceType.equals(request.string("Purpose")) && coupon.facilities.contains(facility)
                    && (coupon.specialityId == 0 || coupon.specialityId == speciality);
            available |= fits && coupon.activeOn(today) && !coupon.loyalty;
        }
        JsonObject item = new JsonObject();
        item.addProperty("IsCouponAvailable", available);
        item.addProperty("IsLoyaltyEnable", account != null && request.store.memberships.containsKey(account.mobile));
        item.addProperty("WalletAmount", account == null ? 0 : walletBalance(request.store, account.mobile));
        return request.ok(one(item));
    }

    /**
     * ServerSideHashesPojo: the sequence is txnid|amount|productinfo|firstname|email|udf1..udf5 and five empty fields;
     * the payment hash is SHA-512 of key|sequence|salt, as the gateway checks it, and the SDK's own hashes likewise.
     */
    private static JsonObject generateSequence(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        Gateway gateway = request.store.gateways.get(request.integer("HospitalId", -1));
        if (gateway == null) {
            return request.fail("Online payment is not available for this hospital.");
        }
        String sequence = request.string("sequence");
        String[] fields = sequence.split("\\|", -1);
        if (fields.length != 15 || fields[0].isEmpty() || !fields[1].matches("\\d+(\\.\\d{1,2})?")
                || Double.parseDouble(fields[1]) <= 0) {
            return request.fail("The payment details are incomplete. Please try again.");
        }
        int wallet = request.integer("WalletAmount", 0);
        if (wallet > walletBalance(request.store, account.mobile)) {
            return request.fail("Your wallet balance is not enough for this payment.");
        }
        Sequence issued = new Sequence();
        issued.mobile = account.mobile;
        issued.hospitalId = request.integer("HospitalId", -1);
        issued.amount = fields[1];
        issued.walletAmount = wallet;
        issued.hash = sha512(gateway.merchantKey + "|" + sequence + "|" + gateway.salt);
        request.store.sequences.put(fields[0], issued);
        JsonObject hashes = new JsonObject();
        hashes.addProperty("payment_hash", issued.hash);
        String[] commands = {"vas_for_mobile_sdk", "payment_related_details_for_mobile_sdk", "delete_user_card",
                "get_user_cards", "edit_user_card", "save_user_card", "check_offer_status"};
        String credentials = gateway.merchantKey + ":" + account.mobile;
        for (String command : commands) {
            String var1 = command.startsWith("vas") ? "default" : credentials;
            hashes.addProperty(command + "_hash", sha512(gateway.merchantKey + "|" + command + "|" + var1 + "|" + gateway.salt));
        }
        JsonObject item = new JsonObject();
        item.add("hashes", hashes);
        return request.ok(one(item));
    }

    /**
     * PaymentResponseToServerPojo for payadvance and savephcpaymentDetails: the payment is recorded as the app reports
     * it. An online one counts as paid only when its transaction was hashed here; an E-WALLET one only when the
     * wallet and the discount cover it. A paid one takes its wallet part, a wallet top-up (service EWA) adds to the wallet, and its appointment is paid.
     */
    private static JsonObject payAdvance(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        Store store = request.store;
        String uhid = request.string("UHID");
        Store.Patient patient = patient(account, uhid);
        String transactionId = request.string("TransactionId");
        if (transactionId.isEmpty()) {
            return request.fail("The transaction could not be identified.");
        }
        for (Payment payment : store.payments) {
            if (payment.transactionId.equals(transactionId) && payment.successful) {
                return request.fail("This transaction has already been recorded.");
            }
        }
        int services = 0;
        boolean topUp = false;
        String serviceType = "";
        JsonElement list = request.input.get("PaymentServices");
        if (list != null && list.isJsonArray()) {
            for (JsonElement service : list.getAsJsonArray()) {
                JsonObject item = service.getAsJsonObject();
                services += (int) Double.parseDouble(item.has("Amount") ? item.get("Amount").getAsString() : "0");
                serviceType = item.has("ServiceType") ? item.get("ServiceType").getAsString() : "";
                topUp |= serviceType.equals("EWA");
            }
        }
        int discount = (int) parseAmount(request.string("DiscountAmount"));
        int wallet = request.integer("WalletAmount", 0);
        boolean fromWallet = "E-WALLET".equals(request.string("Mode"));
        boolean successful = "true".equalsIgnoreCase(request.string("Status"));
        String message = "";
        Sequence sequence = store.sequences.get(transactionId);
        if (successful && fromWallet) {
            if (wallet < 0 || wallet > walletBalance(store, account.mobile) || wallet + discount < services) {
                successful = false;
                message = "Your wallet balance is not enough for this payment.";
            }
        } else if (successful && (sequence == null || !sequence.mobile.equals(account.mobile))) {
            successful = false;
            message = "The gateway has no record of this transaction.";
        }

        Payment payment = new Payment();
        payment.transactionId = transactionId;
        payment.mobile = account.mobile;
        payment.uhid = uhid;
        payment.patientName = patient != null ? patient.name : account.fullName;
        payment.hospitalId = request.integer("HospitalId", 0);
        payment.doctorName = doctorName(store, request.integer("DoctorId", 0));
        payment.appointmentId = request.integer("AppointmentId", 0) > 0 ? request.integer("AppointmentId", 0) : null;
        payment.packageId = request.integer("PackageId", 0);
        payment.title = title(store, request, serviceType, topUp);
        payment.amount = fromWallet ? wallet : Math.max(0, services - discount - wallet);
        payment.walletAmount = wallet;
        payment.mode = request.string("Mode");
        payment.successful = successful;
        payment.cancelledByUser = Boolean.parseBoolean(request.string("IsCancelledByUser"));
        payment.at = LocalDateTime.now();
        record(store, payment);
        if (successful) {
            if (wallet > 0) {
                walletEntry(store, account.mobile, 2, wallet, transactionId, "Paid for " + payment.title, payment.at);
            }
            if (topUp) {
                walletEntry(store, account.mobile, 1, payment.amount, transactionId, "Money added to wallet", payment.at);
            }
            for (PackageAppointment appointment : store.packageAppointments) {
                if (payment.appointmentId != null && appointment.appointmentId == payment.appointmentId) {
                    appointment.paid = true;
                }
            }
            for (AppointmentHandlers.Appointment appointment : store.appointments) {
                if (payment.appointmentId != null && appointment.appointmentId == payment.appointmentId) {
                    appointment.paid = true;
                    appointment.transactionId = transactionId;
                }
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("IsPaymentSuccessful", successful);
        item.addProperty("InvoiceUrl", successful ? request.server.url() + receiptPath(payment) : "");
        JsonObject reply = request.ok(one(item));
        reply.addProperty("FriendlyMessage", message);
        return reply;
    }

    private static String title(Store store, Request request, String serviceType, boolean topUp) {
        if (topUp) {
            return "Wallet top-up";
        }
        if (request.string("Type").equalsIgnoreCase("savephcpaymentDetails")) {
            return "Health check-up";
        }
        String advance = store.advanceTypes.get(request.integer("AdvanceTypeId", 0));
        return advance != null && serviceType.equals("AP") ? advance : "Consultation";
    }

    private static String doctorName(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor.name;
            }
        }
        return "";
    }

    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * TakeAppointmentPojo for a health check-up package: the booking waits for its payment. A UHID with an unpaid
     * booking of the package is sent to pay for that one from my appointments (IsNavigatetoPayNow).
     */
    private static JsonObject takePackageAppointment(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        if (patient(account, request.string("UHID")) == null) {
            return bookingRefused(request, "This UHID is not registered with your mobile number.", false);
        }
        if (request.integer("PackageId", 0) <= 0 || request.string("AppointmentDate").isEmpty()
                || request.string("TimeSlot").isEmpty()) {
            return bookingRefused(request, "Please select a package, a date and a time slot.", false);
        }
        for (PackageAppointment taken : request.store.packageAppointments) {
            if (!taken.paid && taken.uhid.equals(request.string("UHID")) && taken.packageId == request.integer("PackageId", 0)) {
                return bookingRefused(request, "This check-up is already booked for " + taken.date + " " + taken.timeSlot
                        + " and waits for its payment. Please pay for it from My Appointments.", true);
            }
            if (taken.paid && taken.facilityId == request.integer("FacilityId", 0)
                    && taken.date.equals(request.string("AppointmentDate")) && taken.timeSlot.equals(request.string("TimeSlot"))
                    && taken.doctorId == request.integer("DoctorId", 0)) {
                return bookingRefused(request, "This slot has just been booked. Please choose another one.", false);
            }
        }
        PackageAppointment appointment = new PackageAppointment();
        appointment.appointmentId = 800000 + request.store.packageAppointments.size() + 1;
        appointment.mobile = account.mobile;
        appointment.uhid = request.string("UHID");
        appointment.facilityId = request.integer("FacilityId", 0);
        appointment.packageId = request.integer("PackageId", 0);
        appointment.doctorId = request.integer("DoctorId", 0);
        appointment.date = request.string("AppointmentDate");
        appointment.timeSlot = request.string("TimeSlot");
        request.store.packageAppointments.add(appointment);
        JsonObject item = new JsonObject();
        item.addProperty("AppointmentId", appointment.appointmentId);
        item.addProperty("IsNavigatetoPayNow", false);
        return request.ok(one(item));
    }

    private static JsonObject bookingRefused(Request request, String message, boolean payNow) {
        JsonObject item = new JsonObject();
        item.addProperty("IsNavigatetoPayNow", payNow);
        JsonObject reply = request.fail(message);
        reply.add("Data", one(item));
        return reply;
    }

    private static JsonObject couponItem(Coupon coupon, LocalDate today) {
        JsonObject item = new JsonObject();
        item.addProperty("CouponId", String.valueOf(coupon.id));
        item.addProperty("CouponCode", coupon.code);
        item.addProperty("CouponName", coupon.name);
        item.addProperty("CouponTitle", coupon.title);
        item.addProperty("Discount", coupon.describe());
        item.addProperty("DiscountType", coupon.discountType);
        item.addProperty("ServiceType", coupon.serviceType);
        item.addProperty("IsLoyaltyCoupon", coupon.loyalty ? 1 : 0);
        item.addProperty("IsCouponExpired", coupon.activeOn(today) ? 0 : 1);
        item.addProperty("ValidTill", VALID_TILL.format(coupon.validTill));
        item.addProperty("BGcolor", "#FFFFFF");
        item.addProperty("BorderColor", coupon.activeOn(today) ? "#2E7D32" : "#9E9E9E");
        item.addProperty("Icon", "");
        item.addProperty("DescriptionUrl", "");
        return item;
    }

    /** GetCouponsPojo: the hospital's consultation coupons for the speciality; a member sees the loyalty ones too. */
    private static JsonObject coupons(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        LocalDate today = LocalDate.now();
        boolean member = request.store.memberships.containsKey(account.mobile);
        JsonArray data = new JsonArray();
        for (Coupon coupon : request.store.coupons) {
            if (!coupon.serviceType.equals("PHC") && coupon.facilities.contains(request.integer("FacilityId", 0))
                    && (coupon.specialityId == 0 || coupon.specialityId == request.integer("SpecialityId", 0))
                    && (!coupon.loyalty || member) && !coupon.validTill.isBefore(today.minusDays(30))) {
                data.add(couponItem(coupon, today));
            }
        }
        if (data.size() == 0) {
            return request.fail("There are no active coupons.");
        }
        return request.ok(data);
    }

    /** GetCouponsPojo: the package coupons of the hospital; the corporate's own ones when the corporate id was given. */
    private static JsonObject packageCoupons(Request request) {
        LocalDate today = LocalDate.now();
        JsonArray data = new JsonArray();
        boolean corporate = request.integer("IsClickedCorporate", 0) == 1;
        for (Coupon coupon : request.store.coupons) {
            if (coupon.serviceType.equals("PHC") && coupon.facilities.contains(request.integer("FacilityId", 0))
                    && (coupon.packageId == 0 || coupon.packageId == request.integer("PackageId", 0))
                    && (coupon.corporateId == 0 || corporate && coupon.corporateId == request.integer("CorporateId", 0))) {
                data.add(couponItem(coupon, today));
            }
        }
        if (data.size() == 0) {
            return request.fail("There are no active coupons.");
        }
        return request.ok(data);
    }

    /** ValidateCorporateCouponDatamodel: whether the corporate id has a live coupon for the package. */
    private static JsonObject corporateCoupons(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        boolean available = false;
        for (Coupon coupon : request.store.coupons) {
            available |= coupon.corporateId != 0 && coupon.corporateId == request.integer("CorporateId", 0)
                    && coupon.facilities.contains(request.integer("FacilityId", 0)) && coupon.activeOn(LocalDate.now())
                    && (coupon.packageId == 0 || coupon.packageId == request.integer("PackageId", 0));
        }
        JsonObject item = new JsonObject();
        item.addProperty("IsCouponAvailable", available);
        return request.ok(one(item));
    }

    /** The coupon a code (or, for a listed one, an id) names; null when none. */
    private static Coupon find(Store store, String code, int id) {
        for (Coupon coupon : store.coupons) {
            if (coupon.code.equalsIgnoreCase(code.trim()) || code.trim().isEmpty() && coupon.id == id) {
                return coupon;
            }
        }
        return null;
    }

    /** ValidateCouponPojo: the coupon's discount on the services, or why it does not apply. */
    private static JsonObject validateCoupon(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        int amount = 0;
        String serviceType = "";
        JsonElement list = request.input.get("PaymentServices");
        if (list != null && list.isJsonArray()) {
            for (JsonElement service : list.getAsJsonArray()) {
                JsonObject item = service.getAsJsonObject();
                amount += (int) parseAmount(item.has("Amount") ? item.get("Amount").getAsString() : "0");
                serviceType = item.has("ServiceType") ? item.get("ServiceType").getAsString() : serviceType;
            }
        }
        Coupon coupon = find(request.store, request.string("CouponCode"), request.integer("CouponId", 0));
        String problem = null;
        if (coupon == null || coupon.serviceType.equals("PHC")) {
            problem = "This coupon code is not valid.";
        } else if (!coupon.activeOn(LocalDate.now())) {
            problem = "This coupon has expired.";
        } else if (!coupon.facilities.contains(request.integer("HospitalId", 0))) {
            problem = "This coupon is not valid at this hospital.";
        } else if (coupon.specialityId != 0 && coupon.specialityId != specialityOf(request.store, request.integer("DoctorId", 0))) {
            problem = "This coupon is not valid for this doctor.";
        } else if (coupon.loyalty && !request.store.memberships.containsKey(account.mobile)) {
            problem = "This coupon is only for loyalty members.";
        } else if (amount < coupon.minimumAmount) {
            problem = "This coupon needs a payment of at least ₹" + coupon.minimumAmount + ".";
        } else if (serviceType.equals("AP") || serviceType.equals("EWA")) {
            problem = "This coupon does not apply to this payment.";
        }
        return validation(request, coupon, amount, problem);
    }

    private static int specialityOf(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor.specialisationId;
            }
        }
        return 0;
    }

    /** ValidateCouponPojo for a health check-up: package and corporate rules, on the Amount sent. */
    private static JsonObject validatePhcCoupon(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        int amount = (int) parseAmount(request.string("Amount"));
        Coupon coupon = find(request.store, request.string("CouponCode"), request.integer("CouponId", 0));
        String problem = null;
        if (coupon == null || !coupon.serviceType.equals("PHC")) {
            problem = "This coupon code is not valid.";
        } else if (!coupon.activeOn(LocalDate.now())) {
            problem = "This coupon has expired.";
        } else if (!coupon.facilities.contains(request.integer("HospitalId", 0))) {
            problem = "This coupon is not valid at this hospital.";
        } else if (coupon.packageId != 0 && coupon.packageId != request.integer("PackageId", 0)) {
            problem = "This coupon is not valid for this package.";
        } else if (coupon.corporateId != 0 && coupon.corporateId != request.integer("CorporateId", 0)) {
            problem = "This coupon is only for the employees of its corporate.";
        } else if (amount <= 0 || amount < coupon.minimumAmount) {
            problem = "This coupon needs a payment of at least ₹" + Math.max(1, coupon.minimumAmount) + ".";
        }
        return validation(request, coupon, amount, problem);
    }

    private static JsonObject validation(Request request, Coupon coupon, int amount, String problem) {
        JsonObject item = new JsonObject();
        item.addProperty("IsValidCoupon", problem == null);
        item.addProperty("CouponID", problem == null ? String.valueOf(coupon.id) : "0");
        item.addProperty("DiscountAmount", problem == null ? String.valueOf(coupon.discountOn(amount)) : "0");
        item.addProperty("Message", problem == null ? "Coupon " + coupon.code + " applied: " + coupon.describe() + "." : problem);
        item.addProperty("CouponDescription", problem == null ? coupon.describe() : "");
        item.addProperty("IsCashbackCoupon", 0);
        return request.ok(one(item));
    }

    /** LoyaltyBenefitsPojo: the account's membership level and the loyalty coupons open to it now. */
    private static JsonObject loyaltyBenefits(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        JsonObject reply = request.ok();
        reply.addProperty("clientId", reply.get("ClientId").getAsString());
        Membership membership = request.store.memberships.get(account.mobile);
        if (membership == null) {
            return reply;
        }
        JsonArray coupons = new JsonArray();
        LocalDate today = LocalDate.now();
        for (Coupon coupon : request.store.coupons) {
            if (coupon.loyalty && coupon.activeOn(today)) {
                JsonObject item = new JsonObject();
                item.addProperty("CouponCode", coupon.code);
                item.addProperty("CouponDescription", coupon.title);
                item.addProperty("Discount", coupon.describe());
                item.addProperty("DiscountType", coupon.discountType);
                item.addProperty("ValidTill", VALID_TILL.format(coupon.validTill));
                coupons.add(item);
            }
        }
        JsonObject level = new JsonObject();
        level.addProperty("MembershipLevelId", membership.levelId);
        level.addProperty("MembershipLevelName", membership.levelName);
        level.addProperty("MembershipImagePath", "");
        level.addProperty("MembershipColor", membership.color);
        level.add("LoyaltyCoupons", coupons);
        reply.add("Data", one(level));
        return reply;
    }

    /** GetWalletAmountDetailsPojo: the balance, the last amount added and the amounts added most often. */
    private static JsonObject walletAmount(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        int last = 0;
        java.util.Map<Integer, Integer> counts = new java.util.LinkedHashMap<>();
        for (WalletEntry entry : request.store.wallet.getOrDefault(account.mobile, List.of())) {
            if (entry.typeId == 1) {
                last = entry.amount;
                counts.merge(entry.amount, 1, Integer::sum);
            }
        }
        for (int usual : new int[]{500, 1000, 2000}) {
            counts.putIfAbsent(usual, 0);
        }
        JsonArray frequent = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(3).forEach(entry -> {
            JsonObject item = new JsonObject();
            item.addProperty("Amount", entry.getKey());
            frequent.add(item);
        });
        JsonObject item = new JsonObject();
        item.addProperty("WalletAmount", walletBalance(request.store, account.mobile));
        item.addProperty("LastAddedAmount", last);
        item.add("FrequentlyAddedAmounts", frequent);
        return request.ok(one(item));
    }

    /** TransactionHstoryPojo: the wallet's payments (Data) and the money added (WalletAmountAddedList), newest first. */
    private static JsonObject walletHistory(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        JsonArray paid = new JsonArray();
        JsonArray added = new JsonArray();
        List<WalletEntry> entries = new ArrayList<>(request.store.wallet.getOrDefault(account.mobile, List.of()));
        entries.sort((a, b) -> b.at.compareTo(a.at));
        for (WalletEntry entry : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("FK_TransactionTypeId", entry.typeId);
            item.addProperty("ShortCode", entry.typeId == 1 ? "+" : "-");
            item.addProperty("Amount", String.valueOf(entry.amount));
            item.addProperty("TransactionNo", entry.transactionNo);
            item.addProperty("TransactionDate", TRANSACTION_ON.format(entry.at));
            item.addProperty("TransactionDescription", entry.description);
            item.addProperty("TransactionStatus", entry.status);
            (entry.typeId == 1 ? added : paid).add(item);
        }
        JsonObject reply = request.ok(paid);
        reply.add("WalletAmountAddedList", added);
        return reply;
    }

    private static JsonObject paymentItem(Store store, Request request, Payment payment) {
        JsonObject item = new JsonObject();
        Store.Hospital hospital = store.hospitals.get(payment.hospitalId);
        item.addProperty("Id", String.valueOf(payment.id));
        item.addProperty("UHID", payment.uhid);
        item.addProperty("PatientName", payment.patientName);
        item.addProperty("InvoiceId", String.valueOf(payment.id));
        item.addProperty("InvoiceNumber", payment.invoiceNumber);
        item.addProperty("AppointmentId", payment.appointmentId == null ? 0 : payment.appointmentId);
        item.addProperty("Title", payment.title);
        item.addProperty("DoctorName", payment.doctorName);
        item.addProperty("Amount", String.valueOf(payment.amount));
        item.addProperty("TransactionStatus", payment.successful);
        item.addProperty("HospitalName", hospital == null ? "" : hospital.name);
        item.addProperty("TransactionOn", TRANSACTION_ON.format(payment.at));
        item.addProperty("TransactionID", payment.transactionId);
        item.addProperty("InvoiceURL", payment.successful ? request.server.url() + receiptPath(payment) : "");
        return item;
    }

    /** PaymentHistoryPojo: the payments of the account's patients, newest first. */
    private static JsonObject paymentHistory(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        JsonArray data = new JsonArray();
        for (int i = request.store.payments.size() - 1; i >= 0; i--) {
            Payment payment = request.store.payments.get(i);
            if (payment.mobile.equals(account.mobile)) {
                data.add(paymentItem(request.store, request, payment));
            }
        }
        if (data.size() == 0) {
            return request.fail("No payments found.");
        }
        return request.ok(data);
    }

    /** PaymentDetailPojo: one payment of the account, by its transaction id (else its id). */
    private static JsonObject paymentDetail(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        for (Payment payment : request.store.payments) {
            boolean named = request.string("TransactionId").isEmpty()
                    ? String.valueOf(payment.id).equals(request.string("PaymentId"))
                    : payment.transactionId.equals(request.string("TransactionId"));
            if (named && payment.mobile.equals(account.mobile)) {
                JsonObject item = paymentItem(request.store, request, payment);
                item.addProperty("InvoiceId", payment.id);
                item.addProperty("IsPackageAppointment", payment.packageId > 0);
                item.addProperty("PackageName", payment.packageId > 0 ? payment.title : "");
                item.addProperty("IsCancelled", payment.cancelledByUser ? 1 : 0);
                item.addProperty("CancelMessage", payment.cancelledByUser ? "This payment was cancelled before it was made." : "");
                item.addProperty("Source", payment.mode);
                item.addProperty("IsRefunded", false);
                item.addProperty("IsPendingTransaction", false);
                return request.ok(one(item));
            }
        }
        return request.fail("The payment details were not found.");
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String receiptPath(Payment payment) {
        return "receipts/" + payment.transactionId + ".pdf";
    }

    /** A one-page PDF receipt with the payment's lines of text. */
    private static byte[] receipt(Store store, Payment payment) {
        Store.Hospital hospital = store.hospitals.get(payment.hospitalId);
        String[] lines = {hospital == null ? "Receipt" : hospital.name, "Receipt " + payment.invoiceNumber,
                "Transaction " + payment.transactionId, "UHID " + payment.uhid + "  " + payment.patientName,
                payment.title + ": Rs " + payment.amount, TRANSACTION_ON.format(payment.at)};
        return ReportHandlers.pdf(List.of(List.of(lines)));
    }
}
