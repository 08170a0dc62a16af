/*
 * Part of the stand-in for the hospital's server: OTPs, sign-up, login (password, OTP, guest),
 * passwords, the primary patient and logout. An OTP is a random 4-digit number per request,
 * printed to the log as the SMS the phone would get; its reply names it by an OTPCode that later
 * requests send back. Login issues a session token (ClientToken) bound to the device's ClientId.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AuthHandlers {
    private AuthHandlers() {
    }

    static void register(HospitalServer server) {
        server.on("validateandmatchotplogin", AuthHandlers::otpLogin);
        server.on("getandmatchotp", AuthHandlers::getAndMatchOtp);
        server.on("loginm", AuthHandlers::login);
        server.on("registeruser", AuthHandlers::registerUser);
        server.on("registeruserotp", AuthHandlers::registerUserOtp);
        server.on("setprimarypatientid", AuthHandlers::setPrimaryPatient);
        server.on("changepassword", AuthHandlers::changePassword);
        server.on("logoutapp", AuthHandlers::logout);
    }

    /** Log in with an OTP: OtpFlag "c" sends it, "m" matches it and logs the account in. */
    private static JsonObject otpLogin(Request request) {
        String mobile = request.mobile();
        Store.Account account = request.store.accounts.get(mobile);
        if (account == null) {
            return request.fail("This mobile number is not registered. Please sign up first.");
        }
        if (request.string("OtpFlag").equalsIgnoreCase("c")) {
            return otpSent(request, sendOtp(request, mobile, "LOGIN", ""));
        }
        String problem = match(request, mobile, "LOGIN");
        if (problem != null) {
            return request.fail(problem);
        }
        request.store.otps.remove(request.string("OTPCode"));
        return loginReply(request, openSession(request, mobile, account.fullName, false), account);
    }

    /**
     * OTPs of the other jobs, by ActionFlag: UP forgotten password, NP new account, CG guest,
     * RWU register with us, MR my reports, IC immunisation chart (the last two name a UHID).
     */
    private static JsonObject getAndMatchOtp(Request request) {
        String purpose = request.string("ActionFlag").toUpperCase();
        String mobile = request.mobile();
        if (purpose.equals("MR") || purpose.equals("IC")) {
            Store.Account owner = ownerOf(request.store, request.string("UHID"));
            if (owner == null) {
                return request.fail("No patient was found with this UHID.");
            }
            mobile = owner.mobile;
        }
        if (mobile.isEmpty() || purpose.isEmpty()) {
            return request.fail("Please enter a valid mobile number.");
        }
        boolean registered = request.store.accounts.containsKey(mobile);
        if (request.string("OtpFlag").equalsIgnoreCase("c")) {
            if (purpose.equals("UP") && !registered) {
                return request.fail("This mobile number is not registered. Please sign up first.");
            }
            if (purpose.equals("NP") && registered) {
                return request.fail("This mobile number is already registered. Please log in.");
            }
            return otpSent(request, sendOtp(request, mobile, purpose, request.string("FullName")));
        }
        String problem = match(request, mobile, purpose);
        if (problem != null) {
            return request.fail(problem);
        }
        Store.Otp matched = request.store.otps.get(request.string("OTPCode"));
        if (!request.string("FullName").isEmpty()) {
            // the guest's name comes with the match (the app keeps it once the OTP is sent)
            matched.fullName = request.string("FullName");
        }
        JsonObject reply = otpSent(request, matched);
        if (purpose.equals("NP")) {
            // the sign-up with OTP goes on with registeruserotp under this session
            Store.Session session = openSession(request, mobile, "", false);
            reply.addProperty("ClientId", session.clientId);
            reply.addProperty("ClientToken", session.token);
        }
        return reply;
    }

    /** Password login (mobile from the JSON or the UserId header), or a guest's after a CG OTP. */
    private static JsonObject login(Request request) {
        if (request.header("UserType").equals("2")) {
            return null; // a doctor's login (email and password): DoctorHandlers
        }
        int hospitalId = request.integer("HospitalId", 0);
        if (hospitalId > 0 && !request.store.hospitals.containsKey(hospitalId)) {
            return request.fail("Please select a valid hospital.");
        }
        String password = request.string("Password");
        if (password.isEmpty() && !request.string("OTPCode").isEmpty()) {
            Store.Otp otp = request.store.otps.get(request.string("OTPCode"));
            if (otp == null || !otp.matched || !otp.purpose.equals("CG")) {
                return request.fail("The OTP could not be verified. Please try again.");
            }
            request.store.otps.remove(otp.code);
            return loginReply(request, openSession(request, otp.mobile, otp.fullName, true), null);
        }
        Store.Account account = request.store.accounts.get(request.mobile());
        if (account == null || account.password == null || !account.password.equals(password)) {
            return request.fail("Invalid mobile number or password.");
        }
        return loginReply(request, openSession(request, account.mobile, account.fullName, false), account);
    }

    /** Sets (OtpFlag NP, creating the account) or resets (UP) the password after a matched OTP. */
    private static JsonObject registerUser(Request request) {
        String purpose = request.string("OtpFlag").toUpperCase();
        Store.Account own = sessionAccount(request);
        if (own != null && own.password == null && request.string("OTPCode").matches("[0-]+")) {
            // a logged-in account made by OTP sets its first password with the empty GUID for an OTP
            return setPassword(request, own);
        }
        Store.Otp otp = request.store.otps.get(request.string("OTPCode"));
        if (otp == null || !otp.matched || !otp.purpose.equals(purpose)) {
            return request.fail("The OTP could not be verified. Please try again.");
        }
        String password = request.string("Password");
        if (password.length() < 8) {
            return request.fail("The password must have at least 8 characters.");
        }
        Store.Account account = request.store.accounts.get(otp.mobile);
        if (purpose.equals("NP")) {
            if (account != null) {
                return request.fail("This mobile number is already registered. Please log in.");
            }
            account = newAccount(request.store, otp.mobile);
        } else if (account == null) {
            return request.fail("This mobile number is not registered. Please sign up first.");
        }
        request.store.otps.remove(otp.code);
        return setPassword(request, account);
    }

    private static JsonObject setPassword(Request request, Store.Account account) {
        String password = request.string("Password");
        if (password.length() < 8) {
            return request.fail("The password must have at least 8 characters.");
        }
        account.password = password;
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Your password has been set.");
        return reply;
    }

    /** Creates the account of the session that a matched NP OTP opened (sign-up without password). */
    private static JsonObject registerUserOtp(Request request) {
        Store.Session session = request.session();
        if (session == null || session.guest) {
            return request.expired();
        }
        if (request.store.accounts.containsKey(session.mobile)) {
            return request.fail("This mobile number is already registered. Please log in.");
        }
        newAccount(request.store, session.mobile);
        JsonObject registered = new JsonObject();
        registered.addProperty("IsSuccessful", true);
        registered.addProperty("Message", "Registered " + session.mobile);
        JsonObject reply = request.ok();
        reply.add("Data", registered);
        return reply;
    }

    private static JsonObject setPrimaryPatient(Request request) {
        Store.Account account = sessionAccount(request);
        if (account == null) {
            return request.expired();
        }
        String uhid = request.string("UHID");
        if (account.patients.stream().noneMatch(p -> p.uhid.equals(uhid))) {
            return request.fail("This UHID is not linked to your account.");
        }
        for (Store.Patient patient : account.patients) {
            patient.primary = patient.uhid.equals(uhid);
        }
        return request.ok();
    }

    private static JsonObject changePassword(Request request) {
        Store.Account account = sessionAccount(request);
        if (account == null) {
            return request.expired();
        }
        if (account.password != null && !account.password.equals(request.string("Old"))) {
            return request.fail("The old password is not correct.");
        }
        String password = request.string("New");
        if (password.length() < 8) {
            return request.fail("The password must have at least 8 characters.");
        }
        account.password = password;
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Your password has been changed.");
        return reply;
    }

    private static JsonObject logout(Request request) {
        Store.Session session = request.session();
        if (session == null) {
            return request.expired();
        }
        request.store.sessions.remove(session.token);
        return request.ok();
    }

    // helpers

    private static Store.Otp sendOtp(Request request, String mobile, String purpose, String fullName) {
        Store.Otp otp = new Store.Otp();
        otp.code = request.store.randomToken(8);
        otp.mobile = mobile;
        otp.otp = request.store.randomDigits(4);
        otp.purpose = purpose;
        otp.fullName = fullName;
        request.store.otps.put(otp.code, otp);
        request.store.lastOtp.put(mobile, otp.otp);
        request.store.lastOtpSent = otp.otp;
        System.out.println("OTP for " + mobile + ": " + otp.otp);
        return otp;
    }

    /** Why the request's OTP does not match (null when it does); the OTP field is AES on its own. */
    private static String match(Request request, String mobile, String purpose) {
        Store.Otp otp = request.store.otps.get(request.string("OTPCode"));
        if (otp == null || !otp.mobile.equals(mobile) || !otp.purpose.equals(purpose)) {
            return "The OTP has expired. Please request a new one.";
        }
        String entered = HospitalServer.decrypt(request.string("OTP")).trim();
        boolean skip = !request.store.otpRequired && request.input.has("OTPRequired")
                && !request.input.get("OTPRequired").getAsBoolean();
        if (!skip && !otp.otp.equals(entered)) {
            return "The OTP entered is not correct.";
        }
        otp.matched = true;
        return null;
    }

    private static JsonObject otpSent(Request request, Store.Otp otp) {
        JsonObject item = new JsonObject();
        item.addProperty("OTPCode", otp.code);
        JsonArray data = new JsonArray();
        data.add(item);
        return request.ok(data);
    }

    private static Store.Session openSession(Request request, String mobile, String fullName, boolean guest) {
        Store.Session session = new Store.Session();
        session.token = request.store.randomToken(16);
        session.clientId = request.header("ClientId");
        session.mobile = mobile;
        session.fullName = fullName;
        session.guest = guest;
        request.store.sessions.put(session.token, session);
        return session;
    }

    /** LoginPojo: the session's ClientId and ClientToken, and the account with its UHIDs. */
    private static JsonObject loginReply(Request request, Store.Session session, Store.Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("IsSuccessful", true);
        user.addProperty("FullName", account != null ? account.fullName : session.fullName);
        user.addProperty("EmailId", account != null ? account.email : "");
        user.addProperty("ProfilePic", account != null ? account.profilePic : "");
        user.addProperty("IsGuestUser", session.guest);
        user.addProperty("IsHisUser", account != null && !account.patients.isEmpty());
        user.addProperty("IsDoctor", account != null && account.doctorId != null);
        user.addProperty("HospitalId", request.integer("HospitalId", 0));
        user.addProperty("ClientId", session.clientId);
        user.addProperty("ClientToken", session.token);
        JsonArray uhids = new JsonArray();
        if (account != null) {
            for (Store.Patient patient : account.patients) {
                JsonObject item = new JsonObject();
                item.addProperty("UHID", patient.uhid);
                item.addProperty("Name", patient.name);
                item.addProperty("Primary", patient.primary);
                item.addProperty("MobileNumber", account.mobile);
                item.addProperty("EmailId", account.email);
                item.addProperty("Age", patient.age);
                uhids.add(item);
            }
            if (account.doctorId != null) {
                user.addProperty("DoctorId", account.doctorId);
                user.addProperty("MobileNumber", account.mobile);
                user.addProperty("IsSpecialEmployee", 0);
                user.addProperty("Message", "");
            }
        }
        user.add("UHIDs", uhids);
        JsonArray data = new JsonArray();
        data.add(user);
        JsonObject reply = request.ok(data);
        reply.addProperty("ClientId", session.clientId);
        reply.addProperty("ClientToken", session.token);
        return reply;
    }

    private static Store.Account sessionAccount(Request request) {
        Store.Session session = request.session();
        return session == null || session.guest ? null : request.store.accounts.get(session.mobile);
    }

    private static Store.Account newAccount(Store store, String mobile) {
        Store.Account account = new Store.Account();
        account.mobile = mobile;
        account.fullName = "";
        account.email = "";
        store.accounts.put(mobile, account);
        return account;
    }

    static Store.Account ownerOf(Store store, String uhid) {
        for (Store.Account account : store.accounts.values()) {
            for (Store.Patient patient : account.patients) {
                if (patient.uhid.equals(uhid)) {
                    return account;
                }
            }
        }
        return null;
    }
}
