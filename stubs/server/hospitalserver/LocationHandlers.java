/*
 * Part of the stand-in for the hospital's server: the address lists of the registration screen
 * (states, cities, areas, zip codes, a zip code's whole address) and the registration itself,
 * which stores the patient and gives a new UHID; the dashboard's lists (titles, genders, marital
 * statuses, nationalities, countries) that the registration form reads. All need a logged-in session.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.List;

/**
 * Answers seven named requests. children serves the state, city, area and zip-code lists by
 * matching each Store.Place's parent against the id sent as CountryId, StateId, CityId or AreaId.
 * zipCodeDetails walks upward from each matching zip code through its area and city to the state.
 * registerWithUs takes the next store.nextUhid as the new UHID and keeps the Registration. When an
 * account already holds that mobile number, it also adds the patient to that account, marked
 * primary only if the account had no patients before. dashboard returns null for a doctor's
 * account; otherwise it builds a single object with the facility's info, banners, fixed lists and
 * the facility's promotions.
 */
final class LocationHandlers {
    private LocationHandlers() {
    }

    static void register(HospitalServer server) {
        server.on("GetActiveStateByCountry", r -> children(r, r.store.states, "CountryId"));
        server.on("GetActiveCityByState", r -> children(r, r.store.cities, "StateId"));
        server.on("GetActiveAreaByCity", r -> children(r, r.store.areas, "CityId"));
        server.on("getactivezipcodesbyarea", r -> children(r, r.store.zipCodes, "AreaId"));
        server.on("getzipcodedetails", LocationHandlers::zipCodeDetails);
        server.on("registerwithus", LocationHandlers::registerWithUs);
        server.on("getdashboarddata", LocationHandlers::dashboard);
    }

    /** DashboardData of the facility: its info, the banners and the lists of the forms. */
    private static JsonObject dashboard(Request request) {
        if (DoctorHandlers.doctorAccount(request) != null) {
            return null; // a doctor's dashboard: DoctorHandlers
        }
        if (request.session() == null) {
            return request.expired();
        }
        Store.Hospital hospital = request.store.hospitals.get(request.integer("FacilityId", -1));
        if (hospital == null) {
            return request.fail("Please select a valid hospital.");
        }
        JsonObject dashboard = new JsonObject();
        dashboard.add("FacilityInfo", facilityInfo(hospital));
        dashboard.add("Banners", banners(request));
        dashboard.add("Titles", list("Mr.", "Mrs.", "Ms.", "Dr.", "Baby"));
        dashboard.add("Gender", list("male", "female", "other"));
        dashboard.add("MarritalStatus", list("single", "married", "widowed"));
        dashboard.add("Nationality", list("indian", "other"));
        JsonArray countries = new JsonArray();
        countries.add(item(new Store.Place(43, "india", 0)));
        dashboard.add("Country", countries);
        for (String empty : new String[]{"AdvanceTypes", "PGatewayDetails"}) {
            dashboard.add(empty, new JsonArray());
        }
        PaymentHandlers.dashboard(request.store, dashboard);
        JsonArray promotions = new JsonArray();
        for (String[] promotion : request.store.promotions) {
            if (promotion[0].equals(String.valueOf(hospital.facilityId))) {
                JsonObject item = new JsonObject();
                item.addProperty("FileName", promotion[1]);
                item.addProperty("RedirectUrl", promotion[2].isEmpty() ? "" : request.server.url() + promotion[2]);
                promotions.add(item);
            }
        }
        dashboard.add("Promotions", promotions);
        dashboard.addProperty("ShowPromotionsMultipleTimeInADay", false);
        // a patient's account tells whether it answered the WhatsApp-updates pop-up
        JsonArray whatsApp = new JsonArray();
        Store.Session session = request.session();
        if (!session.guest && request.store.accounts.containsKey(session.mobile)) {
            JsonObject item = new JsonObject();
            item.addProperty("MobileNumber", session.mobile);
            item.addProperty("IsWhatsAppPopUpEnable", request.store.whatsAppPopupAnswered.contains(session.mobile));
            whatsApp.add(item);
        }
        dashboard.add("WhatsAppInfo", whatsApp);
        JsonArray data = new JsonArray();
        data.add(dashboard);
        return request.ok(data);
    }

