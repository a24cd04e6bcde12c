// Part of the backend stand-in (see BackendServer): /Survey/*, /Faq/GetFaq and /Mail/SendMail.
// Surveys come from data/surveys.json and FAQ entries from data/faq.json; the surveys members
// have answered and the mails sent are kept.
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class SurveyRoutes {

    private SurveyRoutes() {
    }

    /** The FAQ entries and the call centre's phone (data/faq.json). */
    static final class FaqSeed {
        String phone;
        List<FaqEntry> details;
    }

    static final class FaqEntry {
        String name;
        String description;
    }

    /** The surveys (with the model's keys), the answers posted and the mails sent. */
    public static final class State {
        public final List<JsonObject> surveys =
                Store.load("surveys.json", new TypeToken<List<JsonObject>>() { }.getType());
        public final List<JsonObject> answers = new ArrayList<>();
        public final List<JsonObject> mails = new ArrayList<>();
    }

    public static State state(Store store) {
        return store.state(State.class, State::new);
    }

    static void register(BackendServer server) {
        server.route("GET", "/Survey/getSurveyByCustomerId", request -> {
            State state = state(server.store());
            String customer = request.q("customerId");
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject survey : state.surveys) {
                if (running(survey) && (survey.get("SurveyRepeat").getAsBoolean()
                        || !answered(state, customer, survey.get("Id").getAsInt()))) {
                    open.add(survey);
                }
            }
            return envelope(open);
        });
        // the survey id is part of the path: one route for each survey of the seed
        for (JsonObject seeded : new State().surveys) {
            int id = seeded.get("Id").getAsInt();
            server.route("GET", "/Survey/getSurveyById/" + id, request -> {
                JsonObject survey = survey(state(server.store()), id);
                return envelope(survey != null && running(survey) ? survey : null);
            });
        }
        server.route("POST", "/Survey/addNewCustomerSurveyMap", request -> {
            JsonObject answer = request.body(JsonObject.class);
            State state = state(server.store());
            if (survey(state, answer.get("SurveyId").getAsInt()) == null) {
                throw new IllegalArgumentException("no survey " + answer.get("SurveyId"));
            }
            synchronized (state) {
                state.answers.add(answer);
            }
            return envelope(obj("ResponseCode", 0, "ResponseMessage", "Anket katılımı kaydedildi."));
        });

        FaqSeed faq = Store.load("faq.json", FaqSeed.class);
        server.route("GET", "/Faq/GetFaq", request -> {
            List<Object> details = new ArrayList<>();
            for (FaqEntry entry : faq.details) {
                details.add(obj("Name", entry.name, "Description", entry.description));
            }
            return envelope(obj("Details", details, "Phone", faq.phone));
        });

        server.route("POST", "/Mail/SendMail", request -> {
            JsonObject mail = request.body(JsonObject.class);
            JsonObject customer = mail.getAsJsonObject("CustomerInformation");
            if (customer == null || !customer.has("EmailAdress") || !customer.has("Message")) {
                throw new IllegalArgumentException("a mail needs the sender's e-mail and a message");
            }
            State state = state(server.store());
            synchronized (state) {
                state.mails.add(mail);
            }
            return envelope(obj("ResponseCode", 0, "ResponseMessage", "Mesajınız alınmıştır."));
        });
    }

    private static JsonObject survey(State state, int id) {
        for (JsonObject survey : state.surveys) {
            if (survey.get("Id").getAsInt() == id) return survey;
        }
        return null;
    }

    /** Active and between its publish and end dates. */
    private static boolean running(JsonObject survey) {
        LocalDateTime now = LocalDateTime.now();
        return survey.get("SurveyIsActive").getAsBoolean()
                && !now.isBefore(LocalDateTime.parse(survey.get("SurveyPublishDate").getAsString()))
                && !now.isAfter(LocalDateTime.parse(survey.get("SurveyEndDate").getAsString()));
    }

    private static boolean answered(State state, String customer, int surveyId) {
        synchronized (state) {
            for (JsonObject answer : state.answers) {
                if (answer.get("SurveyId").getAsInt() == surveyId && answer.has("CustomerId")
                        && customer.equals(answer.get("CustomerId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
