// Part of the backend stand-in (see BackendServer): /Notification/*: push users and the inbox.
// A push user is a device registered for a card number, with its token and whether it takes
// notifications (Status). The inbox holds each card's messages, seeded from data/inbox.json, plus
// the pushes the stand-in sends (send()).
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationRoutes {

    /** A device registered for pushes, with the keys of the app's PushModel. */
    public static final class PushUser {
        @SerializedName("DeviceUniqueId") public String deviceUniqueId;
        @SerializedName("CustomerCardNo") public String customerCardNo;
        @SerializedName("DeviceToken") public String deviceToken;
        @SerializedName("BrandName") public String brandName;
        @SerializedName("ModelName") public String modelName;
        @SerializedName("OSVersion") public String osVersion;
        @SerializedName("IsAndroid") public Boolean isAndroid;
        @SerializedName("Status") public Boolean status;
    }

    /** An inbox message, with the keys of InboxResult.Result. */
    public static final class Message {
        @SerializedName("Id") public int id;
        @SerializedName("Body") public String body;
        @SerializedName("DateTime") public String dateTime;
        @SerializedName("DeepUrl") public String deepUrl;
    }

    /** The area's state: push users by device and card, and each card's inbox, newest last. */
    public static final class State {
        public final Map<String, PushUser> pushUsers = new LinkedHashMap<>();
        public final Map<String, List<Message>> inbox;
        private int nextId = 1;

        State() {
            inbox = Store.load("inbox.json", new TypeToken<Map<String, List<Message>>>() { }.getType());
            for (List<Message> messages : inbox.values()) {
                for (Message message : messages) nextId = Math.max(nextId, message.id + 1);
            }
        }

        /** The device's registration for the card, or null. */
        public synchronized PushUser pushUser(String deviceId, String cardNo) {
            return pushUsers.get(deviceId + "/" + cardNo);
        }

        /** The card's messages, newest first. */
        public synchronized List<Message> messages(String cardNo) {
            List<Message> messages = new ArrayList<>(inbox.getOrDefault(cardNo, new ArrayList<>()));
            java.util.Collections.reverse(messages);
            return messages;
        }
    }

    private NotificationRoutes() {
    }

    static void register(BackendServer server) {
        // Creates the device's registration for the card, or updates its token and setting. (A
        // device may come without an id, e.g. under Robolectric: it is then the card's one device.)
        server.route("POST", "/Notification/CreateUpdatePushUser", request -> {
            PushUser user = request.body(PushUser.class);
            if (user == null || user.customerCardNo == null || server.store().memberByCard(user.customerCardNo) == null) {
                return obj("statusCode", 400, "result", null, "success", false);
            }
            State state = state(server.store());
            synchronized (state) {
                state.pushUsers.put(user.deviceUniqueId + "/" + user.customerCardNo, user);
            }
            return envelope(obj("ResponseCode", 0, "ResponseMessage", "Kayıt güncellendi."));
        });

        // The card's messages, newest first; a card the backend doesn't know has none.
        server.route("POST", "/Notification/PushInBox", request -> {
            Map<?, ?> post = request.body(Map.class);
            Object cardNo = post == null ? null : post.get("CustomerCardNo");
            return envelope(cardNo == null ? new ArrayList<>() : state(server.store()).messages(cardNo.toString()));
        });
    }

    /** Sends a push to the card's devices that take notifications, and keeps it in the card's inbox. */
    public static Message send(Store store, String cardNo, String body, String deepUrl) {
        State state = state(store);
        synchronized (state) {
            Message message = new Message();
            message.id = state.nextId++;
            message.body = body;
            message.dateTime = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            message.deepUrl = deepUrl;
            state.inbox.computeIfAbsent(cardNo, key -> new ArrayList<>()).add(message);
            for (PushUser user : state.pushUsers.values()) {
                if (cardNo.equals(user.customerCardNo) && Boolean.TRUE.equals(user.status)) {
                    System.out.println("push to " + user.deviceToken + ": " + body + " " + deepUrl);
                }
            }
            return message;
        }
    }

    /** The push users and inboxes the backend now holds. */
    public static State state(Store store) {
        return store.state(State.class, State::new);
    }
}
