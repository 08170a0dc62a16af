/*
 * Part of the stand-in for the hospital's server: reports and records: report types, reports and their PDFs, immunisation charts, discharge tracking, past discharges, health check-ups.
 * A report visit holds its tests; a finished test has a small PDF (made here, one or two pages) served
 * from the store's files. A patient sees the reports and the immunisation chart of a UHID of the
 * account, or of another UHID once the OTP sent to that UHID's registered mobile (MR, IC) matched; a
 * doctor sees any patient's.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers request handlers on the server by name and answers them from lists and maps held in
 * the shared Store, which seed fills with sample report types, reports with their PDFs,
 * immunisation charts, discharge steps, past discharges and check-up packages, dated relative to
 * the current day. Most handlers first return the expired reply when the request has no session,
 * then filter the store's entries by facility id, UHID or a date range and turn the matches into
 * Gson objects passed to request.ok. The reports list is sorted newest first and its download URLs
 * are built from the request's Host header, while past discharges are cut into pages by PageNo and
 * PageSize. The pdf method writes a minimal PDF whose cross-reference offsets are taken from the
 * output's size just before each object is written.
 */
final class ReportHandlers {
    private ReportHandlers() {
    }

    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    /** A report type a hospital offers; Source names the visits it covers ("" for all). */
    static final class ReportType {
        int facilityId;
        int pkId;
        String name;
        String shortCode;
        boolean enableForIpd;
    }

    /** One visit's lab order (a row of the reports list) and its tests. */
    static final class Report {
        String uhid;
        int facilityId;
        int labNo;
        String encounterNo;
        int encounterId;
        String source;
        String labType;
        LocalDate date;
        String invoiceNo;
        String serviceName;
        final List<Test> tests = new ArrayList<>();
    }

    /** A test of a visit; file is the served PDF's path, null while the result is pending. */
    static final class Test {
        int sampleId;
        int serviceId;
        String serviceName;
        String file;
    }

    static final class Chart {
        String uhid;
        int facilityId;
        String file;
    }

    /** The discharge steps done so far in a patient's stay in a ward (the stays are the in-patients' admissions). */
    static final class DischargeSteps {
        String uhid;
        boolean fitForDischarge;
        boolean sentForBilling;
        boolean pharmacyCleared;
        boolean finalBillReady;
        boolean summaryReady;
        boolean billPaid;
    }

    static final class Discharge {
        String uhid;
        int facilityId;
        int doctorId;
        int encounterId;
        String encounterNo;
        String ward;
        String bed;
        LocalDate admitted;
        LocalDate discharged;
        int summaryId;
    }

    static final class CheckUp {
        int pkId;
        int facilityId;
        String title;
        String amount;
        String icon;
        List<String> tests;
    }

    static void register(HospitalServer server) {
        server.on("getreporttypefacility", ReportHandlers::reportTypes);
        server.on("myreports", ReportHandlers::reports);
        server.on("getimmunizationcharturl", ReportHandlers::immunisationChart);
        server.on("getadmittedpatients", ReportHandlers::admittedPatients);
        server.on("getipdstatus", ReportHandlers::ipdStatus);
        server.on("getpreventivehealthcheckups", ReportHandlers::checkUps);
        server.on("getdoctordetailsbookphc", ReportHandlers::checkUpDoctor);
        server.on("getuhidinfo", ReportHandlers::doctorUhidInfo);
        server.on("getppastdischarges", ReportHandlers::pastDischarges);
    }

    // patients' side

    private static JsonObject reportTypes(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        int facilityId = request.integer("HospitalId", 0);
        if (!request.store.hospitals.containsKey(facilityId)) {
            return request.fail("Please select a hospital.");
        }
        JsonArray data = new JsonArray();
        for (ReportType type : request.store.reportTypes) {
            if (type.facilityId == facilityId) {
                JsonObject item = new JsonObject();
                item.addProperty("ReportName", type.name);
                item.addProperty("ShortCode", type.shortCode);
                item.addProperty("IsEnableForIPD", type.enableForIpd);
                item.addProperty("Pk_Id", type.pkId);
                data.add(item);
            }
        }
        return request.ok(data);
    }

