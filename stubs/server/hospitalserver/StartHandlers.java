/*
 * Part of the stand-in for the hospital's server: the requests of the app's start — version
 * check, hospital list, documents of a facility.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class StartHandlers {
    private StartHandlers() {
    }

    static void register(HospitalServer server) {
        server.on("VerifyAppVersion", StartHandlers::verifyAppVersion);
        server.on("getactivehospitals", StartHandlers::activeHospitals);
        server.on("getdocumentsbasedonfacility", StartHandlers::documents);
    }

    /** ForceUpdatePojo: latest when the app's Version is at least the server's current one. */
    private static JsonObject verifyAppVersion(Request request) {
        String version = request.string("Version");
        if (version.isEmpty() || !request.string("OS").equalsIgnoreCase("A")) {
            return request.fail("Unknown app version or platform.");
        }
        JsonObject update = new JsonObject();
        boolean latest = compareVersions(version, request.store.currentVersion) >= 0;
        update.addProperty("IsLatest", latest);
        update.addProperty("DownloadUrl", latest ? "" : request.server.url() + request.store.downloadPath);
        update.addProperty("OTPRequired", request.store.otpRequired);
        JsonArray data = new JsonArray();
        data.add(update);
        return request.ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** HospitalListPojo: the hospitals open to the UserTypeId, the user types, the banners. */
    private static JsonObject activeHospitals(Request request) {
        int userType = request.integer("UserTypeId", 0);
        JsonArray hospitals = new JsonArray();
        for (Store.Hospital hospital : request.store.hospitals.values()) {
            if (hospital.userTypes.contains(userType)) {
                JsonObject item = new JsonObject();
                item.addProperty("FacilityId", hospital.facilityId);
                item.addProperty("FacilityName", hospital.name);
                hospitals.add(item);
            }
        }
        if (hospitals.size() == 0) {
            return request.fail("No hospitals are available for this user type.");
        }
        JsonArray userTypes = new JsonArray();
        userTypes.add(userType("1", "Patient"));
        userTypes.add(userType("2", "Doctor"));
        JsonArray banners = new JsonArray();
        for (String[] banner : request.store.banners) {
            JsonObject item = new JsonObject();
            item.addProperty("FileName", banner[0]);
            item.addProperty("RedirectUrl", banner[1].isEmpty() ? "" : request.server.url() + banner[1]);
            banners.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("Hospitals", hospitals);
        list.add("UserTypes", userTypes);
        list.add("Banners", banners);
        JsonArray data = new JsonArray();
        data.add(list);
        return request.ok(data);
    }

    private static JsonObject userType(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("UserType", name);
        return item;
    }

    /** DocumentsPojo: the file names of the facility's documents and its hospital tour. */
    private static JsonObject documents(Request request) {
        Store.Documents documents = request.store.documents.get(request.integer("FacilityId", -1));
        if (documents == null) {
            return request.fail("No documents were found for this hospital.");
        }
        JsonObject item = new JsonObject();
        item.addProperty("TermsandConditionFileName", documents.terms);
        item.addProperty("PrivacyPolicyFileName", documents.privacyPolicy);
        item.addProperty("DpdpDocument", documents.dpdp);
        item.addProperty("ConsentFileName", documents.consent);
        item.addProperty("RefundPolicyFileName", documents.refundPolicy);
        item.addProperty("PhcInstructions", documents.phcInstructions);
        item.addProperty("IsVirtualtourEnable", documents.hospitalTourUrl != null);
        item.addProperty("HospitalTourUrl", documents.hospitalTourUrl == null ? "" : request.server.url() + documents.hospitalTourUrl);
        JsonArray data = new JsonArray();
        data.add(item);
        return request.ok(data);
    }
}
