package com.lorvivio.qrgmitr.utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Values shared between screens for the life of the process, and the app's fixed request values.
 */
public final class AppConstants {

    /** The check-up booking's "AppointmentTypeID"; PhcDoctorTimingsApi asks its timings with 2 too. */
    public static final int APPOINTMENT_TYPE_ID = 2;
    /** The check-up booking's "AgreeWithTerms"; it goes out only after the terms are accepted. */
    public static final boolean AGREE_WITH_TERMS = true;
    public static final int APP_CODE = 1;
    public static final int DEFAULT_VALUE = 0;
    public static final int EMPLOYEETYPE_LAB = 1;

    /** Intent extra key of the patient's UHID. */
    public static final String UHID = "uhid";

    // Document links, set from the last documents reply.
    public static String termsAndConditionsUrl;
    public static String consentUrl;
    public static String refundPolicyUrl;
    public static String privacyPolicyUrl;
    public static String privacyPolicyFileUrl;
    public static String phcInstructionsUrl;
    public static String dpdpDocumentUrl;
    public static String hospitalTourUrl;
    public static boolean virtualTourEnabled;

    /** Files picked on the current screen; UploadService uploads them through AppointmentUploadApi. */
    public static ArrayList<File> attachedFiles = new ArrayList<>();

    /** Booking work flow; 4 selects the terms check and the online wording. */
    public static int bookingMode;
    /** Appointment type chosen on the booking screen; its slots and the booking are asked for it. */
    public static int selectedAppointmentType;
    /** Row of the tracked-patient list last acted on; the list scrolls back to it after a reload. */
    public static int selectedPosition;

    public static boolean isMainLaunched;
    public static boolean isFromNotification;
    /** Sent as "AgreeWithTerms" with the booking. */
    public static boolean isTermsAccepted;
    /** True until the dashboard has shown its promotions in this run of the app. */
    public static boolean isTimerElapsed = true;
    public static boolean reloadDashboard;
    public static boolean showLoginScreen;
    public static boolean otpLoginEnabled;

    /** The current payment's transaction id. */
    public static String transactionId;
    /** The tracked-patient search; "" until a search is made. */
    public static String selectedItem = "";
    public static String currentScreen;
    public static String currentTag;
}
