/*
 * Part of the stand-in for the hospital's server: the doctor's in-patients, planned discharges, discharge summaries and uploaded documents.
 * Patients lie in wards under a doctor and one of the doctor categories; each admission has an
 * estimated discharge date (or none yet), a discharge summary with its edit lock, and lab reports
 * whose PDFs the server serves. Patients' uploaded documents belong to an appointment. Dates on the
 * wire are dd/MM/yyyy in rows and yyyy-MM-dd in requests; the seed is dated relative to today.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers eight named requests of the doctor's app: register maps each name to a handler, and both
 * planned-discharge names share one handler. Each handler first resolves the session's doctor
 * through doctor and replies with request.expired when there is none. The list handlers filter the
 * Store's admissions or patientDocuments by doctor, FacilityId and dates, then build JSON rows.
 * admittedRow and planned both call addSummary and estimated, so their summary and discharge
 * fields are filled the same way; planned also sorts its rows and pages them by PageSize and
 * PageNo. updateEstimatedDischarge and unlockSummary change the stored Admission or Summary in
 * place, while seed fills the Store with records dated from today and puts lab PDFs under
 * inpatients/lab/ and document PNGs under docs/ into store.files.
 */
final class InpatientHandlers {
    private static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter ROW_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter UPLOADED_ON = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    /** A lab report of an admission; its PDF is served at path. */
    static final class LabReport {
        int labNo;
        String investigation;
        LocalDate date;
        String path;
    }

    /** A patient in a ward under a doctor and one of the doctor categories. */
    static final class Admission {
        int encounterId;
        String encounterNo;
        String uhid;
        String name;
        String ageGender;
        int userId;
        int doctorId;
        int facilityId;
        int category;
        String speciality;
        String ward;
        String floor;
        String bed;
        String bedCategory;
        LocalDate admitted;
        java.time.LocalTime admittedAt = java.time.LocalTime.of(10, 30);
        LocalDate estimatedDischarge;
        boolean referralCase;
        boolean referredBy;
        int criticalLab;
        Integer summaryId;
        final List<LabReport> reports = new ArrayList<>();
    }

    /** A discharge summary; locked while a doctor edits it. */
    static final class Summary {
        int summaryId;
        String status;
        String statusColor;
        Integer lockedBy;
    }

    /** A document a patient uploaded for an appointment: one or more image files. */
    static final class PatientDocument {
        int appointmentId;
        int facilityId;
        int doctorId;
        String uhid;
        String patientName;
        LocalDate appointmentDate;
        LocalDateTime uploadedOn;
        final List<String> files = new ArrayList<>();
    }

    private InpatientHandlers() {
    }

    static void register(HospitalServer server) {
        server.on("getDoctorCategory", InpatientHandlers::categories);
        server.on("GetWardDoctorwiseWithFilter", InpatientHandlers::admitted);
        server.on("getpplanneddischarges", InpatientHandlers::planned);
        server.on("getpplanneddischargescount", InpatientHandlers::planned);
        server.on("updateestimateddischargedate", InpatientHandlers::updateEstimatedDischarge);
        server.on("unlockpatientsummary", InpatientHandlers::unlockSummary);
        server.on("getviewdocuments", InpatientHandlers::documents);
        server.on("getviewdocumentsappointmentid", InpatientHandlers::documentImages);
    }

    /** The doctor of the request's session, or null when it is not a doctor's. */
    private static Integer doctor(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        return account == null ? null : account.doctorId;
    }

    /** DoctorCategoryModel: the categories a doctor's in-patients are filed under. */
    private static JsonObject categories(Request request) {
        if (doctor(request) == null) {
            return request.expired();
        }
        JsonArray data = new JsonArray();
        request.store.doctorCategories.forEach((id, name) -> {
            JsonObject item = new JsonObject();
            item.addProperty("DoctorCategoryId", id);
            item.addProperty("DoctorCategory", name);
            item.addProperty("IsActive", true);
            data.add(item);
        });
        return request.ok(data);
    }

