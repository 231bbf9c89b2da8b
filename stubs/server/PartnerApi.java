// Stand-in for the vendor server's partner-app products (part of the vendor server stand-in): a product whose answer opens
// another app on the device with the account's details as its payload.
package server;

import static server.VendorServer.UNKNOWN_PRODUCT;
import static server.VendorServer.UNAUTHORIZED;
import static server.VendorServer.error;
import static server.VendorServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.function.Function;

/** The Spaka Rewards product: listed under "Wallet", answered with the app to open and the rewards member's details. */
final class PartnerApi {
    static final String SPAKA_METHOD = "launchExternalAppSpaka";
    static final String SPAKA_ANDROID = "com.spaka.rewards";
    static final long SPAKA_ID = 901;

    private final State state;

    PartnerApi(State state) { this.state = state; }

    /** Lists the product in the menu's Wallet category (the menu's hashes renewed) and serves its method. */
    void register(Map<String, Function<JsonObject, JsonObject>> routes) {
        JsonObject product = JsonParser.parseString("{\"id\": " + SPAKA_ID + ", \"category\": \"Wallet\", \"method\": \"" + SPAKA_METHOD
                + "\", \"privilege_level\": 1, \"value\": 0.0, \"priority\": 5, \"provider\": \"Spaka\", \"name\": \"Spaka Rewards\","
                + " \"img_url\": \"\", \"auto_print\": false, \"favourite\": false, \"parameters\": []}").getAsJsonObject();
        for (JsonElement e : state.menu.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            if ("Wallet".equals(VendorServer.str(category, "name"))) category.getAsJsonArray("products").add(product.deepCopy());
        }
        state.products.put(SPAKA_ID, product);
        state.methods.add(SPAKA_METHOD, new JsonArray());
        state.menuHash = State.md5(state.menu.toString());
        state.methodHash = State.md5(state.methods.toString());
        routes.put(SPAKA_METHOD, this::openSpaka);
    }

    /** The app to open (by platform), the payload and the extra's name it goes under, and what to tell a user without the app. */
    private JsonObject openSpaka(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        if (!String.valueOf(SPAKA_ID).equals(VendorServer.str(r, "product_id")) && !VendorServer.str(r, "product_id").isEmpty()) {
            return error(UNKNOWN_PRODUCT, "Unknown product #" + VendorServer.str(r, "product_id"));
        }
        if (1 < c.privilege()) return error(UNAUTHORIZED, "Operator " + c.operatorName() + " may not open Spaka Rewards");
        State.Account a = c.account;
        Map<String, String> p = a.getProfile();
        JsonObject o = ok("Open Spaka Rewards");
        JsonObject app = new JsonObject();
        app.addProperty("ANDROID", SPAKA_ANDROID);
        app.addProperty("APPLE", "id" + SPAKA_ID);
        o.add("open_app_id", app);
        JsonObject payload = new JsonObject();
        payload.addProperty("Address1", p.getOrDefault("address_1", ""));
        payload.addProperty("Address2", p.getOrDefault("address_2", ""));
        payload.addProperty("EmailAddress", a.getEmail());
        payload.addProperty("FirstName", a.getFirstName());
        payload.addProperty("LastName", a.getLastName());
        payload.addProperty("Mobile", a.getContactNumber());
        payload.addProperty("TelephoneNo", a.getContactNumber());
        payload.addProperty("Postcode", p.getOrDefault("postal_code", ""));
        payload.addProperty("Region", p.getOrDefault("suburb", ""));
        payload.addProperty("State", p.getOrDefault("state", ""));
        payload.addProperty("Name", p.getOrDefault("company_name", ""));
        payload.addProperty("Town", p.getOrDefault("city", ""));
        payload.addProperty("wallet_id", a.getAccountNumber());
        o.add("app_payload", payload);
        o.addProperty("app_payload_key", "spaka_member");
        o.addProperty("error_message", "Install Spaka Rewards to see your rewards.");
        return o;
    }
}
