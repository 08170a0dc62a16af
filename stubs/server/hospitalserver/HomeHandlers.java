/*
 * Part of the stand-in for the hospital's server: the patient's home: dashboard events, alerts, profile extras, feedback, questions.
 * Alerts belong to an account (by mobile); reading one lowers the account's badge count. Answers to the
 * WhatsApp-updates pop-up, the WhatsApp notification setting, saved feedback, questions and logged clicks
 * are kept for the later requests (the dashboard and the profile read them back).
 */
package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class HomeHandlers {
    private HomeHandlers() {
    }

    /** One alert of an account's list (Notification in the app). */
    static final class Alert {
        int alertId;
        String mobile;
        String type;
        String title;
        String message;
        String on;
        String couponCode = "";
        String imgUrl = "";
        String transactionId = "";
        boolean read;
        boolean acknowledged;
    }

    /** A click the app logged (inserteventclickactivites): 2 emergency call, 3 home sample collection. */
    static final class Event {
        String mobile;
        int eventId;
        int healthCheckUpsId;
        int facilityId;
    }

    /** A feedback question of a category; kind is the option category the app draws (Rating, Like/Dislike, ...). */
    static final class FeedbackQuestion {
        int questionId;
        String name;
        String kind;
        String[] options;
    }

    static final class FeedbackCategory {
        int categoryId;
        String name;
        int facilityId;
        final List<FeedbackQuestion> questions = new ArrayList<>();
    }

    static final class Feedback {
        String mobile;
        int facilityId;
        String remark;
        JsonArray answers;
    }

    static final class Question {
        String mobile;
        int hospitalId;
        String query;
    }

    private static final String[] RATING = {"Excellent", "Good", "Needs improvement", "Poor"};

    static void register(HospitalServer server) {
        server.on("inserteventclickactivites", HomeHandlers::insertEvent);
        server.on("updatewhatsapppopup", HomeHandlers::whatsAppPopup);
        server.on("enabledisablewhatsappnotification", HomeHandlers::whatsAppNotification);
        server.on("getalertlist", HomeHandlers::alertList);
        server.on("getacknotifications", HomeHandlers::referralList);
        server.on("updatebadgecount", r -> markRead(r, false));
        server.on("updatereadreferalnotification", r -> markRead(r, false));
        server.on("updateacknowledgereferals", r -> markRead(r, true));
        server.on("removeprofilepic", HomeHandlers::removeProfilePic);
        server.on("loadfeedback", HomeHandlers::loadFeedback);
        server.on("savefeedback", HomeHandlers::saveFeedback);
        server.on("adduserquestions", HomeHandlers::addQuestion);
    }

    /** The seed data of this part. */
    static void seed(Store store) {
        store.nextPatientAlertId = 9001;
        // Asha has answered the WhatsApp-updates pop-up; Vikram (and every new account) has not.
        store.whatsAppPopupAnswered.add("9876543210");
        store.whatsAppPopupAnswered.add("9900011122");
        // Lakeside Medical Centre runs a promotion, shown once a day on its dashboard.
        store.promotions.add(new String[]{"3", "promotion_health_week.png", "tour/health_week.html"});

        alert(store, "9876543210", "CN", "Health check-up offer",
                "Use the code HEALTH20 for 20% off a preventive health check-up.", 1, false).couponCode = "HEALTH20";
        alert(store, "9876543210", "MN", "Your prescription",
                "Dr. Meera Iyer has sent your prescription.", 2, false).imgUrl = "prescriptions/100101_1.png";
        alert(store, "9876543210", "OPREF", "Referral",
                "Asha Verma is referred to Cardiology.", 3, false);
        alert(store, "9876543210", "RWU", "Welcome",
                "You are registered with City General Hospital.", 10, true);
        store.files.put("tour/health_week.html",
                "<html><body><h1>Health week</h1><p>Free blood pressure checks all week.</p></body></html>".getBytes());
        // the pages the hospital tour tile and a dashboard banner open
        for (Store.Hospital hospital : store.hospitals.values()) {
            store.files.put(store.documents.get(hospital.facilityId).hospitalTourUrl,
                    ("<html><body><h1>" + hospital.name + "</h1><p>A walk through the wards, the labs and the cafeteria.</p></body></html>").getBytes());
        }
        store.files.put("tour/teleconsultation.html",
                "<html><body><h1>Teleconsultation</h1><p>See your doctor from home.</p></body></html>".getBytes());

        FeedbackCategory visit = category(store, 1, "Your visit");
        question(visit, 11, "How was your consultation?", "Rating", RATING);
        question(visit, 12, "Would you recommend us to your family?", "Like/Dislike", "Like", "Dislike");
        FeedbackCategory hospital = category(store, 2, "The hospital");
        question(hospital, 21, "How clean was the hospital?", "Rating", RATING);
        question(hospital, 22, "How long did you wait?", "Waiting time", "Under 15 minutes", "15 to 30 minutes", "Over 30 minutes");
    }

    static Alert alert(Store store, String mobile, String type, String title, String message, int daysAgo, boolean read) {
        Alert alert = new Alert();
        alert.alertId = store.nextPatientAlertId++;
        alert.mobile = mobile;
        alert.type = type;
        alert.title = title;
        alert.message = message;
        alert.on = LocalDateTime.now().minusDays(daysAgo).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        alert.read = read;
        store.alerts.add(alert);
        return alert;
    }

    private static FeedbackCategory category(Store store, int id, String name) {
        FeedbackCategory category = new FeedbackCategory();
        category.categoryId = id;
        category.name = name;
        store.feedbackCategories.add(category);
        return category;
    }

    private static void question(FeedbackCategory category, int id, String name, String kind, String... options) {
        FeedbackQuestion question = new FeedbackQuestion();
        question.questionId = id;
        question.name = name;
        question.kind = kind;
        question.options = options;
        category.questions.add(question);
    }

    // requests

    /** A patient's account behind the request (null for guests, doctors and no session). */
    private static Store.Account patient(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null || session.guest ? null : request.store.accounts.get(session.mobile);
        return account == null || account.doctorId != null ? null : account;
    }

    private static boolean doctor(Request request) {
        Store.Session session = request.session();
        Store.Account account = session == null ? null : request.store.accounts.get(session.mobile);
        return account != null && account.doctorId != null;
    }

    private static JsonObject insertEvent(Request request) {
        Store.Session session = request.session();
        if (session == null) {
            return request.expired();
        }
        Event event = new Event();
        event.mobile = session.mobile;
        event.eventId = request.integer("EventId", 0);
        event.healthCheckUpsId = request.integer("HealthCheckUpsId", 0);
        event.facilityId = request.integer("FacilityId", 0);
        if (event.eventId <= 0) {
            return request.fail("Unknown event.");
        }
        request.store.events.add(event);
        return request.ok();
    }

    private static JsonObject whatsAppPopup(Request request) {
        if (doctor(request)) {
            return null;
        }
        Store.Account account = patient(request);
        if (account == null) {
            return request.expired();
        }
        request.store.whatsAppPopupAnswered.add(account.mobile);
        return request.ok();
    }

    private static JsonObject whatsAppNotification(Request request) {
        Store.Account account = patient(request);
        if (account == null) {
            return request.expired();
        }
        JsonElement flag = request.input.get("IsWhatsAppNotifiactionEnable");
        boolean enable = flag != null && !flag.isJsonNull() && flag.getAsBoolean();
        if (enable) {
            request.store.whatsAppNotifications.add(account.mobile);
        } else {
            request.store.whatsAppNotifications.remove(account.mobile);
        }
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", enable ? "WhatsApp notifications are on." : "WhatsApp notifications are off.");
        return reply;
    }

    /** GetNotificationData: the account's alerts, newest first, and the number still unread. */
    private static JsonObject alertList(Request request) {
        if (doctor(request)) {
            return null;
        }
        Store.Session session = request.session();
        if (session == null) {
            return request.expired();
        }
        // a guest has no alerts
        Store.Account account = session.guest ? null : patient(request);
        return alerts(request, account, false);
    }

    /** The referral alerts (IPREF/OPREF) of a patient's account, as the pending-and-acknowledged list. */
    private static JsonObject referralList(Request request) {
        if (doctor(request)) {
            return null;
        }
        Store.Account account = patient(request);
        if (account == null) {
            return request.expired();
        }
        return alerts(request, account, true);
    }

    private static JsonObject alerts(Request request, Store.Account account, boolean referralsOnly) {
        JsonArray notifications = new JsonArray();
        int unread = 0;
        List<Alert> newestFirst = new ArrayList<>(request.store.alerts);
        newestFirst.sort((a, b) -> b.on.compareTo(a.on));
        for (Alert alert : newestFirst) {
            if (account == null || !alert.mobile.equals(account.mobile) || referralsOnly && !alert.type.matches("(IP|OP)REF")) {
                continue;
            }
            unread += alert.read ? 0 : 1;
            JsonObject item = new JsonObject();
            item.addProperty("AlertId", alert.alertId);
            item.addProperty("AlertType", alert.type);
            item.addProperty("AlertOn", alert.on);
            item.addProperty("Title", alert.title);
            item.addProperty("Message", alert.message);
            item.addProperty("CouponCode", alert.couponCode);
            item.addProperty("ImgUrl", alert.imgUrl);
            item.addProperty("TransactionId", alert.transactionId);
            item.addProperty("IsRead", alert.read);
            item.addProperty("Acknowledge", alert.acknowledged);
            notifications.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("Notifications", notifications);
        list.addProperty("BadgeCount", unread);
        JsonArray data = new JsonArray();
        data.add(list);
        return request.ok(data);
    }

    /** Marks the account's alert (AlertId, AlertType) read; an acknowledgement also acknowledges a referral. */
    private static JsonObject markRead(Request request, boolean acknowledge) {
        if (doctor(request)) {
            return null;
        }
        Store.Account account = patient(request);
        if (account == null) {
            return request.expired();
        }
        int alertId = request.integer("AlertId", -1);
        for (Alert alert : request.store.alerts) {
            if (alert.alertId == alertId && alert.mobile.equals(account.mobile) && alert.type.equals(request.string("AlertType"))) {
                if (acknowledge && !alert.type.matches("(IP|OP)REF(ACK)?")) {
                    return request.fail("Only a referral can be acknowledged.");
                }
                alert.read = true;
                alert.acknowledged |= acknowledge;
                JsonObject reply = request.ok();
                reply.addProperty("FriendlyMessage", acknowledge ? "The referral is acknowledged." : "The alert is marked read.");
                return reply;
            }
        }
        return request.fail("This alert was not found.");
    }

    /** DeleteProfilePic (plain JSON): the account's photo is gone. */
    private static JsonObject removeProfilePic(Request request) {
        Store.Account account = patient(request);
        if (account == null) {
            return request.expired();
        }
        if (account.profilePic == null || account.profilePic.isEmpty()) {
            return request.fail("There is no profile photo to remove.");
        }
        account.profilePic = "";
        JsonObject reply = request.ok();
        reply.addProperty("FriendlyMessage", "Your profile photo has been removed.");
        return reply;
    }

    /** LoadFeedbackData: the question categories, each question with its option category and options. */
    private static JsonObject loadFeedback(Request request) {
        if (patient(request) == null) {
            return request.expired();
        }
        if (!request.store.hospitals.containsKey(request.integer("FacilityId", -1))) {
            return request.fail("Please select a valid hospital.");
        }
        JsonArray data = new JsonArray();
        int optionId = 1;
        for (FeedbackCategory category : request.store.feedbackCategories) {
            JsonArray questions = new JsonArray();
            for (FeedbackQuestion question : category.questions) {
                JsonArray options = new JsonArray();
                for (int i = 0; i < question.options.length; i++) {
                    JsonObject option = new JsonObject();
                    option.addProperty("OptionId", question.questionId * 10 + i + 1);
                    option.addProperty("OptionName", question.options[i]);
                    options.add(option);
                }
                JsonObject optionCategory = new JsonObject();
                optionCategory.addProperty("OptionCategoryId", optionId++);
                optionCategory.addProperty("OptionCategory", question.kind);
                optionCategory.add("Options", options);
                JsonArray optionCategories = new JsonArray();
                optionCategories.add(optionCategory);
                JsonObject item = new JsonObject();
                item.addProperty("QuestionId", question.questionId);
                item.addProperty("QuestionName", question.name);
                item.add("OptionCategory", optionCategories);
                questions.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("QuestionCategoryId", category.categoryId);
            item.addProperty("QuestionCategory", category.name);
            item.add("Questions", questions);
            data.add(item);
        }
        return request.ok(data);
    }

    /** Stores the feedback: a remark or at least one answer, each naming a question of the list. */
    private static JsonObject saveFeedback(Request request) {
        Store.Account account = patient(request);
        if (account == null) {
            return request.expired();
        }
        JsonArray answers = request.input.has("Questions") && request.input.get("Questions").isJsonArray()
                ? request.input.getAsJsonArray("Questions") : new JsonArray();
        if (request.string("Remark").isEmpty() && answers.size() == 0) {
            return request.fail("Please give your feedback.");
        }
        for (JsonElement answer : answers) {
            JsonElement questionId = answer.getAsJsonObject().get("QuestionId");
            boolean known = questionId != null && request.store.feedbackCategories.stream()
                    .flatMap(c -> c.questions.stream()).anyMatch(q -> String.valueOf(q.questionId).equals(questionId.getAsString()));
            if (!known) {
                return request.fail("The feedback names an unknown question.");
            }
        }
        Feedback feedback = new Feedback();
        feedback.mobile = account.mobile;
        feedback.facilityId = request.integer("FacilityId", 0);
        feedback.remark = request.string("Remark");
        feedback.answers = answers;
        request.store.feedbacks.add(feedback);
        return request.ok();
    }

    /** Stores a question to the hospital; anyone with a session (a guest too) may ask. */
    private static JsonObject addQuestion(Request request) {
        Store.Session session = request.session();
        if (session == null) {
            return request.expired();
        }
        if (!request.string("MobileNumber").matches("\\d{10}") || request.string("Query").isEmpty()) {
            return request.fail("Please enter your mobile number and your question.");
        }
        if (!request.store.hospitals.containsKey(request.integer("HospitalId", -1))) {
            return request.fail("Please select a valid hospital.");
        }
        Question question = new Question();
        question.mobile = request.string("MobileNumber");
        question.hospitalId = request.integer("HospitalId", -1);
        question.query = request.string("Query");
        request.store.questions.add(question);
        return request.ok();
    }
}
