/*
 * Part of the stand-in for the hospital's server: everything it knows, seeded by Seed and
 * changed by the requests (accounts, OTPs, sessions, registrations, uploaded files).
 */
package hospitalserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final class Hospital {
        int facilityId;
        String name;
        List<Integer> userTypes;
        String address;
        String email;
        String emergencyNumber;
        String callCenterNumber;
        String homeSampleCollectionNumber;
    }

    static final class Documents {
        String terms;
        String privacyPolicy;
        String dpdp;
        String consent;
        String refundPolicy;
        String phcInstructions;
        String hospitalTourUrl;
    }

    static final class Patient {
        String uhid;
        String name;
        String age;
        boolean primary;
    }

    static final class Account {
        String mobile;
        String password;
        String fullName;
        String email;
        String profilePic = "";
        int gender;
        int maritalStatus;
        List<Patient> patients = new ArrayList<>();
        Integer doctorId;
    }

    static final class Doctor {
        int doctorId;
        String name;
        String designation;
        int specialisationId;
        String mobile;
        List<Integer> facilities;
    }

    /** An id and a name of the location lists; parent is the id one level up. */
    static final class Place {
        int id;
        String name;
        int parent;

        Place(int id, String name, int parent) {
            this.id = id;
            this.name = name;
            this.parent = parent;
        }
    }

    /** An OTP sent to a mobile for one purpose (the ActionFlag); OTPCode names it in later requests. */
    static final class Otp {
        String code;
        String mobile;
        String otp;
        String purpose;
        String fullName;
        boolean matched;
    }

    static final class Session {
        String token;
        String clientId;
        String mobile;
        String fullName;
        boolean guest;
    }

    static final class Upload {
        final String path;
        final String part;
        final String fileName;
        final byte[] data;
        final Map<String, String> fields;

        Upload(String path, String part, String fileName, byte[] data, Map<String, String> fields) {
            this.path = path;
            this.part = part;
            this.fileName = fileName;
            this.data = data;
            this.fields = fields;
        }
    }

    static final class Registration {
        String uhid;
        String name;
        String mobile;
        String email;
        String dateOfBirth;
        int facilityId;
        String zip;
    }

    final SecureRandom random = new SecureRandom();

    // settings
    String currentVersion;
    boolean otpRequired;
    String downloadPath;

    // seed data
    final Map<Integer, Hospital> hospitals = new LinkedHashMap<>();
    final Map<Integer, Documents> documents = new HashMap<>();
    final List<String[]> banners = new ArrayList<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Doctor> doctors = new ArrayList<>();
    final Map<Integer, String> specialisations = new LinkedHashMap<>();
    final List<Place> states = new ArrayList<>();
    final List<Place> cities = new ArrayList<>();
    final List<Place> areas = new ArrayList<>();
    final List<Place> zipCodes = new ArrayList<>();
    int nextUhid;

    // state built by the requests
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    String lastOtpSent;
    final Map<String, Session> sessions = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final List<Registration> registrations = new ArrayList<>();
    /** Files served at their path (documents, report PDFs, pages), keyed without the leading slash. */
    final Map<String, byte[]> files = new HashMap<>();

    // home (HomeHandlers)
    final List<HomeHandlers.Alert> alerts = new ArrayList<>();
    int nextPatientAlertId;
    final List<HomeHandlers.Event> events = new ArrayList<>();
    /** Promotions of the dashboard: facility id, file name, redirect path. */
    final List<String[]> promotions = new ArrayList<>();
    /** Mobiles of the accounts that answered the WhatsApp-updates pop-up, and of those that get WhatsApp notifications. */
    final java.util.Set<String> whatsAppPopupAnswered = new java.util.HashSet<>();
    final java.util.Set<String> whatsAppNotifications = new java.util.HashSet<>();
    final List<HomeHandlers.FeedbackCategory> feedbackCategories = new ArrayList<>();
    final List<HomeHandlers.Feedback> feedbacks = new ArrayList<>();
    final List<HomeHandlers.Question> questions = new ArrayList<>();

    // appointments (AppointmentHandlers)
    final List<AppointmentHandlers.Shift> shifts = new ArrayList<>();
    final Map<Integer, List<java.time.LocalDate>> leaves = new HashMap<>();
    final Map<Integer, String> profiles = new HashMap<>();
    final List<Integer> payAtCheckInFacilities = new ArrayList<>();
    final List<Integer> payLaterDoctors = new ArrayList<>();
    final List<String[]> cancelReasons = new ArrayList<>();
    final List<AppointmentHandlers.HospitalPatient> hospitalPatients = new ArrayList<>();
    final List<AppointmentHandlers.Appointment> appointments = new ArrayList<>();
    int nextAppointmentId;

    // payments (PaymentHandlers)
    final Map<Integer, PaymentHandlers.Gateway> gateways = new LinkedHashMap<>();
    final Map<Integer, String> advanceTypes = new LinkedHashMap<>();
    final List<PaymentHandlers.Coupon> coupons = new ArrayList<>();
    /** Loyalty membership and wallet movements, by the account's mobile number. */
    final Map<String, PaymentHandlers.Membership> memberships = new HashMap<>();
    final Map<String, List<PaymentHandlers.WalletEntry>> wallet = new HashMap<>();
    /** Hashes issued, by transaction id; payments reported, in order. */
    final Map<String, PaymentHandlers.Sequence> sequences = new HashMap<>();
    final List<PaymentHandlers.Payment> payments = new ArrayList<>();
    final List<PaymentHandlers.PackageAppointment> packageAppointments = new ArrayList<>();
    int lastPaymentId;

    // reports (ReportHandlers)
    final List<ReportHandlers.ReportType> reportTypes = new ArrayList<>();
    final List<ReportHandlers.Report> reports = new ArrayList<>();
    final List<ReportHandlers.Chart> immunisationCharts = new ArrayList<>();
    /** The discharge steps of the stays in wards, by UHID. */
    final Map<String, ReportHandlers.DischargeSteps> dischargeSteps = new HashMap<>();
    final List<ReportHandlers.Discharge> discharges = new ArrayList<>();
    final List<ReportHandlers.CheckUp> checkUps = new ArrayList<>();
    /** The doctor who takes check-up bookings, by facility. */
    final Map<Integer, Integer> checkUpDoctors = new HashMap<>();
    final Map<String, String> patientGenders = new HashMap<>();

    // doctor (DoctorHandlers)
    /** The doctors' and special employees' own data, by DoctorId. */
    final Map<Integer, DoctorHandlers.Staff> staff = new LinkedHashMap<>();
    /** Alerts to doctors (appointments, teleconsultations, referrals), with read and acknowledged state. */
    final List<DoctorHandlers.Alert> doctorAlerts = new ArrayList<>();
    int nextAlertId;

    // doctor appointments (DoctorAppointmentHandlers)
    final List<DoctorAppointmentHandlers.Appointment> doctorAppointments = new ArrayList<>();
    /** Reasons a teleconsultation is closed with, by id. */
    final Map<Integer, String> closeReasons = new LinkedHashMap<>();
    /** The teleconsultation each TELEDAP or DRA alert opens: AlertId to AppointmentId. */
    final Map<Integer, Integer> teleAlerts = new HashMap<>();

    // in-patients (InpatientHandlers)
    final Map<Integer, String> doctorCategories = new LinkedHashMap<>();
    final List<InpatientHandlers.Admission> admissions = new ArrayList<>();
    final Map<Integer, InpatientHandlers.Summary> summaries = new HashMap<>();
    final List<InpatientHandlers.PatientDocument> patientDocuments = new ArrayList<>();

    // referrals (ReferralHandlers)
    /** Groups of doctors by DoctorId; a doctor refers in the name of any of the group. */
    final List<List<Integer>> doctorGroups = new ArrayList<>();
    final List<ReferralHandlers.Referral> referrals = new ArrayList<>();
    int nextReferralId;
    /** Admission booking types {id, name, value} and surgeries {service id, specialisation, booking type, name}. */
    final List<String[]> bookingTypes = new ArrayList<>();
    final List<String[]> surgeries = new ArrayList<>();
    final List<ReferralHandlers.Advice> admissionAdvice = new ArrayList<>();
    int nextAdviceId;
    /** Procedure and diagnostics services that may be advised, by service id. */
    final Map<Integer, String> procedureMaster = new LinkedHashMap<>();
    final Map<Integer, String> radiologyMaster = new LinkedHashMap<>();
    /** The appointments that special employees track. */
    final List<ReferralHandlers.Tracked> trackedAppointments = new ArrayList<>();
    Store() {
        Seed.load(this);
    }

    String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    String randomToken(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    Place place(List<Place> places, int id) {
        for (Place place : places) {
            if (place.id == id) {
                return place;
            }
        }
        return null;
    }
}
