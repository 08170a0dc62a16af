/*
 * Part of the stand-in for the hospital's server: the patient's own profile. saveprofiledata
 * comes as a multipart upload (api/uploadFiles) whose optional image becomes the profile picture.
 */
package hospitalserver;

import com.google.gson.JsonObject;

final class ProfileHandlers {
    private ProfileHandlers() {
    }

    static void register(HospitalServer server) {
        server.on("saveprofiledata", ProfileHandlers::saveProfile);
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