    /** FacilityInfo of a dashboard or profile: the hospital's address and numbers. */
    static JsonArray facilityInfo(Store.Hospital hospital) {
        JsonObject info = new JsonObject();
        info.addProperty("FK_FacilityId", hospital.facilityId);
        info.addProperty("FacilityName", hospital.name);
        info.addProperty("Address", hospital.address);
        info.addProperty("Email", hospital.email);
        info.addProperty("EmergencyNumber", hospital.emergencyNumber);
        info.addProperty("CallCenterNumber", hospital.callCenterNumber);
        info.addProperty("HomeSampleCollectionNumber", hospital.homeSampleCollectionNumber);
        JsonArray facilityInfo = new JsonArray();
        facilityInfo.add(info);
        return facilityInfo;
    }

    /** The dashboard's banners, each with the address its tap opens. */
    static JsonArray banners(Request request) {
        JsonArray banners = new JsonArray();
        for (String[] banner : request.store.banners) {
            JsonObject item = new JsonObject();
            item.addProperty("FileName", banner[0]);
            item.addProperty("RedirectUrl", banner[1].isEmpty() ? "" : request.server.url() + banner[1]);
            banners.add(item);
        }
        return banners;
    }

    /** Text/Value pairs numbered from 1. */
    private static JsonArray list(String... names) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            list.add(item(new Store.Place(i + 1, names[i], 0)));
        }
        return list;
    }

    /** The places under the parent id that the request names, as Text/Value pairs. */
    private static JsonObject children(Request request, List<Store.Place> places, String parentKey) {
        if (request.session() == null) {
            return request.expired();
        }
        int parent = request.integer(parentKey, -1);
        JsonArray data = new JsonArray();
        for (Store.Place place : places) {
            if (place.parent == parent) {
                data.add(item(place));
            }
        }
        return request.ok(data);
    }

    /** ZipReverseCascadingData: the zip code's areas, city, state and country. */
    private static JsonObject zipCodeDetails(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        String zip = request.string("ZipCode");
        JsonArray areas = new JsonArray();
        Store.Place city = null;
        for (Store.Place code : request.store.zipCodes) {
            if (code.name.equals(zip)) {
                Store.Place area = request.store.place(request.store.areas, code.parent);
                areas.add(item(area));
                city = request.store.place(request.store.cities, area.parent);
            }
        }
        if (city == null) {
            return request.fail("No address was found for this zip code.");
        }
        Store.Place state = request.store.place(request.store.states, city.parent);
        JsonObject details = new JsonObject();
        details.add("Areas", areas);
        details.addProperty("CityId", city.id);
        details.addProperty("CityName", city.name);
        details.addProperty("StateId", state.id);
        details.addProperty("StateName", state.name);
        details.addProperty("CountryId", state.parent);
        details.addProperty("CountryName", state.parent == 43 ? "India" : "");
        JsonArray data = new JsonArray();
        data.add(details);
        return request.ok(data);
    }

    /** Stores the registration and answers with its new UHID (RegistrationData). */
    private static JsonObject registerWithUs(Request request) {
        if (request.session() == null) {
            return request.expired();
        }
        String name = (request.string("FirstName") + " " + request.string("LastName")).trim();
        String mobile = request.string("MobileNumber");
        if (request.string("FirstName").isEmpty() || mobile.isEmpty()) {
            return request.fail("Please enter the patient's name and mobile number.");
        }
        if (!request.store.hospitals.containsKey(request.integer("FacilityId", -1))) {
            return request.fail("Please select a valid hospital.");
        }
        Store.Registration registration = new Store.Registration();
        registration.uhid = String.valueOf(request.store.nextUhid++);
        registration.name = name;
        registration.mobile = mobile;
        registration.email = request.string("EmailId");
        registration.dateOfBirth = request.string("DateofBirth");
        registration.facilityId = request.integer("FacilityId", -1);
        registration.zip = request.string("Zip");
        request.store.registrations.add(registration);
        String age = age(registration.dateOfBirth);
        // the new patient joins the account of the same mobile number
        Store.Account account = request.store.accounts.get(mobile);
        if (account != null) {
            Store.Patient patient = new Store.Patient();
            patient.uhid = registration.uhid;
            patient.name = name;
            patient.age = age;
            patient.primary = account.patients.isEmpty();
            account.patients.add(patient);
        }
        JsonObject item = new JsonObject();
        item.addProperty("UHID", Integer.parseInt(registration.uhid));
        item.addProperty("Name", name);
        item.addProperty("MobileNumber", mobile);
        item.addProperty("EmailId", registration.email);
        item.addProperty("Age", age);
        JsonArray data = new JsonArray();
        data.add(item);
        return request.ok(data);
    }

    private static String age(String dateOfBirth) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(dateOfBirth), LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    private static JsonObject item(Store.Place place) {
        JsonObject item = new JsonObject();
        item.addProperty("Text", place.name);
        item.addProperty("Value", place.id);
        return item;
    }
}
