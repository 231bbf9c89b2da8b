// Stand-in for the vendor's server that can't be had: accounts, sessions, operators, profile, history and linked wallets.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import static server.VendorServer.*;

final class AccountApi {

    static final int MAX_FAILED_LOGINS = 5;
    static final int MIN_PASSWORD = 4;

    private final State state;

    AccountApi(State state) { this.state = state; }

    void register(Map<String, Function<JsonObject, JsonObject>> routes) {
        routes.put("registerClient", this::registerClient);
        routes.put("activateClient", this::activateClient);
        routes.put("resendActivationCode", this::resendActivationCode);
        routes.put("authClient", this::authClient);
        routes.put("requestPasswordReset", this::requestPasswordReset);
        routes.put("resetPassword", this::resetPassword);
        routes.put("changePassword", this::changePassword);
        routes.put("updateFCMToken", this::updateToken);
        routes.put("updateCoordinates", this::updateCoordinates);
        routes.put("addOperator", this::addOperator);
        routes.put("removeOperator", this::removeOperator);
        routes.put("getMyProfile", this::getProfile);
        routes.put("setAccountOwnerDetails", this::setProfile);
        routes.put("echo-service", this::echo);
        routes.put("accountHistory", r -> history(r, false));
        routes.put("getLinkedAccountHistory", r -> history(r, true));
        routes.put("journalEntryDetails", this::journalEntryDetails);
        routes.put("getLinkedAccountList", this::linkedWallets);
        routes.put("telbeVel", this::pullFunds);
    }

    // --- registration and activation ---
    private JsonObject registerClient(JsonObject r) {
        String contact = str(r, "contact_number");
        if (str(r, "first_name").isEmpty() || str(r, "last_name").isEmpty() || !contact.matches("\\d{10,15}")) {
            return error(FAILED, "First name, last name and a contact number of 10 to 15 digits are needed");
        }
        for (State.Account a : state.accounts.values()) {
            if (a.contactNumber.equals(contact) || a.username.equals(contact)) return error(FAILED, "This contact number is already registered");
        }
        State.Account a = new State.Account();
        a.username = contact;
        a.password = "";
        long last = 1000000;
        for (State.Account x : state.accounts.values()) last = Math.max(last, Long.parseLong(x.accountNumber));
        a.accountNumber = String.valueOf(last + 1);
        a.firstName = str(r, "first_name");
        a.lastName = str(r, "last_name");
        a.contactNumber = contact;
        a.email = str(r, "email_address");
        a.balance = BigDecimal.ZERO;
        a.currency = state.currencies.values().iterator().next();
        a.currencyCode = a.currency.code;
        a.active = false;
        state.accounts.put(a.username, a);
        state.activationCodes.put(a.username, state.code(6));
        return ok("Registered. The activation code was sent to " + contact);
    }

    private JsonObject activateClient(JsonObject r) {
        String user = holderOf(state.activationCodes, str(r, "activation_code"));
        if (user == null) return error(BAD_CODE, "Wrong activation code");
        if (str(r, "password").length() < MIN_PASSWORD) return error(FAILED, "The password needs at least " + MIN_PASSWORD + " characters");
        State.Account a = state.accounts.get(user);
        a.password = str(r, "password");
        a.active = true;
        state.activationCodes.remove(user);
        JsonObject o = ok("Account activated");
        o.addProperty("username", a.username);
        return o;
    }

    private JsonObject resendActivationCode(JsonObject r) {
        String contact = str(r, "contact_number");
        // As typed: the stored form, with a leading +, or with a leading 0 for the country code registration put in its place.
        String typed = contact.startsWith("+") ? contact.substring(1) : contact;
        for (State.Account a : state.accounts.values()) {
            if (!a.contactNumber.equals(typed) && !(typed.startsWith("0") && a.contactNumber.matches("\\d{1,3}" + Pattern.quote(typed.substring(1))))) continue;
            if (a.active) return error(FAILED, "This account is already active");
            state.activationCodes.put(a.username, state.code(6));
            return ok("A new activation code was sent to " + contact);
        }
        return error(FAILED, "No registration for " + contact);
    }