    /** MyReportsPojo: the visits of a UHID (or an IP number) at a hospital between two dates, newest first. */
    private static JsonObject reports(Request request) {
        Store.Session session = request.session();
        if (session == null) {
            return request.expired();
        }
        String uhid = request.string("UHID");
        String ipNumber = request.string("IPNumber");
        if (uhid.isEmpty() && ipNumber.isEmpty()) {
            return request.fail("Please enter the UHID or IP number.");
        }
        int facilityId = request.integer("FacilityId", 0);
        if (!request.store.hospitals.containsKey(facilityId)) {
            return request.fail("Please select a hospital.");
        }
        LocalDate from = date(request.string("FromDate"));
        LocalDate to = date(request.string("ToDate"));
        if (from == null || to == null) {
            return request.fail("Please enter valid dates.");
        }
        if (from.isAfter(to)) {
            return request.fail("The from date must not be after the to date.");
        }
        if (doctorOf(request) == null && !uhid.isEmpty() && !mayRead(request, session, uhid, "MR")) {
            return request.fail("Please verify the OTP sent to the mobile number registered with this UHID.");
        }
        if (doctorOf(request) == null && uhid.isEmpty()) {
            return request.fail("Please enter the UHID.");
        }
        String source = request.string("ReportType");
        boolean oneSource = source.equalsIgnoreCase("OPD") || source.equalsIgnoreCase("IPD");
        List<Report> found = new ArrayList<>();
        for (Report report : request.store.reports) {
            boolean match = uhid.isEmpty() ? report.encounterNo.equalsIgnoreCase(ipNumber) : report.uhid.equals(uhid);
            if (match && report.facilityId == facilityId && !report.date.isBefore(from) && !report.date.isAfter(to)
                    && (!oneSource || report.source.equalsIgnoreCase(source))) {
                found.add(report);
            }
        }
        found.sort((a, b) -> b.date.compareTo(a.date));
        String root = "http://" + request.header("Host") + "/";
        JsonArray data = new JsonArray();
        for (Report report : found) {
            data.add(visit(report, root, found.size()));
        }
        return request.ok(data);
    }

    private static JsonObject visit(Report report, String root, int count) {
        boolean done = report.tests.stream().allMatch(test -> test.file != null);
        JsonObject item = new JsonObject();
        item.addProperty("LabNo", report.labNo);
        item.addProperty("RegistrationId", Integer.parseInt(report.uhid) % 100000);
        item.addProperty("RegistrationNo", Integer.parseInt(report.uhid));
        item.addProperty("EncounterNo", report.encounterNo);
        item.addProperty("EncounterId", report.encounterId);
        item.addProperty("EncodedDate", report.date.format(SHOWN));
        item.addProperty("TotalRecordsCount", count);
        item.addProperty("Source", report.source);
        item.addProperty("LabType", report.labType);
        item.addProperty("StatusColor", done ? "#2E7D32" : "#EF6C00");
        item.addProperty("EncodedDate1", report.date.toString());
        item.addProperty("ServiceName", report.serviceName);
        item.addProperty("InvoiceNo", report.invoiceNo);
        item.addProperty("PendingStatus", done ? "Completed" : "Pending");
        item.addProperty("isEnable", done ? "1" : "0");
        item.addProperty("DownLoadReport", "");
        item.addProperty("SampleCollectionDate", report.date.format(SHOWN));
        JsonArray tests = new JsonArray();
        for (Test test : report.tests) {
            JsonObject row = new JsonObject();
            row.addProperty("SampleId", test.sampleId);
            row.addProperty("ServiceId", test.serviceId);
            row.addProperty("ServiceName", test.serviceName);
            row.addProperty("LabType", report.labType);
            row.addProperty("EncodedDate1", report.date.toString());
            row.addProperty("isEnable", test.file != null ? "1" : "0");
            row.addProperty("PendingStatus", test.file != null ? "Completed" : "Pending");
            row.addProperty("StatusColor", test.file != null ? "#2E7D32" : "#EF6C00");
            row.addProperty("DocumentName", test.file != null ? test.file.substring(test.file.lastIndexOf('/') + 1) : "");
            row.addProperty("DownLoadReport", test.file != null ? root + test.file : "");
            row.addProperty("SampleCollectionDate", report.date.format(SHOWN));
            row.addProperty("IsReportsUrlShow", test.file != null);
            tests.add(row);
        }
        item.add("Reports", tests);
        return item;
    }

