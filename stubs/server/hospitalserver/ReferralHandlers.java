/*
 * Part of the stand-in for the hospital's server: referrals, admission advice and the special employee's tracked patients.
 * Doctors of a group refer patients to doctors of another speciality (a referral stays active until
 * it is inactivated); admission advice is kept per appointment with its booking type and surgery;
 * the special employee finds the appointments of a hospital by UHID or mobile and keeps their
 * conversion remarks, procedure, diagnostics and pharmacy advice and uploaded documents.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReferralHandlers {
    private ReferralHandlers() {
    }

    private static final String[] REFERRAL_TYPES = {"Routine", "Urgent", "Stat"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An appointment that a special employee tracks; online ones are named by appointmentId, others by encounterId. */
    static final class Tracked {
        int appointmentId;
        int encounterId;
        int visitNo;
        int facilityId;
        String uhid;
        String patientName;
        int age;
        String gender;
        String email;
        String mobile;
        LocalDate date;
        String timeSlot;
        String typeName;
        int doctorId;
        int online;
        int his;
        String remarks = "";
        boolean pharmacy;
        /** Procedure and diagnostics advice: service id to name. */
        final Map<Integer, String> procedures = new LinkedHashMap<>();
        final Map<Integer, String> radiology = new LinkedHashMap<>();
    }

    /** A referral of a patient's appointment (or admission, IP) from one doctor to another. */
    static final class Referral {
        int referralId;
        int appointmentId;
        boolean ip;
        String uhid;
        String patientName;
        String ageGender;
        int fromDoctorId;
        int toDoctorId;
        int specialisationId;
        int type;
        String reason;
        LocalDateTime on;
        boolean active = true;
    }

    /** Admission advice given for an appointment. */
    static final class Advice {
        int adviceId;
        int appointmentId;
        int facilityId;
        String uhid;
        int doctorId;
        LocalDate adviseDate;
        LocalDate admissionDate;
        int bookingTypeId;
        int serviceId;
        String serviceName;
        boolean active = true;
    }

    static void register(HospitalServer server) {
        server.on("GetAppointmentDetailsForSpecialAccess", ReferralHandlers::tracked);
        server.on("updateconversionremarks", ReferralHandlers::remarks);
        server.on("GetIssueProcedureServiceMaster", ReferralHandlers::procedureMaster);
        server.on("GetIssueProcedureAdvice", ReferralHandlers::procedureAdvice);
        server.on("SaveIssueProcedureAdvice", ReferralHandlers::saveProcedureAdvice);
        server.on("GetRadiologyServiceMaster", ReferralHandlers::radiologyMaster);
        server.on("GetRadiologyAdvice", ReferralHandlers::radiologyAdvice);
        server.on("SaveRadiologyAdvice", ReferralHandlers::saveRadiologyAdvice);
        server.on("InsertUpdatePharmacyAdvice", ReferralHandlers::pharmacy);
        server.on("getgroupdoctors", ReferralHandlers::groupDoctors);
        server.on("GetSpecialisationByHospitalID", ReferralHandlers::specialisations);
        server.on("GetDoctorsListBySpecialityID", ReferralHandlers::doctors);
        server.on("UpdateReferralDetails", ReferralHandlers::updateReferral);
        server.on("GetreferralHistory", ReferralHandlers::history);
        server.on("getAdmissionBookingTypeDetails", ReferralHandlers::bookingTypes);
        server.on("getSurgeryMasterDetails", ReferralHandlers::surgeries);
        server.on("getadmissionadvise", ReferralHandlers::admissionAdvice);
        server.on("saveadmissionadvise", ReferralHandlers::saveAdmissionAdvice);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        store.doctorGroups.add(List.of(501, 502));
        store.doctorGroups.add(List.of(503));
        store.bookingTypes.add(new String[]{"1", "Surgical", "S"});
        store.bookingTypes.add(new String[]{"2", "Medical", "M"});
        store.bookingTypes.add(new String[]{"3", "Day Care", "D"});
        // {service id, specialisation, booking type, name}
        store.surgeries.add(new String[]{"4101", "1", "1", "Coronary Angioplasty"});
        store.surgeries.add(new String[]{"4102", "1", "1", "Bypass Surgery (CABG)"});
        store.surgeries.add(new String[]{"4103", "1", "2", "Heart Failure Management"});
        store.surgeries.add(new String[]{"4104", "1", "3", "Coronary Angiography"});
        store.surgeries.add(new String[]{"4201", "2", "1", "Tonsillectomy"});
        store.surgeries.add(new String[]{"4202", "2", "2", "Neonatal Observation"});
        store.surgeries.add(new String[]{"4301", "3", "1", "Knee Replacement"});
        store.surgeries.add(new String[]{"4302", "3", "3", "Arthroscopy"});
        store.procedureMaster.put(5101, "ECG");
        store.procedureMaster.put(5102, "Echocardiography");
        store.procedureMaster.put(5103, "Treadmill Test");
        store.procedureMaster.put(5104, "Holter Monitoring");
        store.radiologyMaster.put(6101, "Chest X-Ray");
        store.radiologyMaster.put(6102, "CT Coronary Angiogram");
        store.radiologyMaster.put(6103, "MRI Knee");
        store.radiologyMaster.put(6104, "Ultrasound Abdomen");

        LocalDate today = LocalDate.now();
        Tracked asha = tracked(store, 7101, 8101, 3, "100100101", "Asha Verma", 34, "F", "asha.verma@mail.example", "9876543210",
                today, "10:00 AM - 10:15 AM", "Consultation", 501, 1);
        asha.pharmacy = true;
        asha.procedures.put(5101, store.procedureMaster.get(5101));
        store.files.put("Docs/7101/chest_xray.png", png());
        store.files.put("Docs/7101/ecg_report.pdf", pdf("ECG report of Asha Verma"));
        Tracked rohan = tracked(store, 7102, 8102, 1, "100100102", "Rohan Verma", 8, "M", "asha.verma@mail.example", "9876543210",
                today.plusDays(1), "11:30 AM - 11:45 AM", "Walk-in", 502, 0);
        rohan.radiology.put(6101, store.radiologyMaster.get(6101));
        rohan.remarks = "Parents asked for a second opinion.";
        tracked(store, 7103, 8103, 5, "100100201", "Vikram Rao", 52, "M", "vikram.rao@mail.example", "9812345678",
                today.plusDays(3), "09:00 AM - 09:15 AM", "Follow-up", 501, 1);

        store.nextReferralId = 3001;
        Referral old = referral(store, 8102, false, rohan.uhid, rohan.patientName, "8 Years/M", 502, 501, 1, 0,
                "Murmur heard on examination; cardiology opinion.", LocalDateTime.now().minusDays(2).withNano(0));
        old.active = false;
        referral(store, 8102, false, rohan.uhid, rohan.patientName, "8 Years/M", 502, 501, 1, 1,
                "Persistent murmur; echocardiography advised.", LocalDateTime.now().minusHours(3).withNano(0));

        store.nextAdviceId = 2001;
        Advice advice = new Advice();
        advice.adviceId = store.nextAdviceId++;
        advice.appointmentId = 7103;
        advice.facilityId = 2;
        advice.uhid = "100100201";
        advice.doctorId = 501;
        advice.adviseDate = today.minusDays(1);
        advice.admissionDate = today.plusDays(5);
        advice.bookingTypeId = 1;
        advice.serviceId = 4101;
        advice.serviceName = "Coronary Angioplasty";
        store.admissionAdvice.add(advice);
    }

    private static Tracked tracked(Store store, int appointmentId, int encounterId, int visitNo, String uhid, String name, int age,
                                   String gender, String email, String mobile, LocalDate date, String slot, String type, int doctorId,
                                   int online) {
        Tracked tracked = new Tracked();
        tracked.appointmentId = appointmentId;
        tracked.encounterId = encounterId;
        tracked.visitNo = visitNo;
        tracked.facilityId = 2;
        tracked.uhid = uhid;
        tracked.patientName = name;
        tracked.age = age;
        tracked.gender = gender;
        tracked.email = email;
        tracked.mobile = mobile;
        tracked.date = date;
        tracked.timeSlot = slot;
        tracked.typeName = type;
        tracked.doctorId = doctorId;
        tracked.online = online;
        tracked.his = 1;
        store.trackedAppointments.add(tracked);
        return tracked;
    }

    private static Referral referral(Store store, int appointmentId, boolean ip, String uhid, String name, String ageGender,
                                     int fromDoctorId, int toDoctorId, int specialisationId, int type, String reason,
                                     LocalDateTime on) {
        Referral referral = new Referral();
        referral.referralId = store.nextReferralId++;
        referral.appointmentId = appointmentId;
        referral.ip = ip;
        referral.uhid = uhid;
        referral.patientName = name;
        referral.ageGender = ageGender;
        referral.fromDoctorId = fromDoctorId;
        referral.toDoctorId = toDoctorId;
        referral.specialisationId = specialisationId;
        referral.type = type;
        referral.reason = reason;
        referral.on = on;
        store.referrals.add(referral);
        return referral;
    }
    /** A small solid grey PNG, the scanned page of a document. */
    static byte[] png() {
        return InpatientHandlers.png();
    }
    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        return ReportHandlers.pdf(List.of(List.of(text)));
    }

    /** The account of a special employee's session, or null. */
    private static Store.Account employee(Request request) {
        Store.Account account = DoctorHandlers.doctorAccount(request);
        DoctorHandlers.Staff staff = account == null ? null : request.store.staff.get(account.doctorId);
        return staff != null && staff.specialEmployee ? account : null;
    }

    /** A date of a request, as the app sends it (yyyy-MM-dd, or dd-MM-yyyy), or null. */
    private static LocalDate date(String text) {
        String day = text.length() > 10 ? text.substring(0, 10) : text;
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                return LocalDate.parse(day, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // the other pattern
            }
        }
        return null;
    }

    /** The tracked appointment that a request names by its appointment or encounter id. */
    private static Tracked findTracked(Request request) {
        for (String key : new String[]{"AppointmentId", "AppointmentID", "EncounterId"}) {
            int id = request.integer(key, -1);
            for (Tracked tracked : request.store.trackedAppointments) {
                if (id > 0 && (tracked.appointmentId == id || tracked.encounterId == id)) {
                    return tracked;
                }
            }
        }
        return null;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String doctorName(Store store, int doctorId) {
        Store.Doctor doctor = DoctorHandlers.doctor(store, doctorId);
        return doctor != null ? doctor.name : "";
    }

    private static JsonObject withData(Request request, JsonArray data, String message) {
        JsonObject reply = request.ok(data);
        reply.addProperty("FriendlyMessage", message);
        return reply;
    }

    /** The documents uploaded for a tracked appointment (seeded, and each file of its uploads), as URLs. */
    private static String uploadedDocs(Request request, Tracked tracked) {
        String folder = "Docs/" + tracked.appointmentId + "/";
        for (Store.Upload upload : request.store.uploads) {
            if (String.valueOf(tracked.appointmentId).equals(upload.fields.get("appointmentId")) && upload.fileName != null) {
                request.store.files.put(folder + upload.fileName, upload.data);
            }
        }
        List<String> urls = new ArrayList<>();
        for (String path : request.store.files.keySet()) {
            if (path.startsWith(folder)) {
                urls.add(request.server.url() + path);
            }
        }
        urls.sort(null);
        return String.join(",", urls);
    }

    /** SpecialAccessPojo: the hospital's appointments between the dates of the patient named by UHID or mobile. */
    private static JsonObject tracked(Request request) {
        if (employee(request) == null) {
            return null;
        }
        String search = request.string("UHID");
        LocalDate from = date(request.string("FromDate"));
        LocalDate to = date(request.string("Todate"));
        if (search.isEmpty()) {
            return request.fail("Please enter UHID or Mobile number");
        }
        if (from == null || to == null || to.isBefore(from)) {
            return request.fail("Please select a valid date range.");
        }
        JsonArray data = new JsonArray();
        for (Tracked tracked : request.store.trackedAppointments) {
            if (tracked.facilityId != request.integer("FacilityId", -1) || tracked.date.isBefore(from) || tracked.date.isAfter(to)
                    || !(search.equals(tracked.uhid) || search.equals(tracked.mobile))) {
                continue;
            }
            JsonObject item = new JsonObject();
            Advice advice = null;
            for (Advice candidate : request.store.admissionAdvice) {
                if (candidate.active && candidate.appointmentId == key(tracked)) {
                    advice = candidate;
                }
            }
            int referrals = 0;
            int active = 0;
            for (Referral referral : request.store.referrals) {
                if (referral.appointmentId == key(tracked)) {
                    referrals++;
                    active += referral.active ? 1 : 0;
                }
            }
            item.addProperty("AdmissionAdviseId", advice != null ? advice.adviceId : 0);
            item.addProperty("Age", tracked.age);
            item.addProperty("Age/Gender", tracked.age + " Years/" + tracked.gender);
            item.addProperty("AppointmentDate", tracked.date.toString());
            item.addProperty("AppointmentId", tracked.appointmentId);
            item.addProperty("AppointmentTypeName", tracked.typeName);
            item.addProperty("ConversionRemarks", tracked.remarks);
            item.addProperty("DoctorId", tracked.doctorId);
            item.addProperty("DoctorName", doctorName(request.store, tracked.doctorId));
            item.addProperty("EmailId", tracked.email);
            item.addProperty("EncounterId", tracked.encounterId);
            item.addProperty("IsAdmissionAdviseEnable", advice != null ? 1 : 0);
            item.addProperty("IsConversionRemarksEnable", tracked.remarks.isEmpty() ? 0 : 1);
            item.addProperty("IsHIS", tracked.his);
            item.addProperty("IsHisRecord", tracked.his);
            item.addProperty("IsOnlineAppointment", tracked.online);
            item.addProperty("IssueProcedureAdviceEnable", !tracked.procedures.isEmpty());
            item.addProperty("MobileNo", tracked.mobile);
            item.addProperty("OPReferralDetailscnt", referrals);
            item.addProperty("OPReferralDetailsEnable", active);
            item.addProperty("PatientName", tracked.patientName);
            item.addProperty("IsPharmacyAdviceEnable", tracked.pharmacy);
            item.addProperty("RadiologyAdviceEnable", !tracked.radiology.isEmpty());
            Store.Doctor doctor = DoctorHandlers.doctor(request.store, tracked.doctorId);
            item.addProperty("SpecialisationId", doctor != null ? doctor.specialisationId : 0);
            item.addProperty("TimeSlot", tracked.timeSlot);
            item.addProperty("TransactionID", "TX" + tracked.appointmentId);
            item.addProperty("UhidNo", tracked.uhid);
            item.addProperty("UploadedDocs", uploadedDocs(request, tracked));
            item.addProperty("VisitNo", tracked.visitNo);
            data.add(item);
        }
        return withData(request, data, data.isEmpty() ? "No appointments were found for " + search + " between these dates." : "");
    }

    /** The id that names an appointment in referrals and advice: the appointment's if online, else the encounter's. */
    private static int key(Tracked tracked) {
        return tracked.online == 0 ? tracked.encounterId : tracked.appointmentId;
    }

    /** ReferToPojo: the conversion remarks of a tracked appointment. */
    private static JsonObject remarks(Request request) {
        if (employee(request) == null) {
            return null;
        }
        Tracked tracked = findTracked(request);
        if (tracked == null) {
            return request.fail("This appointment was not found.");
        }
        // remarks once given may be cleared again
        String remarks = request.string("ConversionRemarks");
        if (remarks.isEmpty() && tracked.remarks.isEmpty()) {
            return request.fail("Remarks should not be empty");
        }
        tracked.remarks = remarks;
        return withData(request, new JsonArray(), "Remarks has been saved successfully");
    }

    /** IssueProcedureAdvicePojo: the procedures that can be advised. */
    private static JsonObject procedureMaster(Request request) {
        if (employee(request) == null) {
            return null;
        }
        JsonArray data = new JsonArray();
        request.store.procedureMaster.forEach((id, name) -> {
            JsonObject item = new JsonObject();
            item.addProperty("IssueProcedureName", name);
            item.addProperty("IssueProcedureServiceId", id);
            data.add(item);
        });
        return request.ok(data);
    }

    /** SavedIssueProcedurePojo: the procedures advised for a tracked appointment. */
    private static JsonObject procedureAdvice(Request request) {
        if (employee(request) == null) {
            return null;
        }
        Tracked tracked = findTracked(request);
        if (tracked == null) {
            return request.fail("This appointment was not found.");
        }
        JsonArray advice = new JsonArray();
        int index = 0;
        for (Map.Entry<Integer, String> procedure : tracked.procedures.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("IssueProcedureAdviceId", tracked.appointmentId * 10 + index++);
            item.addProperty("IssueProcedureName", procedure.getValue());
            item.addProperty("IssueProcedureServiceId", procedure.getKey());
            advice.add(item);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("FK_AppointmentId", tracked.appointmentId);
        saved.add("IssueProcedureAdvice", advice);
        JsonArray data = new JsonArray();
        data.add(saved);
        return request.ok(data);
    }

    /** Replaces the advised services of a tracked appointment with the request's list; reads each by its id key. */
    private static JsonObject saveServices(Request request, Map<Integer, String> master, Map<Integer, String> advised, String listKey,
                                           String idKey, String what) {
        JsonElement list = request.input.get(listKey);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) {
            return request.fail("Please select " + what + " type.");
        }
        Map<Integer, String> chosen = new LinkedHashMap<>();
        for (JsonElement element : list.getAsJsonArray()) {
            JsonElement id = element.getAsJsonObject().get(idKey);
            if (id == null || !master.containsKey(id.getAsInt())) {
                return request.fail("Unknown " + what + " service.");
            }
            chosen.put(id.getAsInt(), master.get(id.getAsInt()));
        }
        advised.clear();
        advised.putAll(chosen);
        return null;
    }

    /** RadiologyAdvisePojo: saves the procedures advised for a tracked appointment. */
    private static JsonObject saveProcedureAdvice(Request request) {
        if (employee(request) == null) {
            return null;
        }
        Tracked tracked = findTracked(request);
        if (tracked == null) {
            return request.fail("This appointment was not found.");
        }
        JsonObject refused = saveServices(request, request.store.procedureMaster, tracked.procedures, "ProcedureServices",
                "ProcedureServiceId", "Procedure Advice");
        return refused != null ? refused : withData(request, new JsonArray(), "Procedure advice has been saved successfully");
    }

    /** RadiologyAdvisePojo: the diagnostics that can be advised. */
    private static JsonObject radiologyMaster(Request request) {
        if (employee(request) == null) {
            return null;
        }
        JsonArray data = new JsonArray();
        request.store.radiologyMaster.forEach((id, name) -> {
            JsonObject item = new JsonObject();
            item.addProperty("RadiologyService", name);
            item.addProperty("FK_RadiologyServiceId", id);
            data.add(item);
        });
        return request.ok(data);
    }

    /** SavedRadiologyPojo: the diagnostics advised for a tracked appointment. */
    private static JsonObject radiologyAdvice(Request request) {
        if (employee(request) == null) {
            return null;
        }
        Tracked tracked = findTracked(request);
        if (tracked == null) {
            return request.fail("This appointment was not found.");
        }
        JsonArray services = new JsonArray();
        int index = 0;
        for (Map.Entry<Integer, String> service : tracked.radiology.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("RadiologyAdviceId", tracked.appointmentId * 10 + index++);
            item.addProperty("RadiologyService", service.getValue());
            item.addProperty("RadiologyServiceId", service.getKey());
            services.add(item);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("FK_AppointmentId", tracked.appointmentId);
        saved.add("RadiologyService", services);
        JsonArray data = new JsonArray();
        data.add(saved);
        return request.ok(data);
    }

    /** RadiologyAdvisePojo: saves the diagnostics advised for a tracked appointment. */
    private static JsonObject saveRadiologyAdvice(Request request) {
        if (employee(request) == null) {
            return null;
        }
        Tracked tracked = findTracked(request);
        if (tracked == null) {
            return request.fail("This appointment was not found.");
        }
        JsonObject refused = saveServices(request, request.store.radiologyMaster, tracked.radiology, "RadiologyServices", "ID",
                "Diagnostics");
        return refused != null ? refused : withData(request, new JsonArray(), "Diagnostics Advice has been saved successfully");
    }

    /** PharmacyAdvisePojo: turns the pharmacy advice of a tracked appointment on (IsEnable 1) or off. */
    private static JsonObject pharmacy(Request request) {
        if (employee(request) == null) {
            return null;
        }
        Tracked tracked = findTracked(request);
        if (tracked == null) {
            return request.fail("This appointment was not found.");
        }
        tracked.pharmacy = request.integer("IsEnable", 0) == 1;
        return withData(request, new JsonArray(), "Pharmacy advice has been saved successfully.");
    }

    private static JsonObject doctorItem(Store store, Store.Doctor doctor) {
        JsonObject item = new JsonObject();
        item.addProperty("DoctorId", doctor.doctorId);
        item.addProperty("DoctorName", doctor.name);
        item.addProperty("Designation", doctor.designation);
        item.addProperty("DoctorPic", "");
        item.addProperty("SpecialisationId", doctor.specialisationId);
        item.addProperty("SpecialisationName", store.specialisations.get(doctor.specialisationId));
        item.addProperty("MobileNumber", doctor.mobile);
        item.addProperty("IsPaymentOptionalForAppointment", false);
        item.addProperty("IsApptPayOptFacility", false);
        return item;
    }

    /** ReferDoctorPojo: the doctors of the DoctorId's group, who may refer in its name. */
    private static JsonObject groupDoctors(Request request) {
        if (DoctorHandlers.doctorAccount(request) == null) {
            return null;
        }
        int doctorId = request.integer("DoctorId", -1);
        JsonArray data = new JsonArray();
        for (List<Integer> group : request.store.doctorGroups) {
            if (group.contains(doctorId)) {
                for (int member : group) {
                    Store.Doctor doctor = DoctorHandlers.doctor(request.store, member);
                    if (doctor != null) {
                        data.add(doctorItem(request.store, doctor));
                    }
                }
            }
        }
        return data.isEmpty() ? request.fail("No doctors were found in this doctor's group.") : request.ok(data);
    }

    /** The hospital's doctors of a specialisation (any, when 0) other than the referring DoctorId. */
    private static List<Store.Doctor> referable(Request request, int specialisationId) {
        int hospitalId = request.integer("HospitalId", -1);
        int doctorId = request.integer("DoctorId", -1);
        List<Store.Doctor> doctors = new ArrayList<>();
        for (Store.Doctor doctor : request.store.doctors) {
            if (doctor.facilities.contains(hospitalId) && doctor.doctorId != doctorId
                    && (specialisationId == 0 || doctor.specialisationId == specialisationId)) {
                doctors.add(doctor);
            }
        }
        return doctors;
    }

    /** SpecializationPojo of a doctor's session: the hospital's specialisations with doctors to refer to. */
    private static JsonObject specialisations(Request request) {
        if (DoctorHandlers.doctorAccount(request) == null) {
            return null;
        }
        Map<Integer, JsonArray> bySpecialisation = new LinkedHashMap<>();
        for (Store.Doctor doctor : referable(request, 0)) {
            bySpecialisation.computeIfAbsent(doctor.specialisationId, id -> new JsonArray()).add(doctorItem(request.store, doctor));
        }
        JsonArray data = new JsonArray();
        bySpecialisation.forEach((id, doctors) -> {
            JsonObject item = new JsonObject();
            item.addProperty("SpecialisationId", id);
            item.addProperty("SpecialisationName", request.store.specialisations.get(id));
            item.addProperty("SpecialisationUrl", "");
            item.add("DoctorList", doctors);
            data.add(item);
        });
        return data.isEmpty() ? request.fail("No specialisations were found at this hospital.") : request.ok(data);
    }

    /** SuggestedDoctorPojo of a doctor's session: the hospital's doctors of the specialisation to refer to. */
    private static JsonObject doctors(Request request) {
        if (DoctorHandlers.doctorAccount(request) == null) {
            return null;
        }
        JsonArray data = new JsonArray();
        for (Store.Doctor doctor : referable(request, request.integer("SpecialisationId", -1))) {
            data.add(doctorItem(request.store, doctor));
        }
        return data.isEmpty() ? request.fail("No doctors were found for this specialisation.") : request.ok(data);
    }

    /**
     * ReferToPojo: with a ReferralId, inactivates that referral; without one, refers the appointment's
     * patient to the ReferToDoctorId (who is alerted).
     */
    private static JsonObject updateReferral(Request request) {
        Store.Account account = DoctorHandlers.doctorAccount(request);
        if (account == null) {
            return null;
        }
        int referralId = request.integer("ReferralId", 0);
        if (referralId != 0) {
            for (Referral referral : request.store.referrals) {
                if (referral.referralId == referralId) {
                    if (!referral.active) {
                        return request.fail("This referral is already inactive.");
                    }
                    referral.active = false;
                    return withData(request, new JsonArray(), "InActivated successfully");
                }
            }
            return request.fail("This referral was not found.");
        }
        Store.Doctor to = DoctorHandlers.doctor(request.store, request.integer("ReferToDoctorId", -1));
        Store.Doctor from = DoctorHandlers.doctor(request.store, request.integer("ReferFromDoctor", -1));
        int type = request.integer("TypeOfReferral", -1);
        String reason = request.string("ReasonForReferral");
        if (to == null || from == null || to == from) {
            return request.fail("Please select Refer from and Refer to doctors.");
        }
        if (type < 0 || type >= REFERRAL_TYPES.length || reason.isEmpty()) {
            return request.fail("Please enter the type and reason for referral.");
        }
        int appointmentId = request.integer("AppointmentId", -1);
        boolean ip = request.integer("IsIPOP", 0) == 1;
        String[] patient = referredPatient(request, appointmentId, ip);
        String uhid = patient[0];
        String name = patient[1];
        Referral referral = referral(request.store, appointmentId, ip, uhid, name, patient[2],
                from.doctorId, to.doctorId, to.specialisationId, type, reason, LocalDateTime.now().withNano(0));
        String referred = name.isEmpty() ? "appointment " + appointmentId : name + " (UHID " + uhid + ")";
        DoctorHandlers.alert(request.store, to.doctorId, referral.ip ? "IPREF" : "OPREF",
                referral.ip ? "In-patient referral" : "Out-patient referral", from.name + " referred " + referred + " to you.",
                referral.on, from.doctorId);
        return withData(request, new JsonArray(), "Referral advice has been saved successfully.");
    }

    /** {UHID, name, age/gender} of the admission (IP) or appointment that a referral names, blank when unknown. */
    private static String[] referredPatient(Request request, int appointmentId, boolean ip) {
        if (ip) {
            for (InpatientHandlers.Admission admission : request.store.admissions) {
                if (admission.encounterId == appointmentId) {
                    return new String[]{admission.uhid, admission.name, admission.ageGender};
                }
            }
        }
        Tracked tracked = findTracked(request);
        if (tracked != null) {
            return new String[]{tracked.uhid, tracked.patientName, tracked.age + " Years/" + tracked.gender};
        }
        for (DoctorAppointmentHandlers.Appointment appointment : request.store.doctorAppointments) {
            if (appointment.appointmentId == appointmentId) {
                for (Store.Account account : request.store.accounts.values()) {
                    for (Store.Patient patient : account.patients) {
                        if (patient.uhid.equals(appointment.uhid)) {
                            return new String[]{patient.uhid, patient.name, patient.age + " Years"};
                        }
                    }
                }
            }
        }
        return new String[]{"", "", ""};
    }

    /** DrHistoryPojo: the referrals of an appointment (or of a UHID) of the given kind, IP or OP, newest first. */
    private static JsonObject history(Request request) {
        Store.Account account = DoctorHandlers.doctorAccount(request);
        if (account == null) {
            return null;
        }
        String named = request.string("AppointmentId");
        boolean ip = request.string("IsIPOP").equals("1");
        List<Referral> referrals = new ArrayList<>(request.store.referrals);
        referrals.sort((a, b) -> b.on.compareTo(a.on));
        JsonArray data = new JsonArray();
        for (Referral referral : referrals) {
            if (referral.ip != ip || !(named.equals(String.valueOf(referral.appointmentId)) || named.equals(referral.uhid))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("AgeGender", referral.ageGender);
            item.addProperty("Active", referral.active);
            item.addProperty("BillingStatus", "");
            item.addProperty("EncounterStatus", referral.active ? "Open" : "Closed");
            item.addProperty("IsInActiveBtnRequired", referral.active && (referral.fromDoctorId == account.doctorId
                    || employee(request) != null));
            item.addProperty("PatientName", referral.patientName);
            item.addProperty("ReasonForReferral", referral.reason);
            item.addProperty("ReferDateTime", referral.on.format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")));
            item.addProperty("ReferFromDoctor", doctorName(request.store, referral.fromDoctorId));
            item.addProperty("ReferToDoctor", doctorName(request.store, referral.toDoctorId));
            item.addProperty("ReferToDoctorId", referral.toDoctorId);
            item.addProperty("ReferralId", referral.referralId);
            item.addProperty("ReferralTypeId", referral.type);
            item.addProperty("RegistrationId", 0);
            item.addProperty("Specialization", request.store.specialisations.get(referral.specialisationId));
            item.addProperty("SpecializationId", referral.specialisationId);
            item.addProperty("TypeOfReferral", REFERRAL_TYPES[referral.type]);
            item.addProperty("UHID", number(referral.uhid));
            item.addProperty("VisitId", String.valueOf(referral.appointmentId));
            data.add(item);
        }
        return withData(request, data, data.isEmpty() ? "No referrals were found for this patient." : "");
    }

    /** DrBookingTypePojo: the kinds of admission booking. */
    private static JsonObject bookingTypes(Request request) {
        if (DoctorHandlers.doctorAccount(request) == null) {
            return null;
        }
        JsonArray data = new JsonArray();
        for (String[] type : request.store.bookingTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("BookingTypeId", Integer.parseInt(type[0]));
            item.addProperty("BookingTypeName", type[1]);
            item.addProperty("BookingTypeValue", type[2]);
            data.add(item);
        }
        return request.ok(data);
    }

    /** DrSurgeryTypePojo: the surgeries (services) of a specialisation (the doctor's own when none is named) for a booking type. */
    private static JsonObject surgeries(Request request) {
        Store.Account account = DoctorHandlers.doctorAccount(request);
        if (account == null) {
            return null;
        }
        String specialisation = request.string("SpecalityId");
        Store.Doctor doctor = DoctorHandlers.doctor(request.store, account.doctorId);
        if (number(specialisation) == 0 && doctor != null) {
            specialisation = String.valueOf(doctor.specialisationId);
        }
        JsonArray data = new JsonArray();
        for (String[] surgery : request.store.surgeries) {
            if (surgery[1].equals(specialisation) && surgery[2].equals(request.string("BookingTypeId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("ServiceId", Integer.parseInt(surgery[0]));
                item.addProperty("ServiceName", surgery[3]);
                data.add(item);
            }
        }
        return withData(request, data, data.isEmpty() ? "No surgeries were found for this booking type." : "");
    }

    private static String[] bookingType(Store store, int id) {
        for (String[] type : store.bookingTypes) {
            if (type[0].equals(String.valueOf(id))) {
                return type;
            }
        }
        return null;
    }

    /** EditAdviseDataPojo: the admission advice of an appointment; a new one may be added while none is active. */
    private static JsonObject admissionAdvice(Request request) {
        Store.Account account = DoctorHandlers.doctorAccount(request);
        if (account == null) {
            return null;
        }
        int appointmentId = request.integer("AppointmentId", -1);
        JsonArray details = new JsonArray();
        boolean active = false;
        for (Advice advice : request.store.admissionAdvice) {
            if (advice.appointmentId != appointmentId) {
                continue;
            }
            String[] type = bookingType(request.store, advice.bookingTypeId);
            JsonObject item = new JsonObject();
            item.addProperty("AdmissionAdviseId", advice.adviceId);
            item.addProperty("FacilityId", advice.facilityId);
            item.addProperty("EncounterId", advice.appointmentId);
            item.addProperty("AdviseDate", advice.adviseDate.atStartOfDay().format(STAMP));
            item.addProperty("AdvisedBy", doctorName(request.store, advice.doctorId));
            item.addProperty("ExpectedAdmissiondate", advice.admissionDate.atStartOfDay().format(STAMP));
            item.addProperty("Active", advice.active);
            item.addProperty("UHID", number(advice.uhid));
            item.addProperty("BookingTypeId", advice.bookingTypeId);
            item.addProperty("BookingTypeValue", type != null ? type[2] : "");
            item.addProperty("BookingTypeName", type != null ? type[1] : "");
            item.addProperty("DoctorId", advice.doctorId);
            item.addProperty("ServiceId", advice.serviceId);
            item.addProperty("ServiceName", advice.serviceName);
            item.addProperty("IsEditable", advice.active ? 1 : 0);
            details.add(item);
            active |= advice.active;
        }
        JsonObject advise = new JsonObject();
        advise.addProperty("IsAddBtnRequired", active ? 0 : 1);
        advise.add("AdmissionAdviseDetails", details);
        JsonArray data = new JsonArray();
        data.add(advise);
        return request.ok(data);
    }

    /** ReferToPojo: saves new admission advice (AdmissionAdviseId 0) or edits the one named. */
    private static JsonObject saveAdmissionAdvice(Request request) {
        Store.Account account = DoctorHandlers.doctorAccount(request);
        if (account == null) {
            return null;
        }
        LocalDate adviseDate = date(request.string("AdviseDate"));
        LocalDate admissionDate = date(request.string("ExpAdmissionDate"));
        if (adviseDate == null || admissionDate == null) {
            return request.fail("Please Select Admission date.");
        }
        if (admissionDate.isBefore(adviseDate)) {
            return request.fail("The admission date cannot be before the advise date.");
        }
        int bookingTypeId = request.integer("BookingTypeId", -1);
        if (bookingType(request.store, bookingTypeId) == null) {
            return request.fail("Please Select Booking Type.");
        }
        String[] surgery = null;
        for (String[] candidate : request.store.surgeries) {
            if (candidate[0].equals(request.string("ServiceId")) && candidate[2].equals(String.valueOf(bookingTypeId))) {
                surgery = candidate;
            }
        }
        if (surgery == null) {
            return request.fail("Please Select Surgery Type.");
        }
        int adviceId = request.integer("AdmissionAdviseId", 0);
        int appointmentId = request.integer("AppointmentId", -1);
        Advice advice = null;
        for (Advice candidate : request.store.admissionAdvice) {
            if (adviceId != 0 && candidate.adviceId == adviceId) {
                advice = candidate;
            } else if (adviceId == 0 && candidate.active && candidate.appointmentId == appointmentId) {
                return request.fail("Admission advice has already been given for this appointment.");
            }
        }
        if (adviceId != 0 && advice == null) {
            return request.fail("This admission advice was not found.");
        }
        if (advice == null) {
            advice = new Advice();
            advice.adviceId = request.store.nextAdviceId++;
            advice.appointmentId = appointmentId;
            request.store.admissionAdvice.add(advice);
        }
        advice.facilityId = request.integer("FacilityId", 0);
        advice.uhid = request.string("UHID");
        advice.doctorId = request.integer("DoctorId", account.doctorId);
        advice.adviseDate = adviseDate;
        advice.admissionDate = admissionDate;
        advice.bookingTypeId = bookingTypeId;
        advice.serviceId = Integer.parseInt(surgery[0]);
        advice.serviceName = surgery[3];
        return withData(request, new JsonArray(), "Admission advice has been saved successfully");
    }
}