    /** AdmittedPatientPojo: the doctor's patients in the hospital's wards on Date, of one category. */
    private static JsonObject admitted(Request request) {
        Integer doctorId = doctor(request);
        if (doctorId == null) {
            return request.expired();
        }
        LocalDate date = date(request.string("Date"));
        if (date == null) {
            return request.fail("Please send a valid date.");
        }
        int category = request.integer("DoctorCategory", 0);
        JsonArray data = new JsonArray();
        for (Admission admission : request.store.admissions) {
            if (admission.doctorId == doctorId && admission.facilityId == request.integer("FacilityId", 0)
                    && admission.category == category && !admission.admitted.isAfter(date)) {
                data.add(admittedRow(request, admission));
            }
        }
        return request.ok(data);
    }

    private static JsonObject admittedRow(Request request, Admission admission) {
        Store store = request.store;
        JsonObject row = new JsonObject();
        row.addProperty("Patient_Name", admission.name);
        row.addProperty("RegistrationNo", admission.uhid);
        row.addProperty("EncounterNo", admission.encounterNo);
        row.addProperty("EncounterId", admission.encounterId);
        row.addProperty("BedNo", admission.bed);
        row.addProperty("WardName", admission.ward);
        row.addProperty("Adm_Speciality", admission.speciality);
        row.addProperty("AgeGender", admission.ageGender);
        row.addProperty("Doctor_Name", doctorName(store, admission.doctorId));
        row.addProperty("Admission_Date", admission.admitted.atTime(admission.admittedAt).format(ROW_TIME));
        row.addProperty("AdmissionDate", admission.admitted.format(ROW_DATE));
        row.addProperty("AdmissionDateminusone", admission.admitted.minusDays(1).format(ROW_DATE));
        row.addProperty("ProbableDischargeDate", estimated(admission));
        row.addProperty("IsEddVisible", !admission.referralCase);
        row.addProperty("CriticalLabResult", admission.criticalLab);
        row.addProperty("IsReferredBy", admission.referredBy);
        row.addProperty("IsReferredTo", admission.referralCase);
        row.addProperty("IsReferralCase", admission.referralCase);
        row.addProperty("UserId", admission.userId);
        addSummary(store, admission, row);
        row.addProperty("ReportsForFromDate", admission.admitted.format(ROW_DATE));
        row.addProperty("ReportsForToDate", LocalDate.now().format(ROW_DATE));
        JsonArray reports = new JsonArray();
        for (LabReport report : admission.reports) {
            JsonObject item = new JsonObject();
            item.addProperty("FacilityId", admission.facilityId);
            item.addProperty("Investigation_Date", report.date.format(ROW_DATE));
            item.addProperty("Investigation_name", report.investigation);
            item.addProperty("LabNo", report.labNo);
            item.addProperty("ReportLink", request.server.url() + report.path);
            item.addProperty("ServiceId", report.labNo % 1000);
            item.addProperty("ServiceName", report.investigation);
            reports.add(item);
        }
        row.add("PatientReport", reports);
        return row;
    }