    /** ImmunizationPojo: the chart's URL at this hospital, where it is kept otherwise, or no entry. */
    private static JsonObject immunisationChart(Request request) {
        Store.Session session = request.session();
        if (session == null) {
            return request.expired();
        }
        String uhid = request.string("UHID");
        if (AuthHandlers.ownerOf(request.store, uhid) == null) {
            return request.fail("No patient was found with this UHID.");
        }
        if (!mayRead(request, session, uhid, "IC")) {
            return request.fail("Please verify the OTP sent to the mobile number registered with this UHID.");
        }
        JsonArray data = new JsonArray();
        for (Chart chart : request.store.immunisationCharts) {
            if (chart.uhid.equals(uhid)) {
                JsonObject item = new JsonObject();
                Store.Hospital kept = request.store.hospitals.get(chart.facilityId);
                if (chart.facilityId == request.integer("FacilityId", 0)) {
                    item.addProperty("Url", "http://" + request.header("Host") + "/" + chart.file);
                    item.addProperty("Message", "");
                } else {
                    item.addProperty("Url", "");
                    item.addProperty("Message", "The immunisation record of UHID " + uhid + " is kept at " + kept.name + ".");
                }
                data.add(item);
            }
        }
        return request.ok(data);
    }

    /** AdmittedPatientUhidPojo: the account's patients (by its mobile) now in a ward of the hospital. */
    private static JsonObject admittedPatients(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        Store.Account account = request.store.accounts.get(request.string("MobileNumber"));
        int facilityId = request.integer("FacilityId", 0);
        if (!request.store.hospitals.containsKey(facilityId)) {
            return request.fail("Please select a hospital.");
        }
        JsonArray data = new JsonArray();
        if (account != null) {
            for (Store.Patient patient : account.patients) {
                InpatientHandlers.Admission admission = admission(request.store, patient.uhid);
                if (admission != null && admission.facilityId == facilityId) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Name", patient.name);
                    item.addProperty("UHID", patient.uhid);
                    data.add(item);
                }
            }
        }
        return request.ok(data);
    }

    /** DischargeTrackerPojo: the discharge steps of the UHID's stay ("true" once done). */
    private static JsonObject ipdStatus(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        String uhid = request.string("UHID");
        if (admission(request.store, uhid) == null) {
            JsonObject reply = request.ok();
            reply.addProperty("FriendlyMessage", "UHID " + uhid + " is not admitted at present.");
            return reply;
        }
        DischargeSteps admission = request.store.dischargeSteps.getOrDefault(uhid, new DischargeSteps());
        JsonObject item = new JsonObject();
        item.addProperty("MFD", String.valueOf(admission.fitForDischarge));
        item.addProperty("SFB", String.valueOf(admission.sentForBilling));
        item.addProperty("PC", String.valueOf(admission.pharmacyCleared));
        item.addProperty("FR", String.valueOf(admission.finalBillReady));
        item.addProperty("STA", String.valueOf(admission.summaryReady));
        item.addProperty("BP", String.valueOf(admission.billPaid));
        JsonArray data = new JsonArray();
        data.add(item);
        return request.ok(data);
    }

    /** PreventiveHealthCheckUpPojo: the hospital's check-up packages with their tests. */
    private static JsonObject checkUps(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        int facilityId = request.integer("FacilityId", 0);
        if (!request.store.hospitals.containsKey(facilityId)) {
            return request.fail("Please select a hospital.");
        }
        JsonArray data = new JsonArray();
        for (CheckUp checkUp : request.store.checkUps) {
            if (checkUp.facilityId == facilityId) {
                JsonObject item = new JsonObject();
                item.addProperty("PK_Id", checkUp.pkId);
                item.addProperty("Title", checkUp.title);
                item.addProperty("Amount", checkUp.amount);
                item.addProperty("Icon", checkUp.icon);
                JsonArray tests = new JsonArray();
                for (String test : checkUp.tests) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Title", test);
                    tests.add(row);
                }
                item.add("CheckUpList", tests);
                data.add(item);
            }
        }
        return request.ok(data);
    }

    /** The doctor who takes check-up bookings at the hospital, and whether booking is open there (no doctor: 0). */
    private static JsonObject checkUpDoctor(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        int facilityId = request.integer("HospitalId", 0);
        if (!request.store.hospitals.containsKey(facilityId)) {
            return request.fail("Please select a hospital.");
        }
        Integer doctorId = request.store.checkUpDoctors.get(facilityId);
        JsonObject item = new JsonObject();
        item.addProperty("DoctorId", doctorId != null ? doctorId : 0);
        item.addProperty("IsBookPhcAvailable", doctorId != null);
        JsonArray data = new JsonArray();
        data.add(item);
        return request.ok(data);
    }

    // doctors' side

    /** UhidDetailPojo for a doctor: the patient of a UHID (no entry when none has it); others' sessions go on. */
    private static JsonObject doctorUhidInfo(Request request) {
        if (doctorOf(request) == null) {
            return null;
        }
        String uhid = request.string("UHID");
        Store.Account owner = AuthHandlers.ownerOf(request.store, uhid);
        JsonArray data = new JsonArray();
        if (owner != null) {
            for (Store.Patient patient : owner.patients) {
                if (patient.uhid.equals(uhid)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("UHID", patient.uhid);
                    item.addProperty("Name", patient.name);
                    item.addProperty("Age", patient.age);
                    item.addProperty("Gender", request.store.patientGenders.getOrDefault(uhid, ""));
                    item.addProperty("MobileNumber", owner.mobile);
                    item.addProperty("EmailId", owner.email);
                    item.addProperty("HospitalId", "");
                    data.add(item);
                }
            }
        }
        return request.ok(data);
    }

    /** DisChargerReportsPojo: the doctor's patients discharged at the hospital between the dates, one page. */
    private static JsonObject pastDischarges(Request request) {
        Store.Account doctor = doctorOf(request);
        if (doctor == null) {
            return request.expired();
        }
        LocalDate from = date(request.string("FromPDoD"));
        LocalDate to = date(request.string("ToPDoD"));
        if (from == null || to == null) {
            return request.fail("Please enter valid dates.");
        }
        if (from.isAfter(to)) {
            return request.fail("The from date must not be after the to date.");
        }
        int facilityId = request.integer("FacilityId", 0);
        String search = request.string("UHID");
        boolean byIpNumber = request.string("IsIPNumber").equals("1");
        int pageSize = Math.max(1, request.integer("PageSize", 20));
        int page = Math.max(1, request.integer("PageNo", 1));
        List<Discharge> found = new ArrayList<>();
        for (Discharge discharge : request.store.discharges) {
            if (discharge.doctorId == doctor.doctorId && discharge.facilityId == facilityId
                    && !discharge.discharged.isBefore(from) && !discharge.discharged.isAfter(to)
                    && (search.isEmpty() || (byIpNumber ? discharge.encounterNo.equalsIgnoreCase(search) : discharge.uhid.equals(search)))) {
                found.add(discharge);
            }
        }
        found.sort((a, b) -> b.discharged.compareTo(a.discharged));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            Discharge discharge = found.get(i);
            Store.Account owner = AuthHandlers.ownerOf(request.store, discharge.uhid);
            Store.Patient patient = owner.patients.stream().filter(p -> p.uhid.equals(discharge.uhid)).findFirst().orElseThrow();
            JsonObject item = new JsonObject();
            item.addProperty("RowNumber", i + 1);
            item.addProperty("EncounterId", discharge.encounterId);
            item.addProperty("EncounterNo", discharge.encounterNo);
            item.addProperty("UHID", Integer.parseInt(discharge.uhid));
            item.addProperty("PatadType", "IPD");
            item.addProperty("PatientName", patient.name);
            item.addProperty("DoctorName", doctorName(request.store, discharge.doctorId));
            item.addProperty("CurrentBillCategory", "General");
            item.addProperty("CurrentBedCategory", "Ward");
            item.addProperty("CurrentBedNo", discharge.bed);
            item.addProperty("WardName", discharge.ward);
            item.addProperty("FloorNo", "2");
            item.addProperty("AdmissionDate", discharge.admitted.format(SHOWN));
            item.addProperty("DischargeDate", discharge.discharged.format(SHOWN));
            item.addProperty("CriticalLabResult", 0);
            item.addProperty("StatusColor", "#2E7D32");
            item.addProperty("IsSummaryAvailable", discharge.summaryId != 0 ? "1" : "0");
            item.addProperty("PatientSummary", discharge.summaryId != 0 ? "discharge_summary/" + discharge.summaryId + ".html" : "");
            item.addProperty("SummaryID", discharge.summaryId);
            data.add(item);
        }
        return request.ok(data);
    }

    // helpers

    /** The account of a doctor's session, or null for any other request. */
    private static Store.Account doctorOf(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null ? null : request.store.accounts.get(session.mobile);
        return account != null && account.doctorId != null ? account : null;
    }

    /** A UHID of the session's account, or one whose owner's mobile matched an OTP of this purpose. */
    private static boolean mayRead(Request request, Store.Session session, String uhid, String purpose) {
        Store.Account owner = AuthHandlers.ownerOf(request.store, uhid);
        if (owner == null) {
            return false;
        }
        if (!session.guest && owner.mobile.equals(session.mobile)) {
            return true;
        }
        for (Store.Otp otp : request.store.otps.values()) {
            if (otp.matched && otp.purpose.equals(purpose) && otp.mobile.equals(owner.mobile)) {
                return true;
            }
        }
        return false;
    }

    /** The UHID's stay in a ward now, from the in-patients' admissions. */
    private static InpatientHandlers.Admission admission(Store store, String uhid) {
        for (InpatientHandlers.Admission admission : store.admissions) {
            if (admission.uhid.equals(uhid)) {
                return admission;
            }
        }
        return null;
    }

    private static String doctorName(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor.name;
            }
        }
        return "";
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * A small real PDF: one page per entry, each showing its lines of text in Helvetica. The
     * cross-reference table gives each object's byte offset, as readers expect.
     */
    static byte[] pdf(List<List<String>> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
            for (String line : pages.get(i)) {
                text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        // a patient of another account, whose UHID a person types (with an OTP to its mobile)
        Store.Account leela = new Store.Account();
        leela.mobile = "9845012345";
        leela.fullName = "Leela Menon";
        leela.email = "leela.menon@mail.example";
        Store.Patient patient = new Store.Patient();
        patient.uhid = "100300101";
        patient.name = "Leela Menon";
        patient.age = "61";
        patient.primary = true;
        leela.patients.add(patient);
        store.accounts.put(leela.mobile, leela);
        store.patientGenders.put("100100101", "Female");
        store.patientGenders.put("100100102", "Male");
        store.patientGenders.put("100100201", "Male");
        store.patientGenders.put("100300101", "Female");

        for (int facilityId : store.hospitals.keySet()) {
            reportType(store, facilityId, 1, "OPD", "OPD", false);
            reportType(store, facilityId, 2, "IPD", "IPD", true);
            reportType(store, facilityId, 3, "All reports", "ALL", true);
        }

        LocalDate today = LocalDate.now();
        Report blood = report(store, "100100101", 2, 51001, "OP2601001", "OPD", today.minusDays(2), "Complete Blood Count");
        test(store, blood, 71001, "Haemoglobin", "Haemoglobin: 12.9 g/dL (12.0 - 15.5)", "Platelets: 2.6 lakh/uL (1.5 - 4.1)");
        test(store, blood, 71002, "Lipid Profile", "Total cholesterol: 182 mg/dL (< 200)", "HDL: 52 mg/dL (> 40)", "LDL: 104 mg/dL (< 130)");
        Report ward = report(store, "100100101", 2, 51002, "IP2601007", "IPD", today.minusDays(9), "Liver Function Test");
        test(store, ward, 71003, "Liver Function Test", "SGPT: 28 U/L (7 - 56)", "Bilirubin: 0.8 mg/dL (0.1 - 1.2)");
        test(store, ward, 71004, "Serum Electrolytes");
        Report old = report(store, "100100101", 2, 51003, "OP2511014", "OPD", today.minusDays(45), "Thyroid Profile");
        test(store, old, 71005, "TSH", "TSH: 2.1 mIU/L (0.4 - 4.0)");
        Report lakeside = report(store, "100100101", 3, 52001, "OP2602003", "OPD", today.minusDays(5), "Urine Routine");
        test(store, lakeside, 72001, "Urine Routine", "Colour: pale yellow", "Protein: nil", "Sugar: nil");
        Report rohan = report(store, "100100102", 2, 51004, "OP2601022", "OPD", today.minusDays(3), "Vitamin D");
        test(store, rohan, 71006, "Vitamin D (25-OH)", "25-OH Vitamin D: 31 ng/mL (30 - 100)");
        Report leelaVisit = report(store, "100300101", 2, 51005, "OP2601031", "OPD", today.minusDays(1), "HbA1c");
        test(store, leelaVisit, 71007, "HbA1c", "HbA1c: 6.1 % (4.0 - 5.6)", "Estimated average glucose: 128 mg/dL");

        Chart chart = new Chart();
        chart.uhid = "100100102";
        chart.facilityId = 2;
        chart.file = "immunisation/100100102.pdf";
        store.immunisationCharts.add(chart);
        store.files.put(chart.file, pdf(List.of(List.of("Immunisation chart - Rohan Verma (UHID 100100102)",
                "BCG, OPV-0, Hep B-1: at birth - given", "DTwP/DTaP-1, IPV-1, Hib-1: 6 weeks - given",
                "MMR-1: 9 months - given", "Typhoid conjugate: 9-12 months - given", "Tdap/Td: 10 years - due"))));
        Chart leelaChart = new Chart();
        leelaChart.uhid = "100300101";
        leelaChart.facilityId = 3;
        leelaChart.file = "immunisation/100300101.pdf";
        store.immunisationCharts.add(leelaChart);
        store.files.put(leelaChart.file, pdf(List.of(List.of("Immunisation chart - Leela Menon (UHID 100300101)",
                "Influenza: yearly - given", "Pneumococcal (PCV13): 60 years - given"))));

        DischargeSteps asha = new DischargeSteps();
        asha.uhid = "100100101";
        asha.fitForDischarge = true;
        asha.sentForBilling = true;
        store.dischargeSteps.put(asha.uhid, asha);
        DischargeSteps rohanStay = new DischargeSteps();
        rohanStay.uhid = "100100102";
        rohanStay.fitForDischarge = true;
        rohanStay.sentForBilling = true;
        rohanStay.pharmacyCleared = true;
        rohanStay.finalBillReady = true;
        rohanStay.summaryReady = true;
        rohanStay.billPaid = true;
        store.dischargeSteps.put(rohanStay.uhid, rohanStay);

        discharge(store, "100100201", 2, 501, 81001, "IP2601003", "Cardiac Ward", "C-12", today.minusDays(6), today.minusDays(2), 7001);
        discharge(store, "100100101", 2, 501, 81002, "IP2601007", "General Ward", "G-04", today.minusDays(10), today.minusDays(3), 0);
        discharge(store, "100300101", 3, 501, 82001, "IP2602011", "Medical Ward", "M-21", today.minusDays(5), today.minusDays(1), 7002);
        summary(store, 7001, "Vikram Rao", "100100201", "Unstable angina", "Coronary angiography; medical management",
                "Tab. Aspirin 75 mg once daily", "Review in the cardiology clinic after 7 days");
        summary(store, 7002, "Leela Menon", "100300101", "Community acquired pneumonia", "IV antibiotics for 5 days",
                "Tab. Amoxicillin-clavulanate 625 mg twice daily for 5 days", "Review after 10 days with a chest X-ray");

        checkUp(store, 601, 2, "Basic Health Check", "1499", List.of("Complete Blood Count", "Fasting Blood Sugar", "Lipid Profile", "Urine Routine"));
        checkUp(store, 602, 2, "Heart Check", "4999", List.of("ECG", "2D Echo", "Treadmill Test", "Lipid Profile"));
        checkUp(store, 603, 3, "Women's Wellness", "3499", List.of("Pap Smear", "Mammography", "Thyroid Profile", "Vitamin D"));
        checkUp(store, 604, 3, "Diabetes Check", "1999", List.of("HbA1c", "Fasting Blood Sugar", "Kidney Function Test"));
        checkUp(store, 605, 4, "Child Wellness", "999", List.of("Complete Blood Count", "Vitamin D", "Eye Check", "Dental Check"));
        store.checkUpDoctors.put(2, 501);
        store.checkUpDoctors.put(3, 503);
    }

    private static void reportType(Store store, int facilityId, int pkId, String name, String shortCode, boolean enableForIpd) {
        ReportType type = new ReportType();
        type.facilityId = facilityId;
        type.pkId = pkId;
        type.name = name;
        type.shortCode = shortCode;
        type.enableForIpd = enableForIpd;
        store.reportTypes.add(type);
    }

    private static Report report(Store store, String uhid, int facilityId, int labNo, String encounterNo, String source,
                                 LocalDate date, String serviceName) {
        Report report = new Report();
        report.uhid = uhid;
        report.facilityId = facilityId;
        report.labNo = labNo;
        report.encounterNo = encounterNo;
        report.encounterId = labNo + 30000;
        report.source = source;
        report.labType = "Pathology";
        report.date = date;
        report.invoiceNo = "INV-" + labNo;
        report.serviceName = serviceName;
        store.reports.add(report);
        return report;
    }

    /** A test whose result lines make its PDF (page 2 holds the signature); no lines: still pending. */
    private static void test(Store store, Report report, int sampleId, String serviceName, String... results) {
        Test test = new Test();
        test.sampleId = sampleId;
        test.serviceId = sampleId - 70000;
        test.serviceName = serviceName;
        if (results.length > 0) {
            test.file = "reports/" + report.labNo + "_" + sampleId + ".pdf";
            Store.Account owner = AuthHandlers.ownerOf(store, report.uhid);
            String name = owner.patients.stream().filter(p -> p.uhid.equals(report.uhid)).findFirst().orElseThrow().name;
            List<String> first = new ArrayList<>(List.of(store.hospitals.get(report.facilityId).name, serviceName + " report",
                    "Patient: " + name + "   UHID: " + report.uhid, "Lab no: " + report.labNo + "   Sample: " + sampleId
                            + "   Collected: " + report.date.format(SHOWN), ""));
            first.addAll(List.of(results));
            store.files.put(test.file, pdf(List.of(first, List.of("Verified by: Dr. Nisha Kulkarni, Pathologist", "End of report"))));
        }
        report.tests.add(test);
    }

    private static void discharge(Store store, String uhid, int facilityId, int doctorId, int encounterId, String encounterNo,
                                  String ward, String bed, LocalDate admitted, LocalDate discharged, int summaryId) {
        Discharge discharge = new Discharge();
        discharge.uhid = uhid;
        discharge.facilityId = facilityId;
        discharge.doctorId = doctorId;
        discharge.encounterId = encounterId;
        discharge.encounterNo = encounterNo;
        discharge.ward = ward;
        discharge.bed = bed;
        discharge.admitted = admitted;
        discharge.discharged = discharged;
        discharge.summaryId = summaryId;
        store.discharges.add(discharge);
    }

    private static void summary(Store store, int summaryId, String name, String uhid, String diagnosis, String course,
                                String medicines, String followUp) {
        store.files.put("discharge_summary/" + summaryId + ".html", ("<html><body><h2>Discharge summary</h2>"
                + "<p>Patient: " + name + " (UHID " + uhid + ")</p><p>Diagnosis: " + diagnosis + "</p><p>Course: " + course
                + "</p><p>Medicines: " + medicines + "</p><p>Follow-up: " + followUp + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void checkUp(Store store, int pkId, int facilityId, String title, String amount, List<String> tests) {
        CheckUp checkUp = new CheckUp();
        checkUp.pkId = pkId;
        checkUp.facilityId = facilityId;
        checkUp.title = title;
        checkUp.amount = amount;
        checkUp.icon = "phc_" + pkId + ".png";
        checkUp.tests = tests;
        store.checkUps.add(checkUp);
    }
}
