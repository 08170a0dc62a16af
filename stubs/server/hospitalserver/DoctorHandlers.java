/*
 * Part of the stand-in for the hospital's server: the doctor's sign-in, dashboard, own profile and alerts.
 * A doctor (or a special employee) logs in with the email and password of an account that has a
 * DoctorId, at a hospital the doctor works in; the session it opens is the doctor's.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
    }

    static void register(HospitalServer server) {
        server.on("loginm", DoctorHandlers::login);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        staff(store, 501, false, null, null, List.of(1, 2));
        Store.Account employee = new Store.Account();
        employee.mobile = "9900077788";
        employee.password = "Staff@123";
        employee.fullName = "Ravi Kulkarni";
        employee.email = "ravi.kulkarni@citygeneral.example";
        employee.doctorId = 601;
        store.accounts.put(employee.mobile, employee);
        staff(store, 601, true, employee.fullName, "Patient Care Coordinator", List.of(1));
    }

    private static void staff(Store store, int doctorId, boolean special, String name, String designation,
                              List<Integer> facilities) {
        Staff staff = new Staff();
        staff.doctorId = doctorId;
        staff.specialEmployee = special;
        staff.name = name;
        staff.designation = designation;
        staff.facilities = facilities;
        store.staff.put(doctorId, staff);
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

    /** The account of a doctor's session, or null for a patient's, a guest's or none. */
    static Store.Account doctorAccount(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        return account == null || account.doctorId == null ? null : account;
    }
}
