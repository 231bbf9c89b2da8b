// Stand-in for the vendor's server that can't be had: product menu, product sales, confirmation, interactive prompts, lotto, bus tickets, meter cards to encode, transaction history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static server.VendorServer.*;

final class SalesApi {

    private final State state;

    SalesApi(State state) { this.state = state; }

    void register(Map<String, Function<JsonObject, JsonObject>> routes) {
        routes.put("productMenu", this::productMenu);
        routes.put("confirm", this::confirm);
        routes.put("submitData", this::submitData);
        routes.put("transactionHistoryQuery", this::transactionHistory);
        routes.put("transactionReprint", this::reprint);
        routes.put("travel/bus/getBusLocations", this::busLocations);
        routes.put("travel/bus/getBusTrips", this::busTrips);
        routes.put("travel/bus/getBusTripSummary", this::busTripSummary);
        routes.put("travel/bus/reserveBusTickets", this::reserveBusTickets);
        routes.put("travel/bus/payForBusTickets", this::payForBusTickets);
        routes.put("travel/bus/payForBusTicketsConfirm", this::confirmBusTickets);
    }

    private JsonObject productMenu(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        JsonObject o = ok("Product menu");
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("product_list_hash", state.menuHash);
        o.add("product_list", state.menu.deepCopy());
        o.addProperty("method_hash", state.methodHash);
        o.add("methods", state.methods.deepCopy());
        return o;
    }

