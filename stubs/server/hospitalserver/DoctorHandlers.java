/*
 * Part of the stand-in for the hospital's server: the doctor's sign-in, dashboard, own profile and alerts.
 * A doctor (or a special employee) logs in with the email and password of an account that has a
 * DoctorId, at a hospital the doctor works in; the session it opens is the doctor's.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class DoctorHandlers {
    private DoctorHandlers() {
    }

    /** What the server keeps of a doctor or special employee beyond the shared doctor list. */
    static final class Staff {
        int doctorId;
        boolean specialEmployee;
        /** Name and designation of a special employee (a doctor's come from Store.Doctor). */
        String name;
        String designation;
        List<Integer> facilities;
        /** The profile text (HTML) and the photo's file name. */
        String about = "";
        String pic = "";
        /** False until the doctor answers the WhatsApp pop-up of the dashboard (updatewhatsapppopup). */
        boolean whatsAppPopUpEnable = true;
        /** Weekly hours: {facility id, day, shift from, shift to}. */
        List<String[]> schedule = new ArrayList<>();
    }

    /** An alert to a doctor; a referral (IPREF, OPREF) names the doctor who referred. */
    static final class Alert {
        int alertId;
        int doctorId;
        String type;
        String title;
        String message;
        LocalDateTime on;
        boolean read;
        boolean acknowledged;
        int fromDoctorId;
    }

    static void register(HospitalServer server) {
        server.on("loginm", DoctorHandlers::login);
        server.on("getdoctorprofile", DoctorHandlers::profile);
        server.on("getdashboarddata", DoctorHandlers::dashboard);
        server.on("updatewhatsapppopup", DoctorHandlers::whatsAppPopup);
        server.on("getalertlist", r -> alerts(r, false));
        server.on("getacknotifications", r -> alerts(r, true));
        server.on("updatereadreferalnotification", DoctorHandlers::markRead);
        server.on("updatebadgecount", DoctorHandlers::markRead);
        server.on("updateacknowledgereferals", DoctorHandlers::acknowledge);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        Staff meera = staff(store, 501, false, null, null, List.of(2, 3));
        meera.about = "<p>Interventional cardiologist with 15 years of practice in heart failure and angioplasty.</p>";
        meera.pic = "meera_iyer.png";
        meera.schedule.add(new String[]{"2", "Monday", "09:00:00", "13:00:00"});
        meera.schedule.add(new String[]{"2", "Wednesday", "09:00:00", "13:00:00"});
        meera.schedule.add(new String[]{"3", "Friday", "14:00:00", "18:00:00"});
        Store.Account arjun = new Store.Account();
        arjun.mobile = "9900033344";
        arjun.password = "Doctor@123";
        arjun.fullName = "Dr. Arjun Shah";
        arjun.email = "arjun.shah@citygeneral.example";
        arjun.doctorId = 502;
        store.accounts.put(arjun.mobile, arjun);
        staff(store, 502, false, null, null, List.of(2, 4)).whatsAppPopUpEnable = false;
        Store.Account employee = new Store.Account();
        employee.mobile = "9900077788";
        employee.password = "Staff@123";
        employee.fullName = "Ravi Kulkarni";
        employee.email = "ravi.kulkarni@citygeneral.example";
        employee.doctorId = 601;
        store.accounts.put(employee.mobile, employee);
        staff(store, 601, true, employee.fullName, "Patient Care Coordinator", List.of(2));

        store.nextAlertId = 9001;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        alert(store, 501, "DAP", "New appointment", "Asha Verma (UHID 100100101) booked an appointment with you for today.",
                now.minusHours(2), 0);
        alert(store, 501, "IPREF", "In-patient referral", "Dr. Arjun Shah referred Rohan Verma (UHID 100100102) to you.",
                now.minusHours(5), 502);
        alert(store, 501, "OPREF", "Out-patient referral", "Dr. Kavya Nair referred Vikram Rao (UHID 100100201) to you.",
                now.minusDays(1), 503);
        alert(store, 501, "IPREFACK", "Referral acknowledged", "Dr. Arjun Shah acknowledged your referral of Asha Verma (UHID 100100101).",
                now.minusDays(2), 502);
    }

    private static Staff staff(Store store, int doctorId, boolean special, String name, String designation,
                              List<Integer> facilities) {
        Staff staff = new Staff();
        staff.doctorId = doctorId;
        staff.specialEmployee = special;
        staff.name = name;
        staff.designation = designation;
        staff.facilities = facilities;
        store.staff.put(doctorId, staff);
        return staff;
    }

    /** DrLoginPojo: a doctor's login (UserType 2) with the email (UserId header) and password. */
    private static JsonObject login(Request request) {
        if (!request.header("UserType").equals("2")) {
            return null;
        }
        String email = request.mobile();
        Store.Account account = null;
        for (Store.Account candidate : request.store.accounts.values()) {
            if (candidate.doctorId != null && candidate.email != null && candidate.email.equalsIgnoreCase(email)) {
                account = candidate;
            }
        }
        if (account == null || account.password == null || !account.password.equals(request.string("Password"))) {
            return request.fail("Invalid email or password.");
        }
        Staff staff = request.store.staff.get(account.doctorId);
        int hospitalId = request.integer("HospitalId", 0);
        if (staff == null || !staff.facilities.contains(hospitalId)) {
            return request.fail("You are not registered with the selected hospital.");
        }
        Store.Session session = new Store.Session();
        session.token = request.store.randomToken(16);
        session.clientId = request.header("ClientId");
        session.mobile = account.mobile;
        session.fullName = account.fullName;
        request.store.sessions.put(session.token, session);
        JsonObject user = new JsonObject();
        user.addProperty("IsSuccessful", true);
        user.addProperty("Message", "");
        user.addProperty("ClientId", session.clientId);
        user.addProperty("ClientToken", session.token);
        user.addProperty("DoctorId", account.doctorId);
        user.addProperty("FullName", account.fullName);
        user.addProperty("IsSpecialEmployee", staff.specialEmployee ? 1 : 0);
        user.addProperty("MobileNumber", account.mobile);
        JsonArray data = new JsonArray();
        data.add(user);
        JsonObject reply = request.ok(data);
        reply.addProperty("ClientId", session.clientId);
        reply.addProperty("ClientToken", session.token);
        return reply;
    }

    /**
     * DoctorProfilePojo of a doctor's session: the DoctorId's name, designation, speciality, photo,
     * profile text, hospitals with their weekly schedule, and the counts of the dashboard.
     */
    private static JsonObject profile(Request request) {
        Store.Account account = doctorAccount(request);
        if (account == null) {
            return null;
        }
        // without a DoctorId (the drawer photo's screen) the doctor's own profile
        int doctorId = request.integer("DoctorId", account.doctorId);
        Staff staff = request.store.staff.get(doctorId);
        Store.Doctor doctor = doctor(request.store, doctorId);
        if (staff == null && doctor == null) {
            return request.fail("No profile was found for this doctor.");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("DoctorId", doctorId);
        profile.addProperty("DoctorName", doctor != null ? doctor.name : staff.name);
        profile.addProperty("Designation", doctor != null ? doctor.designation : staff.designation);
        profile.addProperty("SpecialisationId", doctor != null ? doctor.specialisationId : 0);
        profile.addProperty("SpecialisationName", doctor != null ? request.store.specialisations.get(doctor.specialisationId) : "");
        profile.addProperty("ProfileData", staff != null ? staff.about : "");
        profile.addProperty("Pic", staff != null ? staff.pic : "");
        JsonArray facilities = new JsonArray();
        for (int facilityId : doctor != null ? doctor.facilities : staff.facilities) {
            JsonObject facility = new JsonObject();
            facility.addProperty("HospitalId", facilityId);
            facility.addProperty("HospitalName", request.store.hospitals.get(facilityId).name);
            JsonArray schedule = new JsonArray();
            for (String[] hours : staff != null ? staff.schedule : List.<String[]>of()) {
                if (hours[0].equals(String.valueOf(facilityId))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("FacilityId", facilityId);
                    item.addProperty("Day", hours[1]);
                    item.addProperty("ShiftFrom", hours[2]);
                    item.addProperty("ShiftTo", hours[3]);
                    item.addProperty("DateFrom", "");
                    item.addProperty("DateTo", "");
                    schedule.add(item);
                }
            }
            facility.add("Schedule", schedule);
            facilities.add(facility);
        }
        profile.add("Facilities", facilities);
        profile.addProperty("AppointmentCount", 0);
        profile.addProperty("PatientCount", 0);
        JsonArray data = new JsonArray();
        data.add(profile);
        return request.ok(data);
    }

    static Store.Doctor doctor(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor;
            }
        }
        return null;
    }

    /**
     * DashboardData of a doctor's session: the hospital's info and banners, and whether the WhatsApp
     * pop-up was answered (WhatsAppInfo); the patients' lists stay empty.
     */
    private static JsonObject dashboard(Request request) {
        Store.Account account = doctorAccount(request);
        if (account == null) {
            return null;
        }
        Store.Hospital hospital = request.store.hospitals.get(request.integer("FacilityId", -1));
        if (hospital == null) {
            return request.fail("Please select a valid hospital.");
        }
        JsonObject whatsApp = new JsonObject();
        whatsApp.addProperty("MobileNumber", account.mobile);
        Staff staff = request.store.staff.get(account.doctorId);
        whatsApp.addProperty("IsWhatsAppPopUpEnable", staff == null || staff.whatsAppPopUpEnable);
        JsonArray whatsAppInfo = new JsonArray();
        whatsAppInfo.add(whatsApp);
        JsonObject dashboard = new JsonObject();
        dashboard.add("FacilityInfo", LocationHandlers.facilityInfo(hospital));
        dashboard.add("Banners", LocationHandlers.banners(request));
        dashboard.add("WhatsAppInfo", whatsAppInfo);
        for (String empty : new String[]{"AdvanceTypes", "Promotions", "Titles", "Gender", "MarritalStatus", "Nationality",
                "Country", "PGatewayDetails"}) {
            dashboard.add(empty, new JsonArray());
        }
        JsonArray data = new JsonArray();
        data.add(dashboard);
        return request.ok(data);
    }

    /** The doctor answered the WhatsApp pop-up: it is not shown again. */
    private static JsonObject whatsAppPopup(Request request) {
        Store.Account account = doctorAccount(request);
        if (account == null) {
            return null;
        }
        Staff staff = request.store.staff.get(account.doctorId);
        if (staff == null) {
            return request.fail("No profile was found for this doctor.");
        }
        staff.whatsAppPopUpEnable = true;
        return request.ok();
    }

    /** Adds an alert for a doctor (a referral names the referring doctor in fromDoctorId). */
    static Alert alert(Store store, int doctorId, String type, String title, String message, LocalDateTime on, int fromDoctorId) {
        Alert alert = new Alert();
        alert.alertId = store.nextAlertId++;
        alert.doctorId = doctorId;
        alert.type = type;
        alert.title = title;
        alert.message = message;
        alert.on = on;
        alert.fromDoctorId = fromDoctorId;
        store.doctorAlerts.add(alert);
        return alert;
    }

    private static boolean referral(Alert alert) {
        return alert.type.startsWith("IPREF") || alert.type.startsWith("OPREF");
    }

    private static boolean pending(Alert alert) {
        return (alert.type.equals("IPREF") || alert.type.equals("OPREF")) && !alert.acknowledged;
    }

    /**
     * GetNotificationsPojo of a doctor's session, newest first: all the doctor's alerts with the
     * unread count (getalertlist), or the referral alerts with the count still to acknowledge
     * (getacknotifications).
     */
    private static JsonObject alerts(Request request, boolean referrals) {
        Store.Account account = doctorAccount(request);
        if (account == null) {
            return null;
        }
        List<Alert> alerts = new ArrayList<>();
        int badge = 0;
        for (Alert alert : request.store.doctorAlerts) {
            if (alert.doctorId == account.doctorId && (!referrals || referral(alert))) {
                alerts.add(alert);
                badge += (referrals ? pending(alert) : !alert.read) ? 1 : 0;
            }
        }
        alerts.sort((a, b) -> b.on.compareTo(a.on));
        JsonArray notifications = new JsonArray();
        for (Alert alert : alerts) {
            JsonObject item = new JsonObject();
            item.addProperty("AlertId", alert.alertId);
            item.addProperty("DoctorId", alert.doctorId);
            item.addProperty("AlertType", alert.type);
            item.addProperty("AlertOn", alert.on.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            item.addProperty("Title", alert.title);
            item.addProperty("Message", alert.message);
            item.addProperty("IsRead", alert.read);
            item.addProperty("Acknowledge", alert.acknowledged);
            item.addProperty("CouponCode", "");
            item.addProperty("ImgUrl", "");
            item.addProperty("TransactionId", "");
            notifications.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("Notifications", notifications);
        list.addProperty("BadgeCount", badge);
        JsonArray data = new JsonArray();
        data.add(list);
        return request.ok(data);
    }

    /** The session doctor's alert of the request's AlertId (and AlertType), or null. */
    private static Alert ownAlert(Request request, Store.Account account) {
        for (Alert alert : request.store.doctorAlerts) {
            if (alert.doctorId == account.doctorId && alert.alertId == request.integer("AlertId", -1)
                    && alert.type.equalsIgnoreCase(request.string("AlertType"))) {
                return alert;
            }
        }
        return null;
    }

    /** Marks a doctor's alert read (updatereadreferalnotification, updatebadgecount). */
    private static JsonObject markRead(Request request) {
        Store.Account account = doctorAccount(request);
        if (account == null) {
            return null;
        }
        Alert alert = ownAlert(request, account);
        if (alert == null) {
            return request.fail("This notification was not found.");
        }
        alert.read = true;
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "The notification is marked as read.");
        return reply;
    }

    /** Acknowledges a referral: it is read and done, and the referring doctor is told (IPREFACK, OPREFACK). */
    private static JsonObject acknowledge(Request request) {
        Store.Account account = doctorAccount(request);
        if (account == null) {
            return null;
        }
        Alert alert = ownAlert(request, account);
        if (alert == null || !(alert.type.equals("IPREF") || alert.type.equals("OPREF"))) {
            return request.fail("This referral was not found.");
        }
        if (alert.acknowledged) {
            return request.fail("This referral is already acknowledged.");
        }
        alert.acknowledged = true;
        alert.read = true;
        if (alert.fromDoctorId != 0) {
            Store.Doctor doctor = doctor(request.store, account.doctorId);
            String name = doctor != null ? doctor.name : account.fullName;
            alert(request.store, alert.fromDoctorId, alert.type + "ACK", "Referral acknowledged",
                    name + " acknowledged your referral of alert " + alert.alertId + ".", LocalDateTime.now().withNano(0), account.doctorId);
        }
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "The referral is acknowledged.");
        return reply;
    }

    /** The account of a doctor's session, or null for a patient's, a guest's or none. */
    static Store.Account doctorAccount(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        return account == null || account.doctorId == null ? null : account;
    }
}