    /**
     * PlannedDisChargerPojo: the doctor's patients whose estimated discharge falls between FromPDoD
     * and ToPDoD (the count Type sends the same rows; each carries the total).
     */
    private static JsonObject planned(Request request) {
        Integer doctorId = doctor(request);
        if (doctorId == null) {
            return request.expired();
        }
        LocalDate from = date(request.string("FromPDoD"));
        LocalDate to = date(request.string("ToPDoD"));
        if (from == null || to == null) {
            return request.fail("Please select the from and to dates.");
        }
        if (to.isBefore(from)) {
            return request.fail("The to date cannot be before the from date.");
        }
        List<Admission> due = new ArrayList<>();
        for (Admission admission : request.store.admissions) {
            if (admission.doctorId == doctorId && admission.facilityId == request.integer("FacilityId", 0)
                    && admission.estimatedDischarge != null
                    && !admission.estimatedDischarge.isBefore(from) && !admission.estimatedDischarge.isAfter(to)) {
                due.add(admission);
            }
        }
        due.sort(Comparator.comparing((Admission a) -> a.estimatedDischarge).thenComparing(a -> a.encounterId));
        int size = Math.max(1, request.integer("PageSize", 20));
        int first = (Math.max(1, request.integer("PageNo", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = first; i < Math.min(due.size(), first + size); i++) {
            Admission admission = due.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("RowNumber", i + 1);
            row.addProperty("PalnedDisCnt", due.size());
            row.addProperty("CountofPlanedDischareges", due.size());
            row.addProperty("EncounterId", admission.encounterId);
            row.addProperty("EncounterNo", admission.encounterNo);
            row.addProperty("UHID", Integer.parseInt(admission.uhid));
            row.addProperty("UserId", admission.userId);
            row.addProperty("PatadType", "IP");
            row.addProperty("PatientName", admission.name);
            row.addProperty("DoctorName", doctorName(request.store, admission.doctorId));
            row.addProperty("CurrentBillCategory", admission.bedCategory);
            row.addProperty("CurrentBedCategory", admission.bedCategory);
            row.addProperty("CurrentBedNo", admission.bed);
            row.addProperty("WardName", admission.ward);
            row.addProperty("FloorNo", admission.floor);
            row.addProperty("AdmissionDate", admission.admitted.format(ROW_DATE));
            row.addProperty("AdmissionDateminusone", admission.admitted.minusDays(1).format(ROW_DATE));
            row.addProperty("ProbableDischargeDate", estimated(admission));
            row.addProperty("IsEddVisible", !admission.referralCase);
            row.addProperty("IsReferralCase", admission.referralCase ? "1" : "0");
            row.addProperty("CriticalLabResult", admission.criticalLab);
            row.addProperty("StatusColor", admission.criticalLab == 1 ? "#FF0000" : "#FFFFFF");
            row.addProperty("ReportsForFromDate", admission.admitted.format(ROW_DATE));
            row.addProperty("ReportsForToDate", LocalDate.now().format(ROW_DATE));
            addSummary(request.store, admission, row);
            data.add(row);
        }
        return request.ok(data);
    }

    /** SaveDisChargerDatePojo: sets an admission's estimated discharge date (EstimatedDoD, yyyy-MM-dd). */
    private static JsonObject updateEstimatedDischarge(Request request) {
        Integer doctorId = doctor(request);
        if (doctorId == null) {
            return request.expired();
        }
        Admission admission = null;
        for (Admission candidate : request.store.admissions) {
            if (candidate.encounterId == request.integer("EncounterId", 0) && candidate.uhid.equals(request.string("UHID"))) {
                admission = candidate;
            }
        }
        if (admission == null || admission.doctorId != doctorId) {
            return request.fail("No admission of yours was found for this patient.");
        }
        if (admission.referralCase) {
            return request.fail("Referred to Doctor will not have access to update the Estimated Discharge Date.");
        }
        LocalDate date = date(request.string("EstimatedDoD"));
        if (date == null) {
            return request.fail("Please select To Date.");
        }
        if (date.isBefore(admission.admitted)) {
            return request.fail("The estimated discharge date cannot be before the admission date.");
        }
        admission.estimatedDischarge = date;
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Estimated discharge date successfully updated.");
        return reply;
    }

    /** SaveDisChargerDatePojo: releases the doctor's edit lock of a discharge summary. */
    private static JsonObject unlockSummary(Request request) {
        Integer doctorId = doctor(request);
        if (doctorId == null) {
            return request.expired();
        }
        Summary summary = request.store.summaries.get(request.integer("SummaryId", 0));
        if (summary == null) {
            return request.fail("The discharge summary was not found.");
        }
        if (summary.lockedBy != null && !summary.lockedBy.equals(doctorId)) {
            return request.fail("The discharge summary is being edited by another doctor.");
        }
        summary.lockedBy = null;
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "The discharge summary is unlocked.");
        return reply;
    }

    /**
     * DrViewUploadDocqPojo: the uploaded documents, one row per appointment. A UHID or mobile number
     * finds a patient's documents at any hospital and date; otherwise FacilityId (0: all) and the
     * appointment dates FromDate..Todate choose them. A doctor (IsShowDocumentsBasedOnLogins 4) sees
     * those of the appointments with DoctorId; the special employee (3) sees all. The first row
     * names the doctors of the rows.
     */
    private static JsonObject documents(Request request) {
        if (doctor(request) == null) {
            return request.expired();
        }
        String search = request.string("UHID");
        LocalDate from = date(request.string("FromDate"));
        LocalDate to = date(request.string("Todate"));
        int facilityId = request.integer("FacilityId", 0);
        boolean ownOnly = request.integer("IsShowDocumentsBasedOnLogins", 3) == 4;
        int doctorId = request.integer("DoctorId", 0);
        List<PatientDocument> found = new ArrayList<>();
        for (PatientDocument document : request.store.patientDocuments) {
            boolean matches = search.isEmpty()
                    ? (facilityId == 0 || document.facilityId == facilityId)
                    && (from == null || !document.appointmentDate.isBefore(from))
                    && (to == null || !document.appointmentDate.isAfter(to))
                    : document.uhid.equals(search) || search.equals(mobileOf(request.store, document.uhid));
            if (matches && (!ownOnly || document.doctorId == doctorId)) {
                found.add(document);
            }
        }
        found.sort(Comparator.comparing((PatientDocument d) -> d.uploadedOn).reversed());
        JsonArray data = new JsonArray();
        JsonArray doctorNames = new JsonArray();
        List<Integer> named = new ArrayList<>();
        for (PatientDocument document : found) {
            if (!named.contains(document.doctorId)) {
                named.add(document.doctorId);
                JsonObject name = new JsonObject();
                name.addProperty("FullName", doctorName(request.store, document.doctorId));
                doctorNames.add(name);
            }
            JsonObject row = new JsonObject();
            row.addProperty("AppointmentId", document.appointmentId);
            row.addProperty("UHID", document.uhid);
            row.addProperty("PatientName", document.patientName);
            row.addProperty("DocName", doctorName(request.store, document.doctorId));
            row.addProperty("DoctorName", doctorName(request.store, document.doctorId));
            row.addProperty("EncounterId", document.appointmentId);
            row.addProperty("CreatedOn", document.uploadedOn.format(UPLOADED_ON));
            Store.Hospital hospital = request.store.hospitals.get(document.facilityId);
            row.addProperty("HospitalName", hospital == null ? "" : hospital.name);
            data.add(row);
        }
        if (data.size() == 0) {
            return request.fail("No records found.");
        }
        data.get(0).getAsJsonObject().add("DoctorNames", doctorNames);
        return request.ok(data);
    }

    /** DrViewUploadImagesPojo: the image files of one appointment's documents (served under docs/). */
    private static JsonObject documentImages(Request request) {
        if (doctor(request) == null) {
            return request.expired();
        }
        JsonArray data = new JsonArray();
        for (PatientDocument document : request.store.patientDocuments) {
            if (document.appointmentId == request.integer("AppointmentId", 0)) {
                for (String file : document.files) {
                    JsonObject item = new JsonObject();
                    item.addProperty("FileName", file);
                    item.addProperty("DocName", file);
                    item.addProperty("AppointmentId", document.appointmentId);
                    item.addProperty("FK_HospitalId", document.facilityId);
                    data.add(item);
                }
            }
        }
        if (data.size() == 0) {
            return request.fail("No documents were uploaded for this appointment.");
        }
        return request.ok(data);
    }

    private static void addSummary(Store store, Admission admission, JsonObject row) {
        Summary summary = admission.summaryId == null ? null : store.summaries.get(admission.summaryId);
        row.addProperty("IsSummaryAvailable", summary == null ? 0 : 1);
        row.addProperty("SummaryID", summary == null ? 0 : summary.summaryId);
        row.addProperty("SummaryStatus", summary == null ? "Not Started" : summary.status);
        row.addProperty("SummaryStatusColor", summary == null ? "" : summary.statusColor);
        row.addProperty("ReportName", summary == null ? "" : "Discharge Summary");
    }

    private static String estimated(Admission admission) {
        return admission.estimatedDischarge == null ? "To be Added" : admission.estimatedDischarge.format(ROW_DATE);
    }

    private static String doctorName(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor.name;
            }
        }
        return "";
    }

    private static String mobileOf(Store store, String uhid) {
        Store.Account owner = AuthHandlers.ownerOf(store, uhid);
        return owner == null ? null : owner.mobile;
    }

    /** A yyyy-MM-dd date, or null when the text is empty or not a date. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        LocalDate today = LocalDate.now();
        store.doctorCategories.put(1, "Primary Consultant");
        store.doctorCategories.put(2, "Cross Consultant");

        summary(store, 9001, "Draft", "#FF8C00");
        summary(store, 9002, "Finalise", "#2E7D32");

        Admission vikram = admission(store, 70001, "100100201", "Vikram Rao", "52 Y / M", 501, 2, 1, "Cardiology",
                "Cardiac Care Unit", "2", "CCU-04", "ICU", today.minusDays(4), today, false, 9001);
        vikram.criticalLab = 1;
        labReport(store, vikram, 3101, "Troponin I", today.minusDays(3));
        labReport(store, vikram, 3102, "Lipid Profile", today.minusDays(2));
        admission(store, 70002, "100100101", "Asha Verma", "34 Y / F", 501, 2, 1, "Cardiology",
                "General Ward A", "1", "GWA-12", "General", today.minusDays(1), null, false, null);
        Admission rohan = admission(store, 70003, "100100102", "Rohan Verma", "8 Y / M", 501, 2, 2, "Paediatrics",
                "Paediatric Ward", "3", "PW-02", "Semi Private", today.minusDays(2), today.plusDays(3), true, 9002);
        labReport(store, rohan, 3201, "Complete Blood Count", today.minusDays(2));
        admission(store, 70004, "100100201", "Vikram Rao", "52 Y / M", 502, 4, 1, "Paediatrics",
                "Ward B", "1", "B-07", "General", today.minusDays(10), today.plusDays(1), false, null);

        document(store, 81001, 2, 501, "100100201", "Vikram Rao", today, today.atTime(9, 30), "100201_ecg.png", "100201_xray.png");
        document(store, 81002, 3, 501, "100100101", "Asha Verma", today.plusDays(2), today.minusDays(1).atTime(18, 5), "100101_prescription.png");
        document(store, 81003, 2, 502, "100100102", "Rohan Verma", today.minusDays(3), today.minusDays(3).atTime(11, 0), "100102_report.png");
    }

    private static void summary(Store store, int id, String status, String color) {
        Summary summary = new Summary();
        summary.summaryId = id;
        summary.status = status;
        summary.statusColor = color;
        store.summaries.put(id, summary);
    }

    private static Admission admission(Store store, int encounterId, String uhid, String name, String ageGender,
                                       int doctorId, int facilityId, int category, String speciality, String ward,
                                       String floor, String bed, String bedCategory, LocalDate admitted,
                                       LocalDate estimatedDischarge, boolean referralCase, Integer summaryId) {
        Admission admission = new Admission();
        admission.encounterId = encounterId;
        admission.encounterNo = "IP" + encounterId;
        admission.uhid = uhid;
        admission.name = name;
        admission.ageGender = ageGender;
        admission.userId = Integer.parseInt(uhid);
        admission.doctorId = doctorId;
        admission.facilityId = facilityId;
        admission.category = category;
        admission.speciality = speciality;
        admission.ward = ward;
        admission.floor = floor;
        admission.bed = bed;
        admission.bedCategory = bedCategory;
        admission.admitted = admitted;
        admission.estimatedDischarge = estimatedDischarge;
        admission.referralCase = referralCase;
        admission.summaryId = summaryId;
        store.admissions.add(admission);
        return admission;
    }

    private static void labReport(Store store, Admission admission, int labNo, String investigation, LocalDate date) {
        LabReport report = new LabReport();
        report.labNo = labNo;
        report.investigation = investigation;
        report.date = date;
        report.path = "inpatients/lab/" + labNo + ".pdf";
        store.files.put(report.path, pdf(investigation + " - " + admission.name + " (UHID " + admission.uhid + "), lab no. " + labNo));
        admission.reports.add(report);
    }

    private static void document(Store store, int appointmentId, int facilityId, int doctorId, String uhid, String name,
                                 LocalDate appointmentDate, LocalDateTime uploadedOn, String... files) {
        PatientDocument document = new PatientDocument();
        document.appointmentId = appointmentId;
        document.facilityId = facilityId;
        document.doctorId = doctorId;
        document.uhid = uhid;
        document.patientName = name;
        document.appointmentDate = appointmentDate;
        document.uploadedOn = uploadedOn;
        for (String file : files) {
            document.files.add(file);
            store.files.put("docs/" + file, png());
        }
        store.patientDocuments.add(document);
    }
    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        return ReportHandlers.pdf(List.of(List.of(text)));
    }

    /** A small solid grey PNG, the scanned page of a document. */
    static byte[] png() {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(new java.awt.Color(0xB0BEC5));
            graphics.fillRect(0, 0, 64, 80);
            graphics.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
