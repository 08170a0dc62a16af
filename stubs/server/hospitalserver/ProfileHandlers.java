/*
 * Part of the stand-in for the hospital's server: the patient's own profile (getprofiledata reads it). saveprofiledata
 * comes as a multipart upload (api/uploadFiles) whose optional image becomes the profile picture.
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ProfileHandlers {
    private ProfileHandlers() {
    }

    static void register(HospitalServer server) {
        server.on("saveprofiledata", ProfileHandlers::saveProfile);
        server.on("getprofiledata", ProfileHandlers::profile);
    }

    /** GetProfileDataPojo: the account's profile, whether it has a password, and the hospital's contacts. */
    private static JsonObject profile(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        if (account == null) {
            return request.expired();
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("FullName", account.fullName);
        profile.addProperty("EmailId", account.email);
        profile.addProperty("ProfilePic", account.profilePic);
        profile.addProperty("Gender", account.gender);
        profile.addProperty("MaritalStatus", account.maritalStatus);
        profile.addProperty("IsSetPassword", account.password != null);
        profile.addProperty("IsWhatsAppNotifiactionEnable", request.store.whatsAppNotifications.contains(account.mobile));
        Store.Hospital hospital = request.store.hospitals.get(request.integer("FacilityId", 0));
        profile.add("FacilityInfo", hospital != null ? LocationHandlers.facilityInfo(hospital) : new JsonArray());
        JsonArray data = new JsonArray();
        data.add(profile);
        return request.ok(data);
    }

    private static JsonObject saveProfile(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        if (account == null) {
            return request.expired();
        }
        if (request.string("FullName").isEmpty()) {
            return request.fail("Please enter your name.");
        }
        account.fullName = request.string("FullName");
        account.email = request.string("EmailId");
        account.gender = request.integer("Gender", account.gender);
        account.maritalStatus = request.integer("MaritalStatus", account.maritalStatus);
        if (!request.files.isEmpty()) {
            account.profilePic = request.files.get(0).fileName;
        } else if (!request.string("PicName").isEmpty()) {
            account.profilePic = request.string("PicName");
        }
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Your profile has been saved.");
        return reply;
    }
}
