/*
 * Part of the stand-in for the hospital's server: the data it starts with. Accounts are keyed by
 * mobile number; user types are 1 = patient, 2 = doctor.
 */
package hospitalserver;

import java.util.List;

final class Seed {
    private Seed() {
    }

    static void load(Store store) {
        store.currentVersion = "8.6";
        store.otpRequired = true;
        store.downloadPath = "download/app-release.apk";
        store.nextUhid = 100100500;

        hospital(store, 2, "City General Hospital", List.of(1, 2), "12 Park Road, Pune", "care@citygeneral.example",
                "1800 555 0101", "1800 555 0111", "+91-5550000001");
        hospital(store, 3, "Lakeside Medical Centre", List.of(1, 2), "4 Lake View, Mumbai", "help@lakeside.example",
                "1800 555 0102", "1800 555 0112", "+91-5550000002");
        hospital(store, 4, "Hillview Children's Clinic", List.of(1), "7 Hill Street, Bengaluru", "desk@hillview.example",
                "1800 555 0103", "1800 555 0113", "+91-5550000003");
        for (int id : store.hospitals.keySet()) {
            Store.Documents documents = new Store.Documents();
            documents.terms = "terms_and_conditions_" + id + ".pdf";
            documents.privacyPolicy = "privacy_policy_" + id + ".pdf";
            documents.dpdp = "dpdp_notice_" + id + ".pdf";
            documents.consent = "consent_" + id + ".pdf";
            documents.refundPolicy = "refund_policy_" + id + ".pdf";
            documents.phcInstructions = "phc_instructions_" + id + ".pdf";
            documents.hospitalTourUrl = "tour/hospital_" + id + ".html";
            store.documents.put(id, documents);
        }
        store.banners.add(new String[]{"banner_health_checkup.png", ""});
        store.banners.add(new String[]{"banner_teleconsultation.png", "tour/teleconsultation.html"});

        Store.Account asha = account(store, "9876543210", "Secure@123", "Asha Verma", "asha.verma@mail.example");
        patient(asha, "100100101", "Asha Verma", "34", true);
        patient(asha, "100100102", "Rohan Verma", "8", false);
        Store.Account vikram = account(store, "9812345678", null, "Vikram Rao", "vikram.rao@mail.example");
        patient(vikram, "100100201", "Vikram Rao", "52", true);

        store.specialisations.put(1, "Cardiology");
        store.specialisations.put(2, "Paediatrics");
        store.specialisations.put(3, "Orthopaedics");
        doctor(store, 501, "Dr. Meera Iyer", "Senior Consultant", 1, "9900011122", List.of(2, 3));
        doctor(store, 502, "Dr. Arjun Shah", "Consultant", 2, "9900033344", List.of(2, 4));
        doctor(store, 503, "Dr. Kavya Nair", "Associate Consultant", 3, "9900055566", List.of(3));
        account(store, "9900011122", "Doctor@123", "Dr. Meera Iyer", "meera.iyer@citygeneral.example").doctorId = 501;

        // India is 43, the country the registration screen preselects.
        store.states.add(new Store.Place(1, "Maharashtra", 43));
        store.states.add(new Store.Place(2, "Karnataka", 43));
        store.cities.add(new Store.Place(11, "Pune", 1));
        store.cities.add(new Store.Place(12, "Mumbai", 1));
        store.cities.add(new Store.Place(21, "Bengaluru", 2));
        store.areas.add(new Store.Place(111, "Kothrud", 11));
        store.areas.add(new Store.Place(112, "Aundh", 11));
        store.areas.add(new Store.Place(121, "Andheri", 12));
        store.areas.add(new Store.Place(211, "Indiranagar", 21));
        store.zipCodes.add(new Store.Place(411038, "411038", 111));
        store.zipCodes.add(new Store.Place(411007, "411007", 112));
        store.zipCodes.add(new Store.Place(400053, "400053", 121));
        store.zipCodes.add(new Store.Place(560038, "560038", 211));

        HomeHandlers.seed(store);
        AppointmentHandlers.seed(store);
        PaymentHandlers.seed(store);
        ReportHandlers.seed(store);
        DoctorHandlers.seed(store);
        DoctorAppointmentHandlers.seed(store);
        InpatientHandlers.seed(store);
        ReferralHandlers.seed(store);
    }

    private static void hospital(Store store, int id, String name, List<Integer> userTypes, String address, String email,
                                 String emergency, String callCenter, String homeSample) {
        Store.Hospital hospital = new Store.Hospital();
        hospital.facilityId = id;
        hospital.name = name;
        hospital.userTypes = userTypes;
        hospital.address = address;
        hospital.email = email;
        hospital.emergencyNumber = emergency;
        hospital.callCenterNumber = callCenter;
        hospital.homeSampleCollectionNumber = homeSample;
        store.hospitals.put(id, hospital);
    }

    private static Store.Account account(Store store, String mobile, String password, String name, String email) {
        Store.Account account = new Store.Account();
        account.mobile = mobile;
        account.password = password;
        account.fullName = name;
        account.email = email;
        store.accounts.put(mobile, account);
        return account;
    }

    private static void patient(Store.Account account, String uhid, String name, String age, boolean primary) {
        Store.Patient patient = new Store.Patient();
        patient.uhid = uhid;
        patient.name = name;
        patient.age = age;
        patient.primary = primary;
        account.patients.add(patient);
    }

    private static void doctor(Store store, int id, String name, String designation, int specialisationId, String mobile,
                               List<Integer> facilities) {
        Store.Doctor doctor = new Store.Doctor();
        doctor.doctorId = id;
        doctor.name = name;
        doctor.designation = designation;
        doctor.specialisationId = specialisationId;
        doctor.mobile = mobile;
        doctor.facilities = facilities;
        store.doctors.add(doctor);
    }
}
