/*
 * Part of the stand-in for the hospital's server: the doctor's appointments and teleconsultations.
 * Each doctor has appointments and referrals per hospital for yesterday, today and tomorrow (seeded
 * relative to the day the server starts). A teleconsultation (type 4) can be started from 15 minutes
 * before its slot until 30 minutes after it, rescheduled once to the doctor's next free half-hour
 * slot, and closed with a reason from its day on. Files uploaded to an appointment
 * (api/uploadFileAttachment) are listed in its details: the doctor's (isdoctor 1) and the patient's.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class DoctorAppointmentHandlers {
    private DoctorAppointmentHandlers() {
    }

    static final int TELECONSULTATION = 4;
    static final int OPD = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter APPOINTMENT_ON = DateTimeFormatter.ofPattern("EEEE, dd MMMM, yyyy", Locale.US);

    /** One appointment (IsReferredTo 0) or referral (1) of a doctor at a hospital. */
    static final class Appointment {
        int appointmentId;
        int doctorId;
        int hospitalId;
        String uhid;
        LocalDate date;
        LocalTime slot;
        LocalDateTime rescheduledTo;
        boolean rescheduled;
        int typeId;
        String transactionId;
        int visitId;
        boolean paid;
        String status = "Confirmed";
        int referredTo;
        int referredByDoctorId;
        String meetingLink = "";
        final List<String> patientDocs = new ArrayList<>();
        boolean closed;
        int reasonId;
        String remark = "";

        LocalDateTime start() {
            return rescheduled ? rescheduledTo : date.atTime(slot);
        }
    }

    static void register(HospitalServer server) {
        server.on("getappointmenttypeshistory", DoctorAppointmentHandlers::history);
        server.on("getappointmenttypesdetails", DoctorAppointmentHandlers::details);
        server.on("checkappointmentslot", DoctorAppointmentHandlers::checkSlot);
        server.on("rescheduleappointment", DoctorAppointmentHandlers::reschedule);
        server.on("getreasonmaster", DoctorAppointmentHandlers::reasons);
        server.on("saveappointmentremark", DoctorAppointmentHandlers::close);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        store.closeReasons.put(1, "Consultation completed");
        store.closeReasons.put(2, "Patient did not join");
        store.closeReasons.put(3, "Referred for an in-person visit");
        LocalDate today = LocalDate.now();
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        LocalTime openSlot = now.minusMinutes(now.getMinute() % 5);
        String[] uhids = {"100100101", "100100201", "100100102"};
        for (Store.Doctor doctor : store.doctors) {
            int n = 0;
            for (int k = 0; k < doctor.facilities.size(); k++) {
                int hospital = doctor.facilities.get(k);
                String first = uhids[k % 3];
                String second = uhids[(k + 1) % 3];
                String third = uhids[(k + 2) % 3];
                add(store, doctor, hospital, ++n, first, today.minusDays(1), LocalTime.of(10, 0), OPD, 0);
                if (k == 0) {
                    // the teleconsultation open now, with the patient's two documents
                    Appointment open = add(store, doctor, hospital, ++n, second, today, openSlot, TELECONSULTATION, 0);
                    open.patientDocs.add(file(store, open, "skin_photo.png", png()));
                    open.patientDocs.add(file(store, open, "old_prescription.pdf", pdf("Prescription of " + patientName(store, open.uhid))));
                    alert(store, open, "TELEDAP", "Teleconsultation booked", "booked a teleconsultation with you for today at");
                } else {
                    add(store, doctor, hospital, ++n, second, today, LocalTime.of(16, 0), OPD, 0);
                }
                Appointment later = add(store, doctor, hospital, ++n, third, today.plusDays(1), LocalTime.of(11, 0), TELECONSULTATION, 0);
                if (k == 0) {
                    alert(store, later, "DRA", "Teleconsultation appointment", "has a teleconsultation with you tomorrow at");
                }
                int referrer = store.doctors.get((store.doctors.indexOf(doctor) + 1) % store.doctors.size()).doctorId;
                add(store, doctor, hospital, ++n, first, k == 0 ? today : today.plusDays(1), LocalTime.of(12, 30), OPD, referrer);
            }
        }
    }

    private static Appointment add(Store store, Store.Doctor doctor, int hospital, int n, String uhid, LocalDate date,
                                   LocalTime slot, int typeId, int referredBy) {
        Appointment appointment = new Appointment();
        appointment.appointmentId = doctor.doctorId * 100 + n;
        appointment.doctorId = doctor.doctorId;
        appointment.hospitalId = hospital;
        appointment.uhid = uhid;
        appointment.date = date;
        appointment.slot = slot;
        appointment.typeId = typeId;
        appointment.transactionId = "TXN" + appointment.appointmentId;
        appointment.visitId = 880000 + appointment.appointmentId;
        appointment.paid = typeId == TELECONSULTATION || n % 2 == 1;
        appointment.referredTo = referredBy == 0 ? 0 : 1;
        appointment.referredByDoctorId = referredBy;
        if (typeId == TELECONSULTATION) {
            appointment.meetingLink = "https://meet.example/teleconsultation/" + appointment.appointmentId;
        }
        store.doctorAppointments.add(appointment);
        return appointment;
    }

    /** A doctor's alert (TELEDAP, DRA) that opens this teleconsultation: the app sends its AlertId as the AppointmentId. */
    private static void alert(Store store, Appointment appointment, String type, String title, String text) {
        DoctorHandlers.Alert alert = DoctorHandlers.alert(store, appointment.doctorId, type, title,
                patientName(store, appointment.uhid) + " (UHID " + appointment.uhid + ") " + text + " "
                        + appointment.slot.format(SHOWN_TIME) + ".", LocalDateTime.now().withNano(0).minusMinutes(30), 0);
        store.teleAlerts.put(alert.alertId, appointment.appointmentId);
    }

    /** The doctor behind the request's session, or null for a patient's, a guest's or none. */
    private static Integer doctorId(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        return account == null ? null : account.doctorId;
    }

    private static Appointment find(Request request, int doctorId) {
        return find(request, request.integer("AppointmentId", -1), doctorId);
    }

    private static Appointment find(Request request, int id, int doctorId) {
        for (Appointment appointment : request.store.doctorAppointments) {
            if (appointment.appointmentId == id && appointment.doctorId == doctorId) {
                return appointment;
            }
        }
        return null;
    }

    /** DrAppointmentHistoryPojo: the doctor's rows at a hospital between two dates, by UHID or name. */
    private static JsonObject history(Request request) {
        Integer doctorId = doctorId(request);
        if (doctorId == null) {
            return request.expired();
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(request.string("FromDate"));
            to = LocalDate.parse(request.string("ToDate"));
        } catch (RuntimeException e) {
            return request.fail("Please select valid dates.");
        }
        if (from.isAfter(to)) {
            return request.fail("The from date must not be after the to date.");
        }
        int hospitalId = request.integer("HospitalId", 0);
        String uhid = request.string("UHID");
        String name = request.string("PatientName").toLowerCase(Locale.ROOT);
        List<Appointment> rows = new ArrayList<>();
        for (Appointment appointment : request.store.doctorAppointments) {
            if (appointment.doctorId == doctorId && appointment.hospitalId == hospitalId
                    && !appointment.date.isBefore(from) && !appointment.date.isAfter(to)
                    && appointment.uhid.contains(uhid)
                    && patientName(request.store, appointment.uhid).toLowerCase(Locale.ROOT).contains(name)) {
                rows.add(appointment);
            }
        }
        rows.sort((a, b) -> a.start().compareTo(b.start()));
        JsonArray data = new JsonArray();
        for (Appointment appointment : rows) {
            JsonObject row = common(request, appointment);
            row.addProperty("VisitId", String.valueOf(appointment.visitId));
            row.addProperty("isAppointmentRescheduled", appointment.rescheduled);
            row.addProperty("HospitalId", String.valueOf(appointment.hospitalId));
            row.addProperty("DoctorId", String.valueOf(appointment.doctorId));
            row.addProperty("HospitalName", request.store.hospitals.get(appointment.hospitalId).name);
            row.addProperty("IsPaid", appointment.paid ? 1 : 0);
            row.addProperty("StatusColor", appointment.closed ? "#808080" : appointment.paid ? "#2E7D32" : "#F57C00");
            row.addProperty("IsReferredTo", appointment.referredTo);
            row.addProperty("ReferedByDoctorId", appointment.referredByDoctorId);
            Store.Doctor referrer = doctor(request.store, appointment.referredByDoctorId);
            row.addProperty("ReferredBy", referrer == null ? "" : referrer.name);
            row.addProperty("ReferredDatetime", referrer == null ? "" : appointment.date.minusDays(1).format(SHOWN_DATE) + " 05:30 PM");
            row.addProperty("IsDocumentsAvailable", !documents(request, appointment, false).isEmpty()
                    || !documents(request, appointment, true).isEmpty());
            row.addProperty("ReportsForFromDate", appointment.date.minusMonths(3).format(SHOWN_DATE));
            row.addProperty("ReportsForToDate", appointment.date.format(SHOWN_DATE));
            row.addProperty("IsVisitBilled", appointment.paid ? 1 : 0);
            // the admission advice given for this visit (an online appointment's by its id)
            int adviceKey = appointment.typeId == TELECONSULTATION ? appointment.appointmentId : appointment.visitId;
            ReferralHandlers.Advice advice = null;
            int adviceCount = 0;
            for (ReferralHandlers.Advice candidate : request.store.admissionAdvice) {
                if (candidate.appointmentId == adviceKey) {
                    adviceCount++;
                    advice = candidate.active ? candidate : advice;
                }
            }
            row.addProperty("AdmissionAdvise", advice != null ? 1 : 0);
            row.addProperty("AdmissionAdviseCount", adviceCount);
            row.addProperty("AdmissionAdviseId", advice != null ? advice.adviceId : 0);
            row.addProperty("SpecialityId", doctor(request.store, appointment.doctorId).specialisationId);
            row.addProperty("IsCancellable", false);
            row.addProperty("Amount", appointment.typeId == TELECONSULTATION ? "500" : "700");
            data.add(row);
        }
        return request.ok(data);
    }

    /** DrAppointmentDetailPojo: one appointment of the doctor (a TELEDAP alert names it by its id, with no UHID). */
    private static JsonObject details(Request request) {
        Integer doctorId = doctorId(request);
        if (doctorId == null) {
            return request.expired();
        }
        int id = request.integer("AppointmentId", -1);
        if (request.string("UHID").isEmpty() && request.store.teleAlerts.containsKey(id)) {
            id = request.store.teleAlerts.get(id);
        }
        Appointment appointment = find(request, id, doctorId);
        if (appointment == null || !request.string("UHID").isEmpty() && !request.string("UHID").equals(appointment.uhid)) {
            return request.fail("No appointment was found.");
        }
        JsonObject detail = common(request, appointment);
        detail.addProperty("VisitId", appointment.visitId);
        detail.addProperty("DoctorId", appointment.doctorId);
        detail.addProperty("isAppointmentRescheduled", appointment.rescheduled ? 1 : 0);
        detail.addProperty("TimeSlotId", appointment.slot.toSecondOfDay() / 1800);
        detail.addProperty("UrlLink", appointment.meetingLink);
        detail.addProperty("PatientProfilePic", "");
        detail.addProperty("IsTeleConsoltationClosed", appointment.closed);
        detail.addProperty("AppointmentDoc", String.join(",", documents(request, appointment, false)));
        detail.addProperty("DoctorUploadDoc", String.join(",", documents(request, appointment, true)));
        JsonArray data = new JsonArray();
        data.add(detail);
        return request.ok(data);
    }

    /** The fields the list row and the details share. */
    private static JsonObject common(Request request, Appointment appointment) {
        Store.Doctor doctor = doctor(request.store, appointment.doctorId);
        Store.Account owner = owner(request.store, appointment.uhid);
        String name = patientName(request.store, appointment.uhid);
        JsonObject row = new JsonObject();
        row.addProperty("AppointmentId", appointment.appointmentId);
        row.addProperty("TransactionID", appointment.transactionId);
        row.addProperty("UHID", appointment.uhid);
        row.addProperty("PatientName", name);
        row.addProperty("FirstName", name.split(" ")[0]);
        row.addProperty("Age", patient(request.store, appointment.uhid).age);
        row.addProperty("GenderName", "");
        row.addProperty("Phone", owner.mobile);
        row.addProperty("EmailId", owner.email);
        row.addProperty("DoctorName", doctor.name);
        row.addProperty("AppointmentDate", appointment.date.toString());
        row.addProperty("AppointmentOn", appointment.date.format(APPOINTMENT_ON));
        row.addProperty("BookedOn", appointment.date.minusDays(2).toString());
        row.addProperty("TimeSlot", appointment.slot.format(TIME));
        LocalDateTime offered = offer(request.store, appointment);
        row.addProperty("RescheduleTimeSlot", offered == null ? "" : offered.format(TIME));
        row.addProperty("AppointmentTypeID", appointment.typeId);
        row.addProperty("AppointmentTypeName", appointment.typeId == TELECONSULTATION ? "Teleconsultation" : "OPD Consultation");
        row.addProperty("Status", appointment.closed ? "Closed" : appointment.status);
        row.addProperty("IsCancelled", false);
        row.addProperty("Source", "App");
        row.addProperty("EncounterId", appointment.visitId);
        row.addProperty("EncounterStatus", appointment.closed ? "Closed" : appointment.date.isBefore(LocalDate.now()) ? "Completed" : "Open");
        row.addProperty("BillingStatus", appointment.paid ? "Billed" : "Not billed");
        row.addProperty("IsHIS", 0);
        row.addProperty("IsOnlineAppointment", appointment.typeId == TELECONSULTATION ? 1 : 0);
        row.addProperty("AppointmentReasonRemark", appointment.closed ? "Closed" : "");
        return row;
    }

    /** AppointmentSlotFramePojo for a doctor's session (the patient side answers the others). */
    private static JsonObject checkSlot(Request request) {
        Integer doctorId = doctorId(request);
        if (doctorId == null) {
            return null;
        }
        Appointment appointment = find(request, doctorId);
        if (appointment == null) {
            return request.fail("No appointment was found.");
        }
        LocalDateTime start = appointment.start();
        LocalDateTime now = LocalDateTime.now();
        String message = "";
        if (appointment.typeId != TELECONSULTATION) {
            message = "This appointment is not a teleconsultation.";
        } else if (appointment.closed) {
            message = "This teleconsultation is closed.";
        } else if (now.isBefore(start.minusMinutes(15))) {
            message = "You can start this teleconsultation from " + start.minusMinutes(15).format(SHOWN_TIME)
                    + " on " + start.format(SHOWN_DATE) + ".";
        } else if (now.isAfter(start.plusMinutes(30))) {
            message = "The time frame of this teleconsultation is over.";
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("IsSlotTimeFrame", message.isEmpty() ? 1 : 0);
        frame.addProperty("Message", message);
        JsonArray data = new JsonArray();
        data.add(frame);
        return request.ok(data);
    }

    /** Moves a teleconsultation to the slot its details offered (RescheduleTimeSlot), once (its day stays the one it was booked for). */
    private static JsonObject reschedule(Request request) {
        Integer doctorId = doctorId(request);
        if (doctorId == null) {
            return request.expired();
        }
        Appointment appointment = find(request, doctorId);
        String transaction = request.string("TransactionId");
        if (appointment == null || !transaction.isEmpty() && !appointment.transactionId.equals(transaction)) {
            return request.fail("No appointment was found.");
        }
        if (appointment.closed) {
            return request.fail("This teleconsultation is closed.");
        }
        if (appointment.rescheduled) {
            return request.fail("This appointment has already been rescheduled.");
        }
        LocalDateTime to = offer(request.store, appointment);
        if (to == null) {
            return request.fail("Only a teleconsultation can be rescheduled.");
        }
        appointment.rescheduledTo = to;
        appointment.rescheduled = true;
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "The appointment is rescheduled.");
        return reply;
    }

    /** DrReasonsListPojo: the reasons a teleconsultation is closed with. */
    private static JsonObject reasons(Request request) {
        if (doctorId(request) == null) {
            return request.expired();
        }
        JsonArray data = new JsonArray();
        request.store.closeReasons.forEach((id, name) -> {
            JsonObject reason = new JsonObject();
            reason.addProperty("ReasonPk_Id", id);
            reason.addProperty("ReasonName", name);
            reason.addProperty("IsActive", true);
            data.add(reason);
        });
        return request.ok(data);
    }

    /** Closes an appointment of today or earlier with a reason and the doctor's remark. */
    private static JsonObject close(Request request) {
        Integer doctorId = doctorId(request);
        if (doctorId == null) {
            return request.expired();
        }
        Appointment appointment = find(request, doctorId);
        if (appointment == null) {
            return request.fail("No appointment was found.");
        }
        int reasonId = request.integer("ReasonPk_Id", 0);
        if (!request.store.closeReasons.containsKey(reasonId)) {
            return request.fail("Plese select a reason");
        }
        if (appointment.date.isAfter(LocalDate.now())) {
            return request.fail("You can not close future appointments");
        }
        if (appointment.closed) {
            return request.fail("This appointment is already closed.");
        }
        appointment.closed = true;
        appointment.reasonId = reasonId;
        appointment.remark = request.string("Remark");
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Successfully Saved");
        return reply;
    }

    /**
     * The URLs of an appointment's documents: the patient's (seeded, and uploads not made by a doctor)
     * or the doctor's uploads. Uploaded files are served from uploads/<appointment id>/<name>.
     */
    private static List<String> documents(Request request, Appointment appointment, boolean doctors) {
        List<String> urls = new ArrayList<>();
        if (!doctors) {
            for (String path : appointment.patientDocs) {
                urls.add(request.server.url() + path);
            }
        }
        for (Store.Upload upload : request.store.uploads) {
            if (upload.path.equals("/api/uploadFileAttachment")
                    && String.valueOf(appointment.appointmentId).equals(upload.fields.get("appointmentId"))
                    && "1".equals(upload.fields.get("isdoctor")) == doctors) {
                String path = "uploads/" + appointment.appointmentId + "/" + upload.fileName;
                request.store.files.put(path, upload.data);
                urls.add(request.server.url() + path);
            }
        }
        return urls;
    }

    /** When a teleconsultation moves to: the doctor's next free half-hour slot after its own, or null. */
    private static LocalDateTime offer(Store store, Appointment appointment) {
        if (appointment.rescheduled || appointment.typeId != TELECONSULTATION) {
            return appointment.rescheduled ? appointment.start() : null;
        }
        LocalDateTime candidate = appointment.date.atTime(appointment.slot).plusMinutes(30);
        while (taken(store, appointment, candidate)) {
            candidate = candidate.plusMinutes(30);
        }
        return candidate;
    }

    private static boolean taken(Store store, Appointment of, LocalDateTime start) {
        for (Appointment other : store.doctorAppointments) {
            if (other != of && other.doctorId == of.doctorId && other.start().equals(start)) {
                return true;
            }
        }
        return false;
    }

    private static String file(Store store, Appointment appointment, String name, byte[] bytes) {
        String path = "appointments/" + appointment.appointmentId + "/" + name;
        store.files.put(path, bytes);
        return path;
    }

    private static Store.Doctor doctor(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor;
            }
        }
        return null;
    }

    private static Store.Account owner(Store store, String uhid) {
        for (Store.Account account : store.accounts.values()) {
            for (Store.Patient patient : account.patients) {
                if (patient.uhid.equals(uhid)) {
                    return account;
                }
            }
        }
        return null;
    }

    private static Store.Patient patient(Store store, String uhid) {
        for (Store.Patient patient : owner(store, uhid).patients) {
            if (patient.uhid.equals(uhid)) {
                return patient;
            }
        }
        return null;
    }

    private static String patientName(Store store, String uhid) {
        return patient(store, uhid).name;
    }
    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        return ReportHandlers.pdf(List.of(List.of(text)));
    }
    /** A small solid grey PNG, the scanned page of a document. */
    static byte[] png() {
        return InpatientHandlers.png();
    }
}
