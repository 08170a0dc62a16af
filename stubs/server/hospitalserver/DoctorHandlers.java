/*
 * Part of the stand-in for the hospital's server: the doctor's sign-in, dashboard, own profile and alerts.
 * A doctor (or a special employee) logs in with the email and password of an account that has a
 * DoctorId, at a hospital the doctor works in; the session it opens is the doctor's.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        /** Weekly hours: {facility id, day, shift from, shift to}. */
        List<String[]> schedule = new ArrayList<>();
    }

    static void register(HospitalServer server) {
        server.on("loginm", DoctorHandlers::login);
        server.on("getdoctorprofile", DoctorHandlers::profile);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        Staff meera = staff(store, 501, false, null, null, List.of(1, 2));
        meera.about = "<p>Interventional cardiologist with 15 years of practice in heart failure and angioplasty.</p>";
        meera.pic = "meera_iyer.png";
        meera.schedule.add(new String[]{"1", "Monday", "09:00 AM", "01:00 PM"});
        meera.schedule.add(new String[]{"1", "Wednesday", "09:00 AM", "01:00 PM"});
        meera.schedule.add(new String[]{"2", "Friday", "02:00 PM", "06:00 PM"});
        Store.Account employee = new Store.Account();
        employee.mobile = "9900077788";
        employee.password = "Staff@123";
        employee.fullName = "Ravi Kulkarni";
        employee.email = "ravi.kulkarni@citygeneral.example";
        employee.doctorId = 601;
        store.accounts.put(employee.mobile, employee);
        staff(store, 601, true, employee.fullName, "Patient Care Coordinator", List.of(1));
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
        if (doctorAccount(request) == null) {
            return null;
        }
        int doctorId = request.integer("DoctorId", 0);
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

    /** The account of a doctor's session, or null for a patient's, a guest's or none. */
    static Store.Account doctorAccount(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        return account == null || account.doctorId == null ? null : account;
    }
}