    // --- log in and passwords ---
    private JsonObject authClient(JsonObject r) {
        State.Account a = state.accounts.get(str(r, "username"));
        if (a == null) return loginRefusal(UNAUTHORIZED, "Wrong username or password");
        if (!a.active) return loginRefusal(NOT_ACTIVATED, "The account is not activated yet");
        if (a.failedLogins >= MAX_FAILED_LOGINS) return loginRefusal(LOCKED_OUT, "Locked out after too many wrong passwords: reset the password");
        String operatorName = str(r, "operator");
        State.Operator operator = null;
        String expected = a.password;
        if (!operatorName.isEmpty() && !operatorName.equalsIgnoreCase(a.username)) {
            operator = a.operator(operatorName);
            if (operator == null) return loginRefusal(UNAUTHORIZED, "Unknown operator " + operatorName);
            expected = operator.password;
        }
        if (!expected.equals(str(r, "password"))) {
            a.failedLogins++;
            return loginRefusal(a.failedLogins >= MAX_FAILED_LOGINS ? LOCKED_OUT : UNAUTHORIZED, "Wrong username or password");
        }
        a.failedLogins = 0;
        if (!str(r, "fcm_token").isEmpty()) state.pushTokens.put(a.accountNumber, str(r, "fcm_token"));
        State.Session s = state.openSession(a, operator == null ? null : operator.username);
        JsonObject o = ok("Welcome " + (operator == null ? a.firstName : operator.username));
        o.add("locale_info", locale(a));
        o.addProperty("session_uuid", s.uuid);
        o.addProperty("session_id", s.id);
        o.addProperty("balance", a.balanceText());
        o.addProperty("product_list_hash", state.menuHash);
        o.addProperty("method_hash", state.methodHash);
        JsonObject client = new JsonObject();
        client.addProperty("account_number", a.accountNumber);
        client.addProperty("first_name", a.firstName);
        client.addProperty("last_name", a.lastName);
        o.add("client_info", client);
        o.addProperty("fw_update_url", "");
        o.addProperty("app_theme", "");
        addOperators(o, a);
        return o;
    }

    /** A refused log in keeps LoginResponse's non-null fields filled. */
    private static JsonObject loginRefusal(String code, String message) {
        JsonObject o = error(code, message);
        for (String k : new String[]{"session_uuid", "session_id", "balance", "product_list_hash", "method_hash", "fw_update_url", "app_theme"}) {
            o.addProperty(k, "");
        }
        o.add("operator_list", new JsonArray());
        o.add("privilege_list", new JsonArray());
        return o;
    }

    private JsonObject requestPasswordReset(JsonObject r) {
        State.Account a = state.accounts.get(str(r, "username"));
        if (a == null) return error(FAILED, "Unknown username");
        state.resetCodes.put(a.username, state.code(6));
        String contact = a.contactNumber;
        return ok("A reset code was sent to ******" + contact.substring(Math.max(0, contact.length() - 4)));
    }

    private JsonObject resetPassword(JsonObject r) {
        String user = holderOf(state.resetCodes, str(r, "reset_code"));
        if (user == null) return error(BAD_CODE, "Wrong reset code");
        if (str(r, "password").length() < MIN_PASSWORD) return error(FAILED, "The password needs at least " + MIN_PASSWORD + " characters");
        State.Account a = state.accounts.get(user);
        a.password = str(r, "password");
        a.failedLogins = 0;
        state.resetCodes.remove(user);
        return ok("Password reset");
    }

    /** The request's operator names whose password changes: the owner's (empty or the username) or an operator's. */
    private JsonObject changePassword(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Account a = c.account;
        String target = str(r, "operator");
        String current = str(r, "password");
        String fresh = str(r, "new_password");
        if (fresh.length() < MIN_PASSWORD) return error(FAILED, "The new password needs at least " + MIN_PASSWORD + " characters");
        if (target.isEmpty() || target.equalsIgnoreCase(a.username)) {
            if (!a.password.equals(current)) return error(UNAUTHORIZED, "Wrong password");
            a.password = fresh;
            return ok("Password changed");
        }
        State.Operator o = a.operator(target);
        if (o == null) return error(FAILED, "Unknown operator " + target);
        if (!a.password.equals(current) && !o.password.equals(current)) return error(UNAUTHORIZED, "Wrong password");
        o.password = fresh;
        return ok("Password of " + o.username + " changed");
    }

