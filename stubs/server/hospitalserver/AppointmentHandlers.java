/*
 * Part of the stand-in for the hospital's server: the patient's appointments: specialities, doctors, schedules, slots, bookings, cancellations.
 * Each doctor works shifts at his facilities on given weekdays; a day's free slots are the shift's
 * slots less those booked (and, today, those already past), none on a doctor's leave day. Dates of
 * the seed are counted from the day the server starts, so they hold on any date.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AppointmentHandlers {
    private AppointmentHandlers() {
    }

    /** A doctor's shift at a facility on the given weekdays (1 = Monday ... 7 = Sunday). */
    static final class Shift {
        int doctorId;
        int facilityId;
        List<Integer> weekdays;
        LocalTime from;
        LocalTime to;
        int interval;
        int fee;
    }

    /** A booked appointment. Paid is set by the payment; a pay-later one is confirmed unpaid. */
    static final class Appointment {
        int appointmentId;
        String transactionId;
        String bookedBy;
        String uhid;
        String patientName;
        String email;
        String phone;
        int doctorId;
        int facilityId;
        int typeId;
        LocalDate date;
        String timeSlot;
        int timeSlotId;
        String interval;
        String rescheduleTimeSlot;
        String productInfo;
        boolean payLater;
        boolean paid;
        boolean cancelled;
        String cancelReason = "";
        String cancelRemark = "";
        LocalDateTime bookedOn;
    }

    /** A patient of the hospital that getuhidinfo finds by UHID. */
    static final class HospitalPatient {
        String uhid;
        String name;
        String age;
        String gender;
        String mobile;
        String email;
        int facilityId;
    }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    /** Appointment types: 2 a visit to the hospital, 1 a teleconsultation (with a later reschedule slot and a consent). */
    static final int IN_PERSON = 2;
    static final int TELECONSULTATION = 1;
    /** How far ahead a slot may be booked. */
    static final int BOOKING_DAYS = 60;

    static void register(HospitalServer server) {
        server.on("GetSpecialisationByHospitalID", AppointmentHandlers::specialisations);
        server.on("getdoctorprofile", AppointmentHandlers::doctorProfile);
        server.on("getappointmenttypes", AppointmentHandlers::appointmentTypes);
        server.on("getdoctorstimings", AppointmentHandlers::doctorTimings);
        server.on("getdoctoravailableslotsbymonth", AppointmentHandlers::slotsByMonth);
        server.on("GetDoctorsListBySpecialityID", AppointmentHandlers::suggestedDoctors);
        server.on("getcallcenternumber", AppointmentHandlers::callCenterNumber);
        server.on("getuhidinfo", AppointmentHandlers::uhidInfo);
        server.on("optionalpaymentdoctorandfacility", AppointmentHandlers::optionalPayment);
        server.on("takeappointment", AppointmentHandlers::takeAppointment);
        server.on("getdoctorfees", AppointmentHandlers::doctorFees);
        server.on("getappointmenthistory", AppointmentHandlers::history);
        server.on("getappointmentdetail", AppointmentHandlers::detail);
        server.on("getappcancelreason", AppointmentHandlers::cancelReasons);
        server.on("cancelappointment", AppointmentHandlers::cancel);
        server.on("checkappointmentslot", AppointmentHandlers::checkSlot);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        Store.Doctor farah = new Store.Doctor();
        farah.doctorId = 504;
        farah.name = "Dr. Farah Khan";
        farah.designation = "Consultant";
        farah.specialisationId = 1;
        farah.mobile = "9900077788";
        farah.facilities = List.of(2, 3);
        store.doctors.add(farah);

        List<Integer> everyDay = List.of(1, 2, 3, 4, 5, 6, 7);
        shift(store, 501, 2, everyDay, "09:00", "12:00", 15, 800);
        shift(store, 501, 3, everyDay, "14:00", "17:00", 15, 900);
        shift(store, 502, 2, everyDay, "10:00", "13:00", 20, 700);
        shift(store, 502, 4, everyDay, "09:00", "11:00", 20, 600);
        shift(store, 503, 3, everyDay, "11:00", "14:00", 15, 750);
        shift(store, 504, 2, everyDay, "15:00", "18:00", 15, 800);
        shift(store, 504, 3, everyDay, "09:00", "11:00", 15, 850);
        LocalDate today = LocalDate.now();
        // Dr. Meera Iyer is away tomorrow: her colleagues of the speciality are suggested.
        store.leaves.put(501, List.of(today.plusDays(1)));
        store.profiles.put(501, "<p>Dr. Meera Iyer is a cardiologist with 18 years of practice in heart failure and preventive cardiology.</p>");
        store.profiles.put(502, "<p>Dr. Arjun Shah looks after children from birth to adolescence, with a special interest in asthma.</p>");
        store.profiles.put(503, "<p>Dr. Kavya Nair treats sports injuries and replaces joints.</p>");
        store.profiles.put(504, "<p>Dr. Farah Khan is a cardiologist who treats heart rhythm disorders.</p>");
        // Facility 4 takes the payment at check-in; Dr. Meera Iyer lets her patients pay later.
        store.payAtCheckInFacilities.add(4);
        store.payLaterDoctors.add(501);
        store.cancelReasons.add(new String[]{"1", "Not feeling well enough to travel"});
        store.cancelReasons.add(new String[]{"2", "Booked by mistake"});
        store.cancelReasons.add(new String[]{"3", "Another commitment at that time"});
        store.cancelReasons.add(new String[]{"4", "Other"});

        HospitalPatient neha = new HospitalPatient();
        neha.uhid = "200300401";
        neha.name = "Neha Kapoor";
        neha.age = "29";
        neha.gender = "F";
        neha.mobile = "9123400011";
        neha.email = "neha.kapoor@mail.example";
        neha.facilityId = 2;
        store.hospitalPatients.add(neha);

        store.nextAppointmentId = 7001;
        // Asha's appointments: a teleconsultation now, a paid visit in three days, one to pay later, a teleconsultation in two days.
        LocalTime now = LocalTime.now();
        LocalTime slot = LocalTime.of(now.getHour(), now.getMinute() / 15 * 15);
        Appointment tele = appointment(store, "9876543210", "100100101", "Asha Verma", 502, 2, TELECONSULTATION, today, slot.format(TIME));
        tele.paid = true;
        Appointment visit = appointment(store, "9876543210", "100100101", "Asha Verma", 504, 3, IN_PERSON, today.plusDays(3), "09:30");
        visit.paid = true;
        // an appointment's alert names it by its AlertId, which the alert list opens
        HomeHandlers.alert(store, "9876543210", "AP", "Appointment booked",
                "Your visit to Dr. Farah Khan is booked.", 4, true).alertId = visit.appointmentId;
        Appointment later = appointment(store, "9876543210", "100100102", "Rohan Verma", 501, 2, IN_PERSON, today.plusDays(4), "10:00");
        later.payLater = true;
        Appointment teleLater = appointment(store, "9876543210", "100100102", "Rohan Verma", 504, 2, TELECONSULTATION, today.plusDays(2), "15:00");
        teleLater.paid = true;
    }

    private static void shift(Store store, int doctorId, int facilityId, List<Integer> weekdays, String from, String to,
                              int interval, int fee) {
        Shift shift = new Shift();
        shift.doctorId = doctorId;
        shift.facilityId = facilityId;
        shift.weekdays = weekdays;
        shift.from = LocalTime.parse(from);
        shift.to = LocalTime.parse(to);
        shift.interval = interval;
        shift.fee = fee;
        store.shifts.add(shift);
    }

    private static Appointment appointment(Store store, String bookedBy, String uhid, String name, int doctorId, int facilityId,
                                           int typeId, LocalDate date, String timeSlot) {
        Appointment appointment = new Appointment();
        appointment.appointmentId = store.nextAppointmentId++;
        appointment.transactionId = "TXN" + appointment.appointmentId;
        appointment.bookedBy = bookedBy;
        appointment.uhid = uhid;
        appointment.patientName = name;
        Store.Account account = store.accounts.get(bookedBy);
        appointment.email = account != null ? account.email : "";
        appointment.phone = bookedBy;
        appointment.doctorId = doctorId;
        appointment.facilityId = facilityId;
        appointment.typeId = typeId;
        appointment.date = date;
        appointment.timeSlot = timeSlot;
        Shift shift = shift(store, doctorId, facilityId);
        appointment.interval = shift != null ? String.valueOf(shift.interval) : "15";
        appointment.timeSlotId = shift != null ? slotId(shift, LocalTime.parse(timeSlot)) : 0;
        appointment.rescheduleTimeSlot = "";
        appointment.productInfo = "Appointment";
        appointment.bookedOn = LocalDateTime.now();
        store.appointments.add(appointment);
        return appointment;
    }

    // ---- the pieces the replies share

    private static Store.Account account(Request request) {
        Store.Session session = request.session();
        return session == null || session.guest ? null : request.store.accounts.get(session.mobile);
    }

    /** A doctor's session: the doctor's own handlers answer it. */
    private static boolean doctorSession(Request request) {
        Store.Account account = account(request);
        return account != null && account.doctorId != null;
    }

    private static Store.Doctor doctor(Store store, int doctorId) {
        for (Store.Doctor doctor : store.doctors) {
            if (doctor.doctorId == doctorId) {
                return doctor;
            }
        }
        return null;
    }

    static Shift shift(Store store, int doctorId, int facilityId) {
        for (Shift shift : store.shifts) {
            if (shift.doctorId == doctorId && shift.facilityId == facilityId) {
                return shift;
            }
        }
        return null;
    }

    private static int slotId(Shift shift, LocalTime time) {
        return shift.facilityId * 100000 + shift.doctorId * 100 + (int) (java.time.Duration.between(shift.from, time).toMinutes() / shift.interval);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().length() > 10 ? text.trim().substring(0, 10) : text.trim(), DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean onLeave(Store store, int doctorId, LocalDate date) {
        return store.leaves.getOrDefault(doctorId, List.of()).contains(date);
    }

    private static boolean booked(Store store, int doctorId, LocalDate date, String time, int exceptId) {
        for (Appointment appointment : store.appointments) {
            if (!appointment.cancelled && appointment.appointmentId != exceptId && appointment.doctorId == doctorId
                    && appointment.date.equals(date) && appointment.timeSlot.equals(time)) {
                return true;
            }
        }
        return false;
    }

    /** The shift's free slots on the date: none out of the booking window, on leave or off the weekday. */
    static List<LocalTime> freeSlots(Store store, Shift shift, LocalDate date) {
        List<LocalTime> free = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if (shift == null || date == null || date.isBefore(today) || date.isAfter(today.plusDays(BOOKING_DAYS))
                || onLeave(store, shift.doctorId, date) || !shift.weekdays.contains(date.getDayOfWeek().getValue())) {
            return free;
        }
        for (LocalTime time = shift.from; time.isBefore(shift.to); time = time.plusMinutes(shift.interval)) {
            if (date.equals(today) && !time.isAfter(LocalTime.now())) {
                continue;
            }
            if (!booked(store, shift.doctorId, date, time.format(TIME), 0)) {
                free.add(time);
            }
        }
        return free;
    }

    private static String dayCode(int weekday) {
        return DayOfWeek.of(weekday).getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(Locale.ROOT);
    }

    private static String specialisation(Store store, int id) {
        return store.specialisations.getOrDefault(id, "");
    }

    private static JsonObject doctorItem(Store store, Store.Doctor doctor, int facilityId) {
        JsonObject item = new JsonObject();
        item.addProperty("DoctorId", doctor.doctorId);
        item.addProperty("DoctorName", doctor.name);
        item.addProperty("Designation", doctor.designation);
        item.addProperty("DoctorPic", "doctor_" + doctor.doctorId + ".png");
        item.addProperty("SpecialisationId", doctor.specialisationId);
        item.addProperty("SpecialisationName", specialisation(store, doctor.specialisationId));
        item.addProperty("MobileNumber", doctor.mobile);
        item.addProperty("IsPaymentOptionalForAppointment", store.payLaterDoctors.contains(doctor.doctorId));
        item.addProperty("IsApptPayOptFacility", store.payAtCheckInFacilities.contains(facilityId));
        return item;
    }

    private static JsonObject data(Request request, JsonObject item) {
        JsonArray data = new JsonArray();
        data.add(item);
        return request.ok(data);
    }

    // ---- specialities and doctors

    /** SpecializationPojo: the hospital's specialities, each with its doctors working there. */
    private static JsonObject specialisations(Request request) {
        if (doctorSession(request)) {
            return null;
        }
        int hospitalId = request.integer("HospitalId", 0);
        if (!request.store.hospitals.containsKey(hospitalId)) {
            return request.fail("No hospital was found.");
        }
        JsonArray data = new JsonArray();
        for (java.util.Map.Entry<Integer, String> entry : request.store.specialisations.entrySet()) {
            JsonArray doctors = new JsonArray();
            for (Store.Doctor doctor : request.store.doctors) {
                if (doctor.specialisationId == entry.getKey() && doctor.facilities.contains(hospitalId)) {
                    doctors.add(doctorItem(request.store, doctor, hospitalId));
                }
            }
            if (doctors.size() > 0) {
                JsonObject speciality = new JsonObject();
                speciality.addProperty("SpecialisationId", entry.getKey());
                speciality.addProperty("SpecialisationName", entry.getValue());
                speciality.addProperty("SpecialisationUrl", "");
                speciality.add("DoctorList", doctors);
                data.add(speciality);
            }
        }
        return request.ok(data);
    }

    /** DoctorProfilePojo: the doctor's profile and, per facility, the weekly shifts (patient and guest sessions). */
    private static JsonObject doctorProfile(Request request) {
        if (doctorSession(request)) {
            return null;
        }
        Store.Doctor doctor = doctor(request.store, request.integer("DoctorId", 0));
        if (doctor == null) {
            return request.fail("No doctor was found.");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("DoctorId", doctor.doctorId);
        profile.addProperty("DoctorName", doctor.name);
        profile.addProperty("Designation", doctor.designation);
        profile.addProperty("ProfileData", request.store.profiles.getOrDefault(doctor.doctorId, ""));
        profile.addProperty("Pic", "");
        profile.addProperty("SpecialisationName", specialisation(request.store, doctor.specialisationId));
        profile.addProperty("SpecialisationId", doctor.specialisationId);
        int count = 0;
        java.util.Set<String> patients = new java.util.HashSet<>();
        for (Appointment appointment : request.store.appointments) {
            if (appointment.doctorId == doctor.doctorId && !appointment.cancelled) {
                count++;
                patients.add(appointment.uhid);
            }
        }
        profile.addProperty("AppointmentCount", count);
        profile.addProperty("PatientCount", patients.size());
        JsonArray facilities = new JsonArray();
        for (int facilityId : doctor.facilities) {
            Shift shift = shift(request.store, doctor.doctorId, facilityId);
            Store.Hospital hospital = request.store.hospitals.get(facilityId);
            if (shift == null || hospital == null) {
                continue;
            }
            JsonArray schedule = new JsonArray();
            for (int weekday : shift.weekdays) {
                JsonObject day = new JsonObject();
                day.addProperty("Day", dayCode(weekday));
                day.addProperty("ShiftFrom", shift.from.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                day.addProperty("ShiftTo", shift.to.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                day.addProperty("DateFrom", LocalDate.now().format(DATE));
                day.addProperty("DateTo", LocalDate.now().plusDays(BOOKING_DAYS).format(DATE));
                day.addProperty("FacilityId", facilityId);
                schedule.add(day);
            }
            JsonObject facility = new JsonObject();
            facility.addProperty("HospitalId", facilityId);
            facility.addProperty("HospitalName", hospital.name);
            facility.add("Schedule", schedule);
            facilities.add(facility);
        }
        profile.add("Facilities", facilities);
        return data(request, profile);
    }

    // ---- types, timings and slots

    /** ResponsePojo of HospitalItem: the appointment types the facility offers. */
    private static JsonObject appointmentTypes(Request request) {
        int facilityId = request.integer("FacilityId", 0);
        if (!request.store.hospitals.containsKey(facilityId)) {
            return request.fail("No hospital was found.");
        }
        JsonArray data = new JsonArray();
        data.add(type(IN_PERSON, "Visit to Hospital"));
        if (!request.store.payAtCheckInFacilities.contains(facilityId)) {
            data.add(type(TELECONSULTATION, "Teleconsultation"));
        }
        return request.ok(data);
    }

    private static JsonObject type(int id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("TypeId", id);
        item.addProperty("TypeName", name);
        return item;
    }

    /**
     * DoctorTimingsPojo: the free slots of the doctor at the facility on the Date, the last date
     * that may be booked and the weekly shifts. Any AppointmentTypeID is answered; a
     * teleconsultation also offers the same free slots as the later reschedule slot.
     */
    private static JsonObject doctorTimings(Request request) {
        int doctorId = request.integer("DoctorId", 0);
        int facilityId = request.integer("FacilityId", 0);
        Shift shift = shift(request.store, doctorId, facilityId);
        if (doctor(request.store, doctorId) == null) {
            return request.fail("No doctor was found.");
        }
        LocalDate date = date(request.string("Date"));
        if (date == null) {
            return request.fail("Please choose a valid date.");
        }
        JsonArray timings = new JsonArray();
        for (LocalTime time : freeSlots(request.store, shift, date)) {
            JsonObject timing = new JsonObject();
            timing.addProperty("TimeSlot", time.format(TIME));
            timing.addProperty("SlotId", slotId(shift, time));
            timing.addProperty("Interval", String.valueOf(shift.interval));
            timings.add(timing);
        }
        JsonArray weekly = new JsonArray();
        if (shift != null) {
            for (int weekday : shift.weekdays) {
                JsonObject day = new JsonObject();
                day.addProperty("Day", dayCode(weekday));
                day.addProperty("Schedule", shift.from.format(TIME) + " - " + shift.to.format(TIME));
                weekly.add(day);
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("DateLimit", LocalDate.now().plusDays(BOOKING_DAYS).format(DATE));
        item.add("Timings", timings);
        item.add("WeeklySchedule", weekly);
        item.add("ReScheduleTimings", request.integer("AppointmentTypeID", 0) == TELECONSULTATION ? timings : new JsonArray());
        return data(request, item);
    }

    /** CalendarDataModel: the days of the month on which the doctor has a free slot. */
    private static JsonObject slotsByMonth(Request request) {
        Shift shift = shift(request.store, request.integer("DoctorID", 0), request.integer("FacilityId", 0));
        int year = request.integer("Year", 0);
        int month = request.integer("Month", 0);
        if (month < 1 || month > 12 || year < 2000) {
            return request.fail("Please choose a valid month.");
        }
        JsonArray data = new JsonArray();
        LocalDate first = LocalDate.of(year, month, 1);
        for (LocalDate day = first; day.getMonthValue() == month; day = day.plusDays(1)) {
            if (!freeSlots(request.store, shift, day).isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("Day", day.getDayOfMonth());
                item.addProperty("month", month);
                item.addProperty("Year", year);
                data.add(item);
            }
        }
        return request.ok(data);
    }

    /** SuggestedDoctorPojo: other doctors of the speciality at the hospital with a free slot on the Date. */
    private static JsonObject suggestedDoctors(Request request) {
        if (doctorSession(request)) {
            return null;
        }
        int hospitalId = request.integer("HospitalId", 0);
        int doctorId = request.integer("DoctorId", 0);
        int specialisationId = request.integer("SpecialisationId", 0);
        LocalDate date = date(request.string("Date"));
        JsonArray data = new JsonArray();
        for (Store.Doctor doctor : request.store.doctors) {
            if (doctor.doctorId != doctorId && doctor.specialisationId == specialisationId
                    && !freeSlots(request.store, shift(request.store, doctor.doctorId, hospitalId), date).isEmpty()) {
                data.add(doctorItem(request.store, doctor, hospitalId));
            }
        }
        return request.ok(data);
    }

    /** MakeACallDataModel: the hospital's call-centre number. */
    private static JsonObject callCenterNumber(Request request) {
        Store.Hospital hospital = request.store.hospitals.get(request.integer("HospitalId", 0));
        if (hospital == null) {
            return request.fail("No hospital was found.");
        }
        JsonObject item = new JsonObject();
        item.addProperty("CallCenterNumber", hospital.callCenterNumber);
        JsonObject reply = data(request, item);
        // this reply's model names the client id in lower case
        reply.add("clientId", reply.get("ClientId"));
        return reply;
    }

    // ---- the patient and the booking

    /** UhidDetailPojo: the patient with the UHID, from the accounts, the registrations or the hospital's records. */
    private static JsonObject uhidInfo(Request request) {
        if (doctorSession(request)) {
            return null;
        }
        String uhid = request.string("UHID");
        JsonObject item = new JsonObject();
        item.addProperty("UHID", uhid);
        for (Store.Account account : request.store.accounts.values()) {
            for (Store.Patient patient : account.patients) {
                if (patient.uhid.equalsIgnoreCase(uhid)) {
                    item.addProperty("Name", patient.name);
                    item.addProperty("Age", patient.age);
                    item.addProperty("Gender", "");
                    item.addProperty("MobileNumber", account.mobile);
                    item.addProperty("EmailId", account.email);
                    item.addProperty("HospitalId", "");
                    return data(request, item);
                }
            }
        }
        for (Store.Registration registration : request.store.registrations) {
            if (uhid.equalsIgnoreCase(registration.uhid)) {
                item.addProperty("Name", registration.name);
                item.addProperty("Age", "");
                item.addProperty("Gender", "");
                item.addProperty("MobileNumber", registration.mobile);
                item.addProperty("EmailId", registration.email);
                item.addProperty("HospitalId", String.valueOf(registration.facilityId));
                return data(request, item);
            }
        }
        for (HospitalPatient patient : request.store.hospitalPatients) {
            if (patient.uhid.equalsIgnoreCase(uhid)) {
                item.addProperty("Name", patient.name);
                item.addProperty("Age", patient.age);
                item.addProperty("Gender", patient.gender);
                item.addProperty("MobileNumber", patient.mobile);
                item.addProperty("EmailId", patient.email);
                item.addProperty("HospitalId", String.valueOf(patient.facilityId));
                return data(request, item);
            }
        }
        return request.ok();
    }

    /** OptionalPaymentDocterModel: whether the facility takes the payment at check-in, and whether the doctor lets pay later. */
    private static JsonObject optionalPayment(Request request) {
        JsonObject item = new JsonObject();
        item.addProperty("IsApptPayOptFacility", request.store.payAtCheckInFacilities.contains(request.integer("FacilityId", 0)));
        item.addProperty("IsPaymentOptionalForAppointment", request.store.payLaterDoctors.contains(request.integer("DoctorId", 0)));
        JsonObject reply = data(request, item);
        reply.add("clientId", reply.get("ClientId"));
        return reply;
    }

    /**
     * TakeAppointmentPojo: books the slot if it is still free. IsPayLaterAppointment books it
     * confirmed, to be paid later or at check-in; otherwise it waits for the payment. An
     * AppointmentId names an unpaid booking of the patient taken again (its own slot stays its).
     */
    private static JsonObject takeAppointment(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        int doctorId = request.integer("DoctorId", 0);
        int facilityId = request.integer("FacilityId", 0);
        Shift shift = shift(request.store, doctorId, facilityId);
        LocalDate date = date(request.string("AppointmentDate"));
        String time = request.string("TimeSlot");
        String uhid = request.string("UHID");
        if (shift == null || date == null) {
            return request.fail("The doctor does not see patients at this hospital on that day.");
        }
        if (uhid.isEmpty()) {
            return request.fail("Please enter the patient's UHID.");
        }
        Appointment existing = null;
        for (Appointment appointment : request.store.appointments) {
            if (String.valueOf(appointment.appointmentId).equals(request.string("AppointmentId")) && !appointment.cancelled
                    && !appointment.paid && account.mobile.equals(appointment.bookedBy)) {
                existing = appointment;
            }
        }
        LocalTime slot;
        try {
            slot = LocalTime.parse(time, TIME);
        } catch (RuntimeException e) {
            return request.fail("Please choose a time slot.");
        }
        boolean ownSlot = existing != null && existing.date.equals(date) && existing.timeSlot.equals(time);
        if (!ownSlot && !freeSlots(request.store, shift, date).contains(slot)) {
            return request.fail("This time slot is no longer available. Please choose another one.");
        }
        Appointment appointment = existing != null ? existing : new Appointment();
        if (existing == null) {
            appointment.appointmentId = request.store.nextAppointmentId++;
            appointment.transactionId = "TXN" + appointment.appointmentId;
            appointment.bookedOn = LocalDateTime.now();
            request.store.appointments.add(appointment);
        }
        appointment.bookedBy = account.mobile;
        appointment.uhid = uhid;
        appointment.patientName = request.string("FirstName");
        appointment.email = request.string("Email");
        appointment.phone = request.string(" Phone ").isEmpty() ? request.string("Phone") : request.string(" Phone ");
        appointment.doctorId = doctorId;
        appointment.facilityId = facilityId;
        appointment.typeId = request.integer("AppointmentTypeID", IN_PERSON);
        appointment.date = date;
        appointment.timeSlot = time;
        appointment.timeSlotId = slotId(shift, slot);
        appointment.interval = String.valueOf(shift.interval);
        String reschedule = request.string("RescheduleTimeSlot");
        appointment.rescheduleTimeSlot = reschedule.equals("00:00") ? "" : reschedule;
        appointment.productInfo = request.string("ProductInfo");
        appointment.payLater = request.string("IsPayLaterAppointment").equalsIgnoreCase("true");
        JsonObject item = new JsonObject();
        item.addProperty("AppointmentId", appointment.appointmentId);
        item.addProperty("IsNavigatetoPayNow", !appointment.payLater);
        JsonObject reply = data(request, item);
        reply.addProperty("FriendlyMessage", "Your appointment has been booked.");
        return reply;
    }

    /** GetDoctorFeesPojo: the consultation fee of the doctor at the facility, or the check-up package's price. */
    private static JsonObject doctorFees(Request request) {
        int doctorId = request.integer("DoctorId", 0);
        Shift shift = shift(request.store, doctorId, request.integer("FacilityId", 0));
        Store.Doctor doctor = doctor(request.store, doctorId);
        if (shift == null || doctor == null) {
            return request.fail("No fee was found for this doctor at this hospital.");
        }
        if (request.string("UHID").isEmpty()) {
            return request.fail("Please enter the patient's UHID.");
        }
        // A check-up package named by ServiceId is charged as the package; otherwise the consultation.
        ReportHandlers.CheckUp checkUp = request.store.checkUps.stream()
                .filter(c -> c.pkId == request.integer("ServiceId", 0)).findFirst().orElse(null);
        int amount = checkUp != null ? Integer.parseInt(checkUp.amount) : shift.fee;
        JsonObject fee = new JsonObject();
        fee.addProperty("ServiceId", checkUp != null ? checkUp.pkId : 9000 + doctorId);
        fee.addProperty("UnderPackage", 0);
        fee.addProperty("PackageId", request.integer("ServiceId", 0));
        fee.addProperty("DoctorID", doctorId);
        fee.addProperty("DoctorRequired", true);
        fee.addProperty("DepartmentId", doctor.specialisationId);
        fee.addProperty("ServiceType", checkUp != null ? "PHC" : "Consultation");
        fee.addProperty("ServiceName", checkUp != null ? checkUp.title : "Consultation - " + doctor.name);
        fee.addProperty("Units", 1);
        fee.addProperty("ServiceAmount", amount);
        fee.addProperty("ServiceDiscountPercentage", 0);
        fee.addProperty("ServiceDiscountAmount", 0);
        fee.addProperty("AmountPayableByPatient", amount);
        fee.addProperty("PayorNPayable", 0);
        fee.addProperty("AmountPayableByPayer", 0);
        fee.addProperty("IsPackageMain", checkUp != null);
        fee.addProperty("IsPackageService", false);
        fee.addProperty("MainSurgeryId", 0);
        fee.addProperty("IsSurgeryMain", false);
        fee.addProperty("IsSurgeryService", false);
        fee.addProperty("IsCoPayOnNet", 0);
        fee.addProperty("stat", 0);
        fee.addProperty("RoundofAmount", amount);
        fee.addProperty("chvServiceInstructions", "Please reach the hospital 15 minutes before your slot.");
        fee.addProperty("isNonDiscService", false);
        return data(request, fee);
    }

    // ---- my appointments

    private static boolean mine(Store.Account account, Appointment appointment) {
        if (account.mobile.equals(appointment.bookedBy)) {
            return true;
        }
        for (Store.Patient patient : account.patients) {
            if (patient.uhid.equals(appointment.uhid)) {
                return true;
            }
        }
        return false;
    }

    /** The URLs of the files uploaded to the appointment by the patient or by a doctor, served from uploads/<id>/<name>. */
    private static List<String> documents(Request request, Appointment appointment, boolean doctors) {
        List<String> documents = new ArrayList<>();
        for (Store.Upload upload : request.store.uploads) {
            if (upload.path.endsWith("uploadFileAttachment") && "1".equals(upload.fields.get("isdoctor")) == doctors
                    && String.valueOf(appointment.appointmentId).equals(upload.fields.get("appointmentId"))) {
                String path = "uploads/" + appointment.appointmentId + "/" + upload.fileName;
                request.store.files.put(path, upload.data);
                documents.add(request.server.url() + path);
            }
        }
        return documents;
    }

    private static boolean past(Appointment appointment) {
        return LocalDateTime.of(appointment.date, LocalTime.parse(appointment.timeSlot, TIME)).plusMinutes(60).isBefore(LocalDateTime.now());
    }

    private static String status(Appointment appointment) {
        if (appointment.cancelled) {
            return "Cancelled";
        }
        if (past(appointment)) {
            return "Closed";
        }
        if (appointment.paid || appointment.payLater) {
            return "Confirmed";
        }
        return "Payment Pending";
    }

    private static String statusColor(Appointment appointment) {
        switch (status(appointment)) {
            case "Cancelled":
                return "#d32f2f";
            case "Payment Pending":
                return "#f57c00";
            default:
                return "#2e7d32";
        }
    }

    private static boolean payAtCheckIn(Store store, Appointment appointment) {
        return store.payAtCheckInFacilities.contains(appointment.facilityId);
    }

    private static String typeName(int typeId) {
        return typeId == TELECONSULTATION ? "Teleconsultation" : "Visit to Hospital";
    }

    private static String appointmentOn(Appointment appointment) {
        return appointment.date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)) + " "
                + LocalTime.parse(appointment.timeSlot, TIME).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
    }

    /** AppointmentHistoryPojo: the appointments of the account's patients and those it booked, the latest first. */
    private static JsonObject history(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        List<Appointment> list = new ArrayList<>();
        for (Appointment appointment : request.store.appointments) {
            if (mine(account, appointment)) {
                list.add(appointment);
            }
        }
        list.sort((a, b) -> b.date.compareTo(a.date) != 0 ? b.date.compareTo(a.date) : b.timeSlot.compareTo(a.timeSlot));
        JsonArray data = new JsonArray();
        for (Appointment appointment : list) {
            Store.Doctor doctor = doctor(request.store, appointment.doctorId);
            Store.Hospital hospital = request.store.hospitals.get(appointment.facilityId);
            boolean unpaid = !appointment.paid && !appointment.cancelled;
            boolean open = !appointment.cancelled && !past(appointment);
            JsonObject item = new JsonObject();
            item.addProperty("AppointmentId", appointment.appointmentId);
            item.addProperty("UHID", appointment.uhid);
            item.addProperty("TransactionID", appointment.transactionId);
            item.addProperty("InvoiceId", appointment.paid ? "INV" + appointment.appointmentId : "");
            item.addProperty("HospitalId", String.valueOf(appointment.facilityId));
            item.addProperty("HospitalName", hospital != null ? hospital.name : "");
            item.addProperty("DoctorId", String.valueOf(appointment.doctorId));
            item.addProperty("DoctorName", doctor != null ? doctor.name : "");
            item.addProperty("DoctorPic", "doctor_" + appointment.doctorId + ".png");
            item.addProperty("SpecialityId", doctor != null ? String.valueOf(doctor.specialisationId) : "");
            item.addProperty("PatientName", appointment.patientName);
            item.addProperty("Age", "");
            item.addProperty("EmailId", appointment.email);
            item.addProperty("Phone", appointment.phone);
            item.addProperty("ProductInfo", appointment.productInfo);
            item.addProperty("AppointmentTypeName", typeName(appointment.typeId));
            item.addProperty("AppointmentDate", appointment.date.format(DATE));
            item.addProperty("AppointmentOn", appointmentOn(appointment));
            item.addProperty("TimeSlot", appointment.timeSlot);
            item.addProperty("timeSlotId", String.valueOf(appointment.timeSlotId));
            item.addProperty("RescheduleTimeSlot", appointment.rescheduleTimeSlot);
            item.addProperty("isAppointmentRescheduled", false);
            item.addProperty("Status", status(appointment));
            item.addProperty("StatusColor", statusColor(appointment));
            item.addProperty("IsCancelled", appointment.cancelled);
            item.addProperty("IsCancellable", open);
            // a confirmed slot is held for the patient; one still waiting for its payment is not
            item.addProperty("IsPayable", unpaid && open);
            item.addProperty("IsPendingTransaction", false);
            item.addProperty("IsRefunded", false);
            item.addProperty("IsSlotFreeze", appointment.paid || appointment.payLater);
            item.addProperty("IsPayLaterAppointment", appointment.payLater ? 1 : 0);
            item.addProperty("IsApptPayOptFacility", payAtCheckIn(request.store, appointment));
            item.addProperty("IsPackageAppointmnet", 0);
            item.addProperty("PackageId", 0);
            item.addProperty("PackageName", "");
            data.add(item);
        }
        return request.ok(data);
    }

    private static Appointment find(Request request, Store.Account account) {
        for (Appointment appointment : request.store.appointments) {
            if (String.valueOf(appointment.appointmentId).equals(request.string("AppointmentId")) && mine(account, appointment)) {
                return appointment;
            }
        }
        return null;
    }

    /** GetAppointmentDetailPojo: one appointment of the account, with the files uploaded to it. */
    private static JsonObject detail(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        Appointment appointment = find(request, account);
        if (appointment == null) {
            return request.fail("No appointment was found.");
        }
        Store.Doctor doctor = doctor(request.store, appointment.doctorId);
        Store.Hospital hospital = request.store.hospitals.get(appointment.facilityId);
        Shift shift = shift(request.store, appointment.doctorId, appointment.facilityId);
        boolean open = !appointment.cancelled && !past(appointment);
        JsonObject item = new JsonObject();
        item.addProperty("AppointmentId", appointment.appointmentId);
        item.addProperty("AppointmentDate", appointment.date.format(DATE));
        item.addProperty("AppointmentOn", appointmentOn(appointment));
        item.addProperty("AppointmentDoc", String.join(",", documents(request, appointment, false)));
        item.addProperty("AppointmentTypeID", appointment.typeId);
        item.addProperty("AppointmentTypeName", typeName(appointment.typeId));
        item.addProperty("IsRefunded", false);
        item.addProperty("InvoiceId", appointment.paid ? "INV" + appointment.appointmentId : "");
        item.addProperty("BookedOn", appointment.bookedOn.format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH)));
        item.addProperty("CreatedOn", appointment.bookedOn.format(DATE));
        item.addProperty("CancelReason", appointment.cancelReason);
        item.addProperty("CancellationRemark", appointment.cancelRemark);
        item.addProperty("IsCancellable", open);
        item.addProperty("IsCancelled", appointment.cancelled);
        item.addProperty("IsPackageAppointmnet", 0);
        item.addProperty("isAppointmentRescheduled", 0);
        item.addProperty("PackageName", "");
        item.addProperty("DoctorUploadDoc", String.join(",", documents(request, appointment, true)));
        item.addProperty("Amount", shift != null ? "Rs. " + shift.fee : "");
        item.addProperty("DoctorName", doctor != null ? doctor.name : "");
        item.addProperty("HospitalName", hospital != null ? hospital.name : "");
        item.addProperty("IsShowStartConsultationShow", open && appointment.typeId == TELECONSULTATION);
        item.addProperty("IsShowUploadButton", open);
        item.addProperty("PatientName", appointment.patientName);
        item.addProperty("RescheduleTimeSlot", appointment.rescheduleTimeSlot);
        item.addProperty("Status", status(appointment));
        item.addProperty("StatusColor", statusColor(appointment));
        item.addProperty("TimeSlot", appointment.timeSlot);
        item.addProperty("TransactionID", appointment.transactionId);
        item.addProperty("UHID", appointment.uhid);
        item.addProperty("Source", "Mobile App");
        item.addProperty("IsPayable", !appointment.paid && open);
        String room = "teleconsultation/room_" + appointment.appointmentId + ".html";
        if (appointment.typeId == TELECONSULTATION) {
            request.store.files.put(room, ("<html><body><h1>Teleconsultation " + appointment.appointmentId + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        item.addProperty("UrlLink", appointment.typeId == TELECONSULTATION ? request.server.url() + room : "");
        item.addProperty("EncounterId", appointment.appointmentId);
        item.addProperty("IsSlotFreeze", appointment.paid || appointment.payLater);
        item.addProperty("IsOnlineAppointment", appointment.typeId == TELECONSULTATION ? 1 : 0);
        item.addProperty("IsHIS", 0);
        item.addProperty("IsPendingTransaction", false);
        return data(request, item);
    }

    /** GetAppointmentCancelReasonPojo: the reasons a patient may give. */
    private static JsonObject cancelReasons(Request request) {
        JsonArray data = new JsonArray();
        for (String[] reason : request.store.cancelReasons) {
            JsonObject item = new JsonObject();
            item.addProperty("Value", Integer.parseInt(reason[0]));
            item.addProperty("Text", reason[1]);
            data.add(item);
        }
        return request.ok(data);
    }

    /** CancelAppointmentPojo: cancels an open appointment of the account with one of the reasons; its slot is free again. */
    private static JsonObject cancel(Request request) {
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        Appointment appointment = find(request, account);
        if (appointment == null) {
            return request.fail("No appointment was found.");
        }
        if (appointment.cancelled || past(appointment)) {
            return request.fail("This appointment can no longer be cancelled.");
        }
        String reason = null;
        for (String[] item : request.store.cancelReasons) {
            if (item[0].equals(request.string("ReasonId"))) {
                reason = item[1];
            }
        }
        if (reason == null) {
            return request.fail("Please select a reason for the cancellation.");
        }
        appointment.cancelled = true;
        appointment.cancelReason = reason;
        appointment.cancelRemark = request.string("Remark");
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Your appointment has been cancelled.");
        return reply;
    }

    /**
     * AppointmentSlotFramePojo (patient side): a teleconsultation may be joined from 15 minutes
     * before its slot to the slot's end.
     */
    private static JsonObject checkSlot(Request request) {
        if (request.integer("DoctorId", 0) != 0 || doctorSession(request)) {
            return null;
        }
        Store.Account account = account(request);
        if (account == null) {
            return request.expired();
        }
        Appointment appointment = find(request, account);
        if (appointment == null) {
            return request.fail("No appointment was found.");
        }
        JsonObject item = new JsonObject();
        LocalDateTime start = LocalDateTime.of(appointment.date, LocalTime.parse(appointment.timeSlot, TIME));
        LocalDateTime now = LocalDateTime.now();
        int interval = Integer.parseInt(appointment.interval);
        boolean inFrame = !appointment.cancelled && appointment.typeId == TELECONSULTATION
                && !now.isBefore(start.minusMinutes(15)) && now.isBefore(start.plusMinutes(interval));
        item.addProperty("IsSlotTimeFrame", inFrame ? 1 : 0);
        item.addProperty("Message", inFrame ? "" : appointment.cancelled ? "This appointment has been cancelled."
                : appointment.typeId != TELECONSULTATION ? "This appointment is a visit to the hospital."
                : now.isBefore(start) ? "You can join the teleconsultation from 15 minutes before " + appointmentOn(appointment) + "."
                : "The time of this teleconsultation is over.");
        return data(request, item);
    }
}
