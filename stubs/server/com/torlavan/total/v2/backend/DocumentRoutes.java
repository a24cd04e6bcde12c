// Part of the backend stand-in (see BackendServer): /DocumentContent/*: document texts by code
// (data/documents.json).
package com.torlavan.total.v2.backend;

import static com.torlavan.total.v2.backend.BackendServer.envelope;
import static com.torlavan.total.v2.backend.BackendServer.obj;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, String> documents = Store.load("documents.json", new TypeToken<Map<String, String>>() { }.getType());
        server.route("GET", "/DocumentContent/GetDocumentContentByCode", request -> {
            String text = documents.get(request.q("code"));
            return envelope(text == null ? null : obj("Description", text));
        });
    }
}