    // --- device records ---
    private JsonObject updateToken(JsonObject r) {
        State.Account a = state.getAccountByNumber(str(r, "account_number"));
        if (a == null) return error(FAILED, "Unknown account " + str(r, "account_number"));
        if (str(r, "token").isEmpty()) return error(FAILED, "No token");
        state.pushTokens.put(a.accountNumber, str(r, "token"));
        return ok("Token recorded");
    }

    private JsonObject updateCoordinates(JsonObject r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(str(r, "latitude"));
            lng = Double.parseDouble(str(r, "longitude"));
        } catch (NumberFormatException e) {
            return error(FAILED, "Latitude and longitude must be numbers");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return error(FAILED, "Coordinates out of range");
        state.coordinates.add(new State.Coordinates(str(r, "imei"), lat, lng));
        return ok("Coordinates recorded");
    }

    private JsonObject echo(JsonObject r) {
        JsonObject o = ok("Echo");
        o.addProperty("message", str(r, "message"));
        return o;
    }

    // --- operators ---
    private JsonObject addOperator(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        String name = str(r, "new_operator").trim();
        int type;
        try {
            type = Integer.parseInt(str(r, "operator_type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (name.isEmpty() || type < 0 || type > 2) return error(FAILED, "An operator needs a name and a privilege level of 0 to 2");
        if (c.account.operator(name) != null || name.equalsIgnoreCase(c.account.username)) return error(FAILED, "Operator " + name + " exists");
        if (str(r, "new_password").length() < MIN_PASSWORD) return error(FAILED, "The password needs at least " + MIN_PASSWORD + " characters");
        c.account.operators.add(new State.Operator(name, type, str(r, "new_password")));
        return addOperators(ok("Operator " + name + " added"), c.account);
    }

    /** The operator to remove is the request's username (also sent as its operator). */
    private JsonObject removeOperator(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        String name = str(r, "username").isEmpty() ? str(r, "operator") : str(r, "username");
        State.Operator o = c.account.operator(name);
        if (o == null) return error(FAILED, "Unknown operator " + name);
        c.account.operators.remove(o);
        return addOperators(ok("Operator " + o.username + " removed"), c.account);
    }

    private static JsonObject addOperators(JsonObject o, State.Account a) {
        JsonArray names = new JsonArray();
        JsonArray privileges = new JsonArray();
        for (State.Operator op : a.operators) {
            names.add(op.username);
            JsonObject p = new JsonObject();
            p.addProperty("username", op.username);
            p.addProperty("privilege_level", op.privilegeLevel);
            privileges.add(p);
        }
        o.add("operator_list", names);
        o.add("privilege_list", privileges);
        return o;
    }

    // --- profile ---
    private static final String[][] PROFILE = {
            {"first_name", "First Name"}, {"last_name", "Last Name"}, {"company_name", "Company Name"},
            {"cell_number", "Contact Number"}, {"email_address", "Email Address"}, {"address_1", "Address 1"},
            {"address_2", "Address 2"}, {"suburb", "Suburb"}, {"city", "City"}, {"state", "State"},
            {"postal_code", "Postal Code"}, {"country", "Country"}};

    private JsonObject getProfile(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        return profileResponse(ok("Profile"), c.account, new LinkedHashMap<>(), new LinkedHashMap<>());
    }

    /** Fields come as strings (or {value}); only the fields sent change, and nothing changes if one is wrong. */
    private JsonObject setProfile(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        Map<String, String> sent = new LinkedHashMap<>();
        Map<String, String> errors = new LinkedHashMap<>();
        for (String[] f : PROFILE) {
            JsonElement e = r.get(f[0]);
            if (e == null || e.isJsonNull()) continue;
            String v = e.isJsonObject() ? str(e.getAsJsonObject(), "value") : e.getAsString();
            sent.put(f[0], v.trim());
        }
        for (Map.Entry<String, String> e : sent.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if ((k.equals("first_name") || k.equals("last_name")) && v.isEmpty()) errors.put(k, "Required");
            if (k.equals("email_address") && !v.isEmpty() && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put(k, "Not an email address");
            if (k.equals("cell_number") && !v.matches("\\d{10,15}")) errors.put(k, "10 to 15 digits");
        }
        if (!errors.isEmpty()) return profileResponse(error(FAILED, "Check the marked fields"), c.account, sent, errors);
        State.Account a = c.account;
        for (Map.Entry<String, String> e : sent.entrySet()) {
            switch (e.getKey()) {
                case "first_name": a.firstName = e.getValue(); break;
                case "last_name": a.lastName = e.getValue(); break;
                case "cell_number": a.contactNumber = e.getValue(); break;
                case "email_address": a.email = e.getValue(); break;
                default: a.profile.put(e.getKey(), e.getValue());
            }
        }
        return profileResponse(ok("Profile updated"), a, new LinkedHashMap<>(), errors);
    }

    private static JsonObject profileResponse(JsonObject o, State.Account a, Map<String, String> shown, Map<String, String> errors) {
        JsonObject details = new JsonObject();
        for (String[] f : PROFILE) {
            String v;
            switch (f[0]) {
                case "first_name": v = a.firstName; break;
                case "last_name": v = a.lastName; break;
                case "cell_number": v = a.contactNumber; break;
                case "email_address": v = a.email; break;
                default: v = a.profile.getOrDefault(f[0], "");
            }
            JsonObject item = new JsonObject();
            item.addProperty("value", shown.getOrDefault(f[0], State.nz(v)));
            item.addProperty("label", f[1]);
            item.addProperty("readonly", false);
            item.addProperty("error", errors.getOrDefault(f[0], ""));
            details.add(f[0], item);
        }
        o.addProperty("balance", a.balanceText());
        o.add("profile_details", details);
        return o;
    }

    // --- history ---
    private JsonObject history(JsonObject r, boolean linked) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Account a = c.account;
        if (linked) {
            String number = str(r, "linked_account_number");
            if (!c.account.linkedWallets.contains(number)) return error(UNAUTHORIZED, "Not a linked wallet: " + number);
            a = state.getAccountByNumber(number);
        }
        String type = str(r, "journal_type_description");
        String from = str(r, "start_date");
        String to = str(r, "end_date");
        List<State.JournalEntry> found = new ArrayList<>();
        for (State.JournalEntry j : State.newestFirst(state.getJournal(a.accountNumber))) {
            String day = j.time.substring(0, 10);
            if (!type.isEmpty() && !type.equalsIgnoreCase(j.typeDescription)) continue;
            if (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            found.add(j);
        }
        int length = (int) Math.max(1, Math.min(100, SalesApi.whole(str(r, "page_length"), 20)));
        int start = (int) Math.max(0, SalesApi.whole(str(r, "page_number"), 0)) * length;
        // From the second page on the app names the newest entry it holds: pages count from it, so newer entries don't shift them.
        String newest = str(r, "last_journal_reference");
        if (!newest.isEmpty()) {
            int page = start;
            start = found.size();
            for (int i = 0; i < found.size(); i++) if (found.get(i).reference.equals(newest)) start = i + page;
        }
        JsonArray entries = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + length); i++) entries.add(entryJson(found.get(i)));
        JsonObject o = ok(entries.size() + " of " + found.size() + " entries");
        o.addProperty("balance", a.balanceText());
        o.add("journal_entries", entries);
        return o;
    }

    private JsonObject journalEntryDetails(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        String ref = str(r, "journal_reference");
        for (State.JournalEntry j : state.journal) {
            if (!j.reference.equals(ref)) continue;
            if (!j.accountNumber.equals(c.account.accountNumber) && !c.account.linkedWallets.contains(j.accountNumber)) break;
            JsonObject o = entryJson(j);
            o.addProperty("response_code", SUCCESS);
            o.addProperty("response_message", j.productDescription);
            o.addProperty("balance", c.account.balanceText());
            State.Account owner = state.getAccountByNumber(j.accountNumber);
            boolean out = j.debit.signum() > 0;
            JsonObject d = new JsonObject();
            d.addProperty("receipt", j.receipt);
            d.addProperty("original_datetime", j.time);
            d.addProperty("originating_account", out ? j.accountNumber : j.otherAccount);
            d.addProperty("destination_account", out ? j.otherAccount : j.accountNumber);
            d.addProperty("reference", j.transactionId);
            d.addProperty("payment_reference", j.paymentReference);
            d.addProperty("transfer_comment", j.type == 2 ? j.productDescription : "");
            d.addProperty("customer_number", j.customerNumber);
            d.addProperty("smartcard_number", "");
            d.addProperty("company_name", owner.profile.getOrDefault("company_name", j.provider));
            d.addProperty("fee", "0.00");
            o.add("detail", d);
            return o;
        }
        return error(FAILED, "Unknown journal entry " + ref);
    }

    static JsonObject entryJson(State.JournalEntry j) {
        JsonObject o = new JsonObject();
        o.addProperty("journal_reference", j.reference);
        o.addProperty("journal_time", j.time);
        o.addProperty("journal_type", j.type);
        o.addProperty("journal_type_description", j.typeDescription);
        o.addProperty("credit_amount", State.money(j.credit));
        o.addProperty("debit_amount", State.money(j.debit));
        o.addProperty("product_description", j.productDescription);
        o.addProperty("payment_reference", j.paymentReference);
        o.addProperty("logo_url", "");
        o.addProperty("reversal", false);
        return o;
    }

    // --- linked wallets ---
    private JsonObject linkedWallets(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        JsonArray wallets = new JsonArray();
        for (String number : c.account.linkedWallets) {
            State.Account w = state.getAccountByNumber(number);
            JsonObject o = new JsonObject();
            o.addProperty("account_number", number);
            o.addProperty("store_name", w.profile.getOrDefault("company_name", w.firstName + " " + w.lastName));
            o.addProperty("balance", w.balance.doubleValue());
            wallets.add(o);
        }
        JsonObject o = ok(wallets.size() + " linked wallets");
        o.add("linked_wallets", wallets);
        o.addProperty("balance", c.account.balanceText());
        for (Map.Entry<String, JsonElement> e : state.walletProducts.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** Pulls an amount (sent in minor units) from a linked wallet into the caller's; the pin is the account's password. */
    private JsonObject pullFunds(JsonObject r) {
        State.Caller c = state.caller(r);
        if (c.refusal != null) return c.refusal;
        State.Account a = c.account;
        String number = str(r, "child_account");
        if (!a.linkedWallets.contains(number)) return error(FAILED, "Choose one of your linked wallets");
        if (!a.password.equals(str(r, "pin"))) return error(UNAUTHORIZED, "Wrong PIN");
        BigDecimal amount = SalesApi.minorUnits(str(r, "amount")); // the app sends minor units (AmountValue)
        if (amount == null || amount.signum() <= 0) return error(FAILED, "Enter an amount above zero");
        State.Account child = state.getAccountByNumber(number);
        if (child.balance.compareTo(amount) < 0) return error(INSUFFICIENT_FUNDS, "The linked wallet holds only " + child.currency.show(child.balance));
        child.balance = child.balance.subtract(amount);
        a.balance = a.balance.add(amount);
        State.JournalEntry out = state.entry(child, 2, "Funds Transfer", "Funds pulled to " + a.accountNumber);
        out.debit = amount;
        out.otherAccount = a.accountNumber;
        State.JournalEntry in = state.entry(a, 2, "Funds Transfer", "Funds pulled from " + number);
        in.credit = amount;
        in.otherAccount = number;
        in.sessionUuid = c.session.uuid;
        in.requestReference = str(r, "request_reference");
        in.operator = c.operatorName();
        out.paymentReference = in.paymentReference = in.transactionId;
        in.receipt = out.receipt = "<b>Funds Transfer<b>\nFrom: " + number + "\nTo: " + a.accountNumber + "\nAmount: " + a.currency.show(amount) + "\nDate: " + in.time;
        JsonObject o = ok("Pulled " + a.currency.show(amount) + " from " + number);
        o.addProperty("balance", a.balanceText());
        o.add("localeInfo", locale(a));
        return o;
    }

    // --- helpers ---
    static JsonObject locale(State.Account a) {
        JsonObject currency = new JsonObject();
        currency.addProperty("code", a.currency.code);
        currency.addProperty("prefix", a.currency.prefix);
        currency.addProperty("suffix", a.currency.suffix);
        currency.addProperty("name", a.currency.name);
        currency.addProperty("format", a.currency.format);
        JsonObject o = new JsonObject();
        o.add("currency_info", currency);
        return o;
    }

    private static String holderOf(Map<String, String> codes, String code) {
        if (code.isEmpty()) return null;
        for (Map.Entry<String, String> e : codes.entrySet()) if (e.getValue().equals(code)) return e.getKey();
        return null;
    }
}