    // --- {method}: execute a product ---
    /** Any endpoint that is not a fixed one is a product's method; the product is the request's product_id, else the first with that method. */
    JsonObject execute(String method, JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        JsonObject product = null;
        String id = str(r, "product_id");
        if (!id.isEmpty()) {
            try {
                product = state.products.get(Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // an id that is no number names no product
            }
        } else {
            for (JsonObject p : state.products.values()) if (p.get("method").getAsString().equalsIgnoreCase(method)) { product = p; break; }
        }
        if (product == null || !product.get("method").getAsString().equalsIgnoreCase(method)) {
            return error(UNKNOWN_PRODUCT, "Unknown product " + method + (id.isEmpty() ? "" : " #" + id));
        }
        if (product.get("privilege_level").getAsInt() < c.privilege()) {
            return error(UNAUTHORIZED, "Operator " + c.operatorName() + " may not sell " + name(product));
        }
        String key = c.account.accountNumber + "|" + str(r, "request_reference");
        if (!str(r, "request_reference").isEmpty() && state.answered.containsKey(key)) return state.answered.get(key).deepCopy();
        if (!str(r, "previous_confirmation_number").isEmpty()) return complete(c, str(r, "previous_confirmation_number"), product, r);
        JsonObject answer;
        String kind = product.has("kind") ? product.get("kind").getAsString() : "";
        Map<String, String> values = new LinkedHashMap<>();
        String wrong = validate(product, r, values);
        if (wrong != null) return error(FAILED, wrong);
        switch (kind) {
            case "sale":
                BigDecimal amount = price(product, values);
                if (amount == null) return error(FAILED, "Enter an amount above zero");
                answer = sell(c, product, amount, values, new ArrayList<>(), null, r);
                break;
            case "voucher":
                String pin = state.code(16);
                List<String> lines = new ArrayList<>();
                lines.add("<b>PIN: " + pin.replaceAll("(\\d{4})(?=\\d)", "$1 ") + "<b>");
                lines.add("Serial: " + state.next("V"));
                answer = sell(c, product, price(product, values), values, lines, pin, r);
                if (SUCCESS.equals(str(answer, "response_code"))) answer.addProperty("voucher_pin", pin);
                break;
            case "lotto":
                answer = lotto(c, product, r);
                break;
            case "confirm":
                answer = askConfirmation(c, product, values);
                break;
            case "interactive":
                State.Pending p = new State.Pending();
                p.username = c.account.username;
                p.product = product;
                String ref = state.next("D");
                state.interactions.put(ref, p);
                answer = prompt(c, ref, p);
                break;
            case "payme":
                answer = payMeLink(c, product, values, r);
                break;
            case "payme_qr":
                answer = PayMeQr.withQrCode(payMeLink(c, product, values, r));
                break;
            case "cards":
                answer = meterCards(c, product, values, r);
                break;
            default:
                return error(FAILED, name(product) + " is not executed directly: use its own screen");
        }
        if (!str(r, "request_reference").isEmpty() && SUCCESS.equals(str(answer, "response_code")) && answer.has("transaction_id")) {
            state.answered.put(key, answer.deepCopy());
        }
        return answer;
    }

    /** Checks the request's values against the product's parameters; returns what is wrong, or null. */
    private static String validate(JsonObject product, JsonObject r, Map<String, String> values) {
        for (JsonElement e : product.getAsJsonArray("parameters")) {
            JsonObject p = e.getAsJsonObject();
            String v = rands(p, str(r, str(p, "name")).trim());
            if (v == null) return str(p, "data_caption") + ": an amount in cents";
            String wrong = check(p, v);
            if (wrong != null) return wrong;
            values.put(str(p, "name"), v);
        }
        return null;
    }

    /**
     * The app sends a typed Currency value in minor units (its AmountValue: "20.50" goes as 2050) and a chosen list value as the
     * choice's text; this server keeps rands, so a typed Currency value is read back as rands ("20.5"). Null when it is not
     * whole cents; other values are returned as they came.
     */
    static String rands(JsonObject p, String v) {
        if (!"Currency".equals(str(p, "data_type")) || "List".equals(str(p, "data_entry_type")) || v.isEmpty()) return v;
        BigDecimal cents = minorUnits(v);
        return cents == null ? null : cents.stripTrailingZeros().toPlainString();
    }

    /** An amount sent in minor units (whole cents, digits only) as rands; null when it is not one. */
    static BigDecimal minorUnits(String text) {
        if (text == null || !text.trim().matches("\\d{1,15}")) return null;
        return new BigDecimal(text.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    /** One value against a parameter or prompt: length, data type and list choices. */
    private static String check(JsonObject p, String v) {
        String caption = str(p, "data_caption");
        int min = p.has("min_length") ? p.get("min_length").getAsInt() : 0;
        int max = p.has("max_length") ? p.get("max_length").getAsInt() : 0;
        if (v.length() < min || (max > 0 && v.length() > max)) {
            return caption + ": " + (min == max ? min : min + " to " + max) + " characters";
        }
        if (v.isEmpty()) return null;
        switch (str(p, "data_type")) {
            case "Numeric":
                if (!v.matches("\\d+")) return caption + ": digits only";
                break;
            case "Currency":
                BigDecimal a = amount(v);
                if (a == null || a.signum() <= 0) return caption + ": an amount above zero";
                break;
            case "Alpha":
                if (!v.matches("[\\p{L} ]+")) return caption + ": letters only";
                break;
            default:
                break;
        }
        if (p.has("interactive_data_choices") && p.get("interactive_data_choices").isJsonArray()) {
            for (JsonElement choice : p.getAsJsonArray("interactive_data_choices")) if (choice.getAsString().equals(v)) return null;
            return caption + ": choose one of " + p.get("interactive_data_choices");
        }
        return null;
    }

    /** The product's fixed value, else the amount the customer entered; null if neither is above zero. */
    private static BigDecimal price(JsonObject product, Map<String, String> values) {
        BigDecimal fixed = BigDecimal.valueOf(product.get("value").getAsDouble());
        if (fixed.signum() > 0) return fixed.setScale(2, RoundingMode.HALF_UP);
        BigDecimal entered = amount(values.getOrDefault("amount", ""));
        return entered == null || entered.signum() <= 0 ? null : entered;
    }

    /** A whole number sent as a JSON number or text ("2", 2.0); the fallback when absent or not a number. */
    static long whole(String text, long fallback) {
        try {
            return text.isEmpty() ? fallback : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static BigDecimal amount(String text) {
        if (text == null || !text.trim().matches("\\d+(\\.\\d{1,2})?")) return null;
        return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    /** Debits the account, writes the journal entry and answers with the receipt (response_message) and its barcode (footer). */
    private JsonObject sell(State.Caller c, JsonObject product, BigDecimal amount, Map<String, String> values, List<String> extra,
                            String barcode, JsonObject r) {
        State.Account a = c.account;
        if (a.balance.compareTo(amount) < 0) {
            JsonObject o = error(INSUFFICIENT_FUNDS, "Insufficient funds: " + name(product) + " costs " + a.currency.show(amount)
                    + ", the balance is " + a.currency.show(a.balance));
            o.addProperty("balance", a.balanceText());
            return o;
        }
        a.balance = a.balance.subtract(amount);
        State.JournalEntry j = state.entry(a, 1, "Product Sale", name(product));
        j.debit = amount;
        j.balanceAfter = a.balance;
        j.sessionUuid = c.session.uuid;
        j.requestReference = str(r, "request_reference");
        j.operator = c.operatorName();
        j.productId = product.get("id").getAsLong();
        j.provider = str(product, "provider");
        j.paymentReference = j.transactionId;
        StringBuilder b = new StringBuilder();
        b.append("<b>").append(name(product)).append("<b>\n").append(j.provider).append('\n');
        b.append("Date: ").append(j.time).append('\n');
        b.append("Store: ").append(a.profile.getOrDefault("company_name", a.firstName + " " + a.lastName)).append('\n');
        b.append("Account: ").append(a.accountNumber).append('\n');
        if (c.operator != null) b.append("Operator: ").append(c.operator.username).append('\n');
        Map<String, String> captions = captions(product);
        for (Map.Entry<String, String> v : values.entrySet()) {
            if (v.getKey().equals("amount")) continue;
            if (j.customerNumber.isEmpty()) j.customerNumber = v.getValue();
            b.append(captions.getOrDefault(v.getKey(), v.getKey())).append(": ").append(v.getValue()).append('\n');
        }
        for (String line : extra) b.append(line).append('\n');
        b.append("<b>Amount: ").append(a.currency.show(amount)).append("<b>\n");
        b.append("Reference: ").append(j.transactionId).append('\n');
        b.append("Balance: ").append(a.currency.show(a.balance));
        j.receipt = b.toString();
        return receipt(ok(j.receipt), j, a, barcode);
    }

    private static JsonObject receipt(JsonObject o, State.JournalEntry j, State.Account a, String barcode) {
        o.addProperty("balance", a.balanceText());
        o.addProperty("transaction_id", j.transactionId);
        o.addProperty("journal_reference", j.reference);
        o.addProperty("request_reference", j.requestReference);
        o.addProperty("reprint_allowed", "true");
        JsonObject footer = new JsonObject();
        footer.addProperty("data", barcode != null ? barcode : j.transactionId);
        footer.addProperty("description", barcode != null ? "PIN" : "Reference");
        footer.addProperty("type", "CODE128");
        o.add("footer", footer);
        return o;
    }

    /**
     * Cards to encode: the product's value is the price of one card; each card bought gets its own 20-digit token (track 3,
     * the meter number on track 2), listed on the receipt and sent as encoder_data for the app's card encoder to write.
     */
    private JsonObject meterCards(State.Caller c, JsonObject product, Map<String, String> values, JsonObject r) {
        long count = whole(values.getOrDefault("cards", ""), 0);
        if (count < 1) return error(FAILED, "Number of cards: at least one");
        BigDecimal amount = BigDecimal.valueOf(product.get("value").getAsDouble()).multiply(BigDecimal.valueOf(count))
                .setScale(2, RoundingMode.HALF_UP);
        String meter = values.getOrDefault("meter_number", "");
        List<String> lines = new ArrayList<>();
        JsonArray cards = new JsonArray();
        for (int i = 1; i <= count; i++) {
            String token = state.code(20);
            lines.add("Card " + i + " token: " + token.replaceAll("(\\d{4})(?=\\d)", "$1 "));
            JsonObject card = new JsonObject();
            card.addProperty("track1", "");
            card.addProperty("track2", meter);
            card.addProperty("track3", token);
            card.addProperty("meterNumber", meter);
            cards.add(card);
        }
        JsonObject answer = sell(c, product, amount, values, lines, null, r);
        if (SUCCESS.equals(str(answer, "response_code"))) answer.add("encoder_data", cards);
        return answer;
    }

    private static Map<String, String> captions(JsonObject product) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String list : new String[]{"parameters", "prompts"}) {
            if (!product.has(list)) continue;
            for (JsonElement e : product.getAsJsonArray(list)) out.put(str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "data_caption"));
        }
        return out;
    }

    private static String name(JsonObject product) { return str(product, "name"); }

    // --- lotto ---
    private JsonObject lotto(State.Caller c, JsonObject product, JsonObject r) {
        int picks = product.get("picks").getAsInt();
        int max = product.get("max").getAsInt();
        int bonusMax = product.has("bonus_max") ? product.get("bonus_max").getAsInt() : 0;
        List<JsonArray> boards = new ArrayList<>();
        Map<String, String> values = new LinkedHashMap<>();
        if (r.has("numbers")) {
            String msisdn = str(r, "msisdn");
            if (!msisdn.matches("\\d{9,15}")) return error(FAILED, "Enter the player's mobile number");
            boards.add(r.getAsJsonArray("numbers"));
        } else if (r.has("boards") && r.get("boards").isJsonArray()) {
            for (JsonElement b : r.getAsJsonArray("boards")) {
                if (!b.isJsonArray()) return error(FAILED, "A board is a list of numbers");
                boards.add(b.getAsJsonArray());
            }
        }
        if (boards.isEmpty()) return error(FAILED, "Pick at least one board");
        List<String> lines = new ArrayList<>();
        char letter = 'A';
        for (JsonArray board : boards) {
            int size = picks + (bonusMax > 0 ? 1 : 0);
            if (board.size() != size) return error(FAILED, "Board " + letter + ": pick " + picks + " numbers" + (bonusMax > 0 ? " and a bonus ball" : ""));
            Set<Integer> seen = new HashSet<>();
            StringBuilder line = new StringBuilder("Board " + letter + ":");
            for (int i = 0; i < board.size(); i++) {
                int n = board.get(i).getAsInt();
                boolean bonus = bonusMax > 0 && i == picks;
                if (n < 1 || n > (bonus ? bonusMax : max) || (!bonus && !seen.add(n))) {
                    return error(FAILED, "Board " + letter + ": " + n + " is not a free number from 1 to " + (bonus ? bonusMax : max));
                }
                line.append(bonus ? " + " : " ").append(String.format("%02d", n));
            }
            lines.add(line.toString());
            letter++;
        }
        lines.add("Boards: " + boards.size());
        if (r.has("numbers")) lines.add("Mobile: " + str(r, "msisdn"));
        LocalDate draw = LocalDate.now();
        while (draw.getDayOfWeek().getValue() != 3 && draw.getDayOfWeek().getValue() != 6) draw = draw.plusDays(1);
        lines.add("Draw: " + draw);
        BigDecimal amount = BigDecimal.valueOf(product.get("value").getAsDouble()).multiply(BigDecimal.valueOf(boards.size())).setScale(2, RoundingMode.HALF_UP);
        return sell(c, product, amount, values, lines, null, r);
    }

    // --- confirmation ---
    private JsonObject askConfirmation(State.Caller c, JsonObject product, Map<String, String> values) {
        BigDecimal amount = price(product, values);
        if (amount == null) return error(FAILED, "Enter an amount above zero");
        State.Pending p = new State.Pending();
        p.username = c.account.username;
        p.product = product;
        p.amount = amount;
        p.values = values;
        String number = state.next("C");
        state.confirmations.put(number, p);
        Map<String, String> captions = captions(product);
        StringBuilder m = new StringBuilder("Pay " + c.account.currency.show(amount) + " for " + name(product));
        for (Map.Entry<String, String> v : values.entrySet()) {
            if (!v.getKey().equals("amount")) m.append(", ").append(captions.getOrDefault(v.getKey(), v.getKey())).append(' ').append(v.getValue());
        }
        m.append('?');
        JsonObject o = ok(m.toString());
        o.addProperty("confirmation_number", number);
        o.addProperty("confirmation_message", m.toString());
        o.addProperty("receipt_confirmation_required", false);
        o.addProperty("balance", c.account.balanceText());
        return o;
    }

    private JsonObject confirm(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        return complete(c, str(r, "confirmation_number"), null, r);
    }

    /** Completes the sale a confirmation number stands for; product (when known) must be the one confirmed. */
    private JsonObject complete(State.Caller c, String number, JsonObject product, JsonObject r) {
        State.Pending p = state.confirmations.get(number);
        String id = str(r, "product_id");
        if (p == null || !p.username.equals(c.account.username) || (product != null && product != p.product)
                || (!id.isEmpty() && !id.equals(str(p.product, "id")))) {
            return error(BAD_CODE, "Unknown confirmation number " + number);
        }
        JsonObject answer = sell(c, p.product, p.amount, p.values, new ArrayList<>(), null, r);
        if (SUCCESS.equals(str(answer, "response_code"))) state.confirmations.remove(number);
        return answer;
    }

    // --- interactive ---
    private JsonObject prompt(State.Caller c, String ref, State.Pending p) {
        JsonObject q = p.product.getAsJsonArray("prompts").get(p.step).getAsJsonObject();
        JsonObject o = ok(str(q, "data_caption"));
        o.addProperty("data_reference_number", ref);
        for (String k : new String[]{"data_caption", "data_entry_type", "data_type", "default_keypad", "min_length", "max_length"}) {
            o.addProperty(k, str(q, k));
        }
        o.addProperty("allow_scan", q.has("allow_scan") && q.get("allow_scan").getAsBoolean());
        o.addProperty("remember", q.has("remember") && q.get("remember").getAsBoolean());
        if (q.has("interactive_data_choices")) o.add("interactive_data_choices", q.get("interactive_data_choices").deepCopy());
        o.addProperty("balance", c.account.balanceText());
        return o;
    }

    private JsonObject submitData(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        String ref = str(r, "data_reference_number");
        State.Pending p = state.interactions.get(ref);
        String id = str(r, "product_id");
        if (p == null || !p.username.equals(c.account.username) || (!id.isEmpty() && !id.equals(str(p.product, "id")))) {
            return error(BAD_CODE, "Unknown data reference number " + ref);
        }
        JsonObject q = p.product.getAsJsonArray("prompts").get(p.step).getAsJsonObject();
        String data = rands(q, str(r, "data").trim());
        if (data == null) return error(FAILED, str(q, "data_caption") + ": an amount in cents");
        String wrong = check(q, data);
        if (wrong != null) return error(FAILED, wrong);
        p.values.put(str(q, "name"), data);
        p.step++;
        if (p.step < p.product.getAsJsonArray("prompts").size()) return prompt(c, ref, p);
        BigDecimal amount = price(p.product, p.values);
        if (amount == null) return error(FAILED, "Enter an amount above zero");
        JsonObject answer = sell(c, p.product, amount, p.values, new ArrayList<>(), null, r);
        if (SUCCESS.equals(str(answer, "response_code"))) {
            state.interactions.remove(ref);
        } else {
            p.step--;
        }
        return answer;
    }

    // --- PayMe link ---
    /** Describes the product a PayMe link pays for (the seed's target) with the values entered; nothing is debited. */
    private JsonObject payMeLink(State.Caller c, JsonObject product, Map<String, String> values, JsonObject r) {
        JsonObject target = state.products.get(product.get("target").getAsLong());
        JsonArray parameters = new JsonArray();
        for (JsonElement e : target.getAsJsonArray("parameters")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String k : new String[]{"data_caption", "data_entry_type", "data_type", "max_length", "min_length", "name", "remember"}) {
                if (p.has(k)) out.add(k, p.get(k).deepCopy());
            }
            out.addProperty("value", values.getOrDefault(str(p, "name"), ""));
            parameters.add(out);
        }
        JsonObject o = ok("PayMe link for " + name(target));
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("method_name", str(target, "method"));
        o.add("parameters", parameters);
        o.addProperty("product_id", target.get("id").getAsLong());
        o.addProperty("request_reference", str(r, "request_reference"));
        o.addProperty("view_description", name(target));
        return o;
    }

    // --- transaction history and reprint ---
    private JsonObject transactionHistory(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        long length = whole(str(r, "history_length"), 100);
        String type = str(r, "transaction_type");
        JsonArray items = new JsonArray();
        for (State.JournalEntry j : State.newestFirst(state.getJournal(c.account.accountNumber))) {
            if (items.size() >= length) break;
            if (!type.isEmpty() && whole(type, -1) != j.type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", j.time);
            o.addProperty("amount", State.money(j.debit.signum() > 0 ? j.debit : j.credit));
            o.addProperty("request_reference", j.requestReference);
            o.addProperty("description", j.productDescription);
            o.addProperty("transaction_id", j.transactionId);
            JsonObject info = new JsonObject();
            info.addProperty("reference", j.paymentReference);
            info.addProperty("company", j.provider);
            info.addProperty("status", "Successful");
            o.add("additional_info", info);
            items.add(o);
        }
        JsonObject o = ok(items.size() + " transactions");
        o.addProperty("balance", c.account.balanceText());
        o.add("transaction_history_list", items);
        return o;
    }

    private JsonObject reprint(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        String id = str(r, "transaction_id_to_query");
        for (State.JournalEntry j : state.getJournal(c.account.accountNumber)) {
            if (j.transactionId.equals(id)) return receipt(ok(j.receipt), j, c.account, null);
        }
        return error(FAILED, "Unknown transaction " + id);
    }

    // --- bus tickets ---
    private JsonObject busLocations(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        JsonObject o = ok("Bus stations");
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("request_reference", str(r, "request_reference"));
        o.add("locations", state.bus.getAsJsonArray("stations").deepCopy());
        return o;
    }

    private String station(String id) {
        for (JsonElement e : state.bus.getAsJsonArray("stations")) {
            if (str(e.getAsJsonObject(), "location_id").equals(id)) return str(e.getAsJsonObject(), "location_description");
        }
        return null;
    }

    private JsonObject trip(long id) {
        for (JsonElement e : state.bus.getAsJsonArray("trips")) if (e.getAsJsonObject().get("trip_id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject busTrips(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Pending b = new State.Pending();
        b.username = c.account.username;
        b.from = str(r, "departure_location");
        b.to = str(r, "arrival_location");
        b.adults = (int) whole(str(r, "adults"), 0);
        b.children = (int) whole(str(r, "children"), 0);
        b.infants = (int) whole(str(r, "infants"), 0);
        if (station(b.from) == null || station(b.to) == null || b.from.equals(b.to)) return error(FAILED, "Choose two different stations");
        if (b.adults < 1 && b.children < 1) return error(FAILED, "Add at least one adult or child");
        if (b.infants > b.adults) return error(FAILED, "Each infant travels with an adult");
        try {
            LocalDate out = day(str(r, "departure_date"));
            if (out.isBefore(LocalDate.now())) return error(FAILED, "The departure date has passed");
            b.departureDate = out.toString();
            String back = str(r, "return_date");
            if (!back.isEmpty()) {
                LocalDate ret = day(back);
                if (ret.isBefore(out)) return error(FAILED, "The return date is before the departure date");
                b.returnDate = ret.toString();
            }
        } catch (DateTimeParseException e) {
            return error(FAILED, "Dates are year-month-day");
        }
        String ref = state.next("B");
        state.bookings.put(ref, b);
        JsonArray outbound = trips(b.from, b.to, b.departureDate, "outbound_trip_id", str(r, "sort_by"));
        JsonArray inbound = b.returnDate == null ? null : trips(b.to, b.from, b.returnDate, "inbound_trip_id", str(r, "sort_by"));
        JsonObject o = ok(outbound.size() + " trips");
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("request_reference", str(r, "request_reference"));
        o.addProperty("booking_reference", ref);
        o.addProperty("outbound_trip_count", outbound.size());
        o.add("outbound_trip_details", outbound);
        o.addProperty("inbound_trip_count", inbound == null ? 0 : inbound.size());
        if (inbound != null) o.add("inbound_trip_details", inbound);
        return o;
    }

    /** A date as the app's date picker writes it ("2026-1-5", month and day not padded), or padded; a time after it is ignored. */
    private static LocalDate day(String text) {
        return LocalDate.parse(text.trim().split(" ")[0], java.time.format.DateTimeFormatter.ofPattern("uuuu-M-d"));
    }

    private JsonArray trips(String from, String to, String date, String idKey, String sortBy) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.bus.getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "from").equals(from) && str(t, "to").equals(to)) found.add(t);
        }
        Comparator<JsonObject> order = sortBy.toLowerCase().contains("price") ? Comparator.comparingDouble(t -> t.get("price").getAsDouble())
                : sortBy.toLowerCase().contains("duration") ? Comparator.comparingInt(t -> t.get("minutes").getAsInt())
                : Comparator.comparing(t -> str(t, "departs"));
        found.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject t : found) {
            LocalDateTime departs = LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(str(t, "departs")));
            int minutes = t.get("minutes").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty(idKey, str(t, "trip_id"));
            o.addProperty("departure_location", from);
            o.addProperty("departure_location_description", station(from));
            o.addProperty("arrival_location", to);
            o.addProperty("arrival_location_description", station(to));
            o.addProperty("departure_date_time", departs.toString().replace('T', ' '));
            o.addProperty("arrival_date_time", departs.plusMinutes(minutes).toString().replace('T', ' '));
            o.addProperty("trip_duration", (minutes / 60) + "h " + String.format("%02d", minutes % 60) + "m");
            o.addProperty("provider", str(t, "provider"));
            o.addProperty("provider_logo", "");
            o.addProperty("service_name", str(t, "service_name"));
            o.addProperty("service_code", str(t, "service_code"));
            o.addProperty("class", str(t, "class"));
            o.addProperty("price", State.money(t.get("price").getAsBigDecimal()));
            out.add(o);
        }
        return out;
    }

    /** The booking a request names, when it is the caller's; null otherwise. */
    private State.Pending booking(State.Caller c, JsonObject r) {
        State.Pending b = state.bookings.get(str(r, "booking_reference"));
        return b != null && b.username.equals(c.account.username) ? b : null;
    }

    private BigDecimal fare(JsonObject trip, State.Pending b) {
        BigDecimal price = trip.get("price").getAsBigDecimal();
        BigDecimal child = price.multiply(BigDecimal.valueOf(state.bus.get("child_percent").getAsInt())).divide(BigDecimal.valueOf(100));
        BigDecimal infant = price.multiply(BigDecimal.valueOf(state.bus.get("infant_percent").getAsInt())).divide(BigDecimal.valueOf(100));
        return price.multiply(BigDecimal.valueOf(b.adults)).add(child.multiply(BigDecimal.valueOf(b.children)))
                .add(infant.multiply(BigDecimal.valueOf(b.infants))).setScale(2, RoundingMode.HALF_UP);
    }

    private JsonObject busTripSummary(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Pending b = booking(c, r);
        if (b == null) return error(FAILED, "Unknown booking " + str(r, "booking_reference"));
        if (!b.status.equals("searched") && !b.status.equals("summed")) return error(FAILED, "The booking is already " + b.status);
        long outId = whole(str(r, "outbound_trip_id"), 0);
        long inId = whole(str(r, "inbound_trip_id"), 0);
        JsonObject out = trip(outId);
        JsonObject in = inId == 0 ? null : trip(inId);
        if (out == null || !str(out, "from").equals(b.from) || !str(out, "to").equals(b.to)) return error(FAILED, "Choose an outbound trip of this booking");
        if ((b.returnDate == null) != (in == null) || (in != null && (!str(in, "from").equals(b.to) || !str(in, "to").equals(b.from)))) {
            return error(FAILED, b.returnDate == null ? "This booking has no return trip" : "Choose a return trip of this booking");
        }
        b.outboundTrip = outId;
        b.inboundTrip = inId;
        b.amount = fare(out, b).add(in == null ? BigDecimal.ZERO : fare(in, b));
        b.status = "summed";
        JsonObject o = ok("Trip summary");
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("request_reference", str(r, "request_reference"));
        o.add("outbound_trip_summary", summary(out, b, b.departureDate));
        if (in != null) o.add("inbound_trip_summary", summary(in, b, b.returnDate));
        o.addProperty("amount", b.amount);
        return o;
    }

    private JsonObject summary(JsonObject trip, State.Pending b, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("total_passengers", b.adults + b.children + b.infants);
        o.addProperty("departure_place", station(str(trip, "from")));
        o.addProperty("arrival_place", station(str(trip, "to")));
        o.addProperty("departure_date_time", date + " " + str(trip, "departs"));
        return o;
    }

    private JsonObject reserveBusTickets(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Pending b = booking(c, r);
        if (b == null) return error(FAILED, "Unknown booking " + str(r, "booking_reference"));
        if (!b.status.equals("summed")) return error(FAILED, "Get the trip summary first");
        if (whole(str(r, "outbound_trip_id"), 0) != b.outboundTrip) {
            return error(FAILED, "The outbound trip differs from the summary");
        }
        if (!str(r, "primary_contact_number").matches("\\d{9,15}")) return error(FAILED, "Enter the contact number");
        int[] counts = {b.adults, b.children, b.infants};
        String[] lists = {"adults", "children", "infants"};
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            JsonArray people = r.has(lists[i]) && r.get(lists[i]).isJsonArray() ? r.getAsJsonArray(lists[i]) : new JsonArray();
            if (people.size() != counts[i]) return error(FAILED, "The booking has " + counts[i] + " " + lists[i]);
            for (JsonElement e : people) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "first_name").isEmpty() || str(p, "last_name").isEmpty()) return error(FAILED, "Each passenger needs a first and last name");
                names.add((str(p, "title") + " " + str(p, "first_name") + " " + str(p, "last_name")).trim());
            }
        }
        b.values.clear();
        for (int i = 0; i < names.size(); i++) b.values.put("passenger" + (i + 1), names.get(i));
        b.values.put("contact", str(r, "primary_contact_number"));
        b.status = "reserved";
        JsonObject o = ok("Seats reserved");
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("request_reference", str(r, "request_reference"));
        o.addProperty("outbound_booking_reference", str(r, "booking_reference") + "-O");
        o.addProperty("inbound_booking_reference", b.inboundTrip == 0 ? "" : str(r, "booking_reference") + "-I");
        return o;
    }

    private JsonObject payForBusTickets(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Pending b = booking(c, r);
        if (b == null) return error(FAILED, "Unknown booking " + str(r, "booking_reference"));
        if (!b.status.equals("reserved")) return error(FAILED, b.status.equals("summed") ? "Reserve the seats first" : "The booking is already " + b.status);
        JsonObject product = null;
        for (JsonObject p : state.products.values()) if (product == null && "bus".equals(str(p, "kind"))) product = p;
        List<String> lines = new ArrayList<>();
        lines.add("Booking: " + str(r, "booking_reference"));
        lines.add("Out: " + station(b.from) + " - " + station(b.to) + " " + b.departureDate + " " + str(trip(b.outboundTrip), "departs"));
        if (b.inboundTrip != 0) lines.add("Return: " + station(b.to) + " - " + station(b.from) + " " + b.returnDate + " " + str(trip(b.inboundTrip), "departs"));
        lines.add("Passengers: " + (b.adults + b.children + b.infants));
        JsonObject o = sell(c, product, b.amount, new LinkedHashMap<>(), lines, null, r);
        if (!SUCCESS.equals(str(o, "response_code"))) return o;
        b.status = "paid";
        b.transactionId = str(o, "transaction_id");
        b.confirmationNumber = state.next("C");
        o.addProperty("cost", State.money(b.amount));
        o.addProperty("amount", State.money(b.amount));
        o.addProperty("transaction_reference_str", b.transactionId);
        o.addProperty("receipt_confirmation_required", true);
        o.addProperty("confirmation_number", b.confirmationNumber);
        return o;
    }

    private JsonObject confirmBusTickets(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Pending b = booking(c, r);
        if (b == null || !b.status.equals("paid") || !b.confirmationNumber.equals(str(r, "confirmation_number"))) {
            return error(BAD_CODE, "Unknown confirmation number " + str(r, "confirmation_number") + " for booking " + str(r, "booking_reference"));
        }
        b.status = "confirmed";
        StringBuilder tickets = new StringBuilder();
        int n = 0;
        for (Map.Entry<String, String> v : b.values.entrySet()) {
            if (!v.getKey().startsWith("passenger")) continue;
            n++;
            tickets.append("<b>TICKET ").append(str(r, "booking_reference")).append('-').append(n).append("<b>\n").append(v.getValue()).append('\n')
                    .append(station(b.from)).append(" - ").append(station(b.to)).append(' ').append(b.departureDate).append(' ')
                    .append(str(trip(b.outboundTrip), "departs")).append('\n');
            if (b.inboundTrip != 0) {
                tickets.append(station(b.to)).append(" - ").append(station(b.from)).append(' ').append(b.returnDate).append(' ')
                        .append(str(trip(b.inboundTrip), "departs")).append('\n');
            }
        }
        tickets.append("Reference: ").append(b.transactionId);
        JsonObject o = ok(tickets.toString());
        o.addProperty("balance", c.account.balanceText());
        o.addProperty("request_reference", str(r, "request_reference"));
        return o;
    }
}
