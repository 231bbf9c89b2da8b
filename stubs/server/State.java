// Stand-in for the vendor's server that can't be had: its state (accounts, sessions, journal, codes, records), seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** What the server knows; every getter returns the live object (read it, don't keep it across calls). */
public final class State {

    public static final class Currency {
        @SerializedName("code") public String code;
        @SerializedName("prefix") public String prefix;
        @SerializedName("suffix") public String suffix;
        @SerializedName("name") public String name;
        @SerializedName("format") public String format;

        /** The amount as the app shows it: prefix, the format pattern, suffix. */
        public String show(BigDecimal amount) {
            return nz(prefix) + String.format(Locale.ROOT, format, amount.doubleValue()) + nz(suffix);
        }
    }

    public static final class Operator {
        @SerializedName("username") String username;
        @SerializedName("privilege_level") int privilegeLevel;
        @SerializedName("password") String password;

        Operator() { }

        Operator(String username, int privilegeLevel, String password) {
            this.username = username;
            this.privilegeLevel = privilegeLevel;
            this.password = password;
        }

        public String getUsername() { return username; }
        public int getPrivilegeLevel() { return privilegeLevel; }
        public String getPassword() { return password; }
    }

    public static final class Account {
        @SerializedName("username") String username;
        @SerializedName("password") String password;
        @SerializedName("account_number") String accountNumber;
        @SerializedName("first_name") String firstName;
        @SerializedName("last_name") String lastName;
        @SerializedName("contact_number") String contactNumber;
        @SerializedName("email_address") String email;
        @SerializedName("balance") BigDecimal balance;
        @SerializedName("currency") String currencyCode;
        @SerializedName("active") boolean active;
        @SerializedName("operators") List<Operator> operators = new ArrayList<>();
        @SerializedName("linked_wallets") List<String> linkedWallets = new ArrayList<>();
        @SerializedName("profile") Map<String, String> profile = new LinkedHashMap<>();
        transient Currency currency;
        transient int failedLogins;

        public String getUsername() { return username; }
        public String getPassword() { return password; }
        public String getAccountNumber() { return accountNumber; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getContactNumber() { return contactNumber; }
        public String getEmail() { return email; }
        public BigDecimal getBalance() { return balance; }
        public Currency getCurrency() { return currency; }
        public boolean isActive() { return active; }
        public List<Operator> getOperators() { return operators; }
        public List<String> getLinkedWallets() { return linkedWallets; }
        public Map<String, String> getProfile() { return profile; }
        public int getFailedLogins() { return failedLogins; }

        public Operator operator(String name) {
            for (Operator o : operators) if (o.username.equalsIgnoreCase(name)) return o;
            return null;
        }

        String balanceText() { return money(balance); }
    }

    public static final class Session {
        final String uuid;
        final String id;
        final String username;
        final String operator;

        Session(String uuid, String id, String username, String operator) {
            this.uuid = uuid;
            this.id = id;
            this.username = username;
            this.operator = operator;
        }

        public String getUuid() { return uuid; }
        public String getId() { return id; }
        public String getUsername() { return username; }
        /** The operator logged in with this session, or null for the account owner. */
        public String getOperator() { return operator; }
    }

    /** One line of an account's journal; a sale, a deposit or a transfer. */
    public static final class JournalEntry {
        String reference;
        String time;
        int type;
        String typeDescription;
        BigDecimal credit = BigDecimal.ZERO;
        BigDecimal debit = BigDecimal.ZERO;
        String productDescription = "";
        String paymentReference = "";
        String accountNumber;
        String otherAccount = "";
        String sessionUuid = "";
        String requestReference = "";
        String operator = "";
        String transactionId;
        long productId;
        String provider = "";
        String receipt = "";
        String customerNumber = "";
        BigDecimal balanceAfter;

        public String getReference() { return reference; }
        public String getTime() { return time; }
        public int getType() { return type; }
        public String getTypeDescription() { return typeDescription; }
        public BigDecimal getCredit() { return credit; }
        public BigDecimal getDebit() { return debit; }
        public String getProductDescription() { return productDescription; }
        public String getPaymentReference() { return paymentReference; }
        public String getAccountNumber() { return accountNumber; }
        public String getSessionUuid() { return sessionUuid; }
        public String getRequestReference() { return requestReference; }
        public String getOperator() { return operator; }
        public String getTransactionId() { return transactionId; }
        public long getProductId() { return productId; }
        public String getReceipt() { return receipt; }
        public BigDecimal getBalanceAfter() { return balanceAfter; }
    }

    public static final class Coordinates {
        final String imei;
        final double latitude;
        final double longitude;

        Coordinates(String imei, double latitude, double longitude) {
            this.imei = imei;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getImei() { return imei; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
    }

    public static final class UploadedLog {
        final String name;
        final String path;
        final String content;

        UploadedLog(String name, String path, String content) {
            this.name = name;
            this.path = path;
            this.content = content;
        }

        public String getName() { return name; }
        public String getPath() { return path; }
        public String getContent() { return content; }
    }

    /** A sale waiting for the app: a confirmation number, an interactive prompt or a bus booking. */
    public static final class Pending {
        String username;
        JsonObject product;
        BigDecimal amount = BigDecimal.ZERO;
        Map<String, String> values = new LinkedHashMap<>();
        int step;
        // bus booking
        int adults, children, infants;
        String from, to, departureDate, returnDate;
        long outboundTrip, inboundTrip;
        String confirmationNumber = "";
        String status = "searched";
        String transactionId = "";

        public String getStatus() { return status; }
        public BigDecimal getAmount() { return amount; }
        /** A bus booking's reserved passengers (passenger1...) and contact number. */
        public Map<String, String> getValues() { return values; }
    }

    // --- state ---
    final Map<String, Currency> currencies = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<JournalEntry> journal = new ArrayList<>();
    final Map<String, String> activationCodes = new LinkedHashMap<>();
    final Map<String, String> resetCodes = new LinkedHashMap<>();
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    final List<Coordinates> coordinates = new ArrayList<>();
    final List<UploadedLog> uploadedLogs = new ArrayList<>();
    final Map<String, Pending> confirmations = new LinkedHashMap<>();
    final Map<String, Pending> interactions = new LinkedHashMap<>();
    final Map<String, Pending> bookings = new LinkedHashMap<>();
    final Map<String, JsonObject> answered = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();
    JsonObject menu;
    JsonObject methods;
    String menuHash;
    String methodHash;
    JsonObject walletProducts;
    JsonObject bus;
    private final SecureRandom random = new SecureRandom();
    private int counter = 1000;

    // --- getters the tests read ---
    public synchronized Map<String, Account> getAccounts() { return accounts; }
    /** Bus bookings by booking reference. */
    public synchronized Map<String, Pending> getBookings() { return bookings; }
    public synchronized Account getAccount(String username) { return accounts.get(username); }
    public synchronized List<JournalEntry> getJournal() { return journal; }
    public synchronized List<Operator> getOperators(String username) { return accounts.get(username).operators; }
    /** Activation codes issued, by username (a registered client's username is its contact number). */
    public synchronized Map<String, String> getActivationCodes() { return activationCodes; }
    /** Password reset codes issued, by username. */
    public synchronized Map<String, String> getResetCodes() { return resetCodes; }
    /** Push tokens recorded, by account number. */
    public synchronized Map<String, String> getPushTokens() { return pushTokens; }
    public synchronized List<Coordinates> getCoordinates() { return coordinates; }
    public synchronized List<UploadedLog> getUploadedLogs() { return uploadedLogs; }
    public synchronized Map<String, Session> getSessions() { return sessions; }

    public synchronized Account getAccountByNumber(String accountNumber) {
        for (Account a : accounts.values()) if (a.accountNumber.equals(accountNumber)) return a;
        return null;
    }

    public synchronized List<JournalEntry> getJournal(String accountNumber) {
        List<JournalEntry> out = new ArrayList<>();
        for (JournalEntry e : journal) if (e.accountNumber.equals(accountNumber)) out.add(e);
        return out;
    }

    // --- seed ---
    static State load() {
        String text;
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                text = Files.readString(Path.of("stubs/server/seed.json"));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json not found on the class path nor in stubs/server", e);
        }
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    private State(JsonObject seed) {
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("currencies").entrySet()) {
            currencies.put(c.getKey(), gson.fromJson(c.getValue(), Currency.class));
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = gson.fromJson(e, Account.class);
            a.currency = currencies.get(a.currencyCode);
            accounts.put(a.username, a);
            if (a.balance.signum() > 0) {
                JournalEntry j = entry(a, 0, "Vendor Cash Deposit", "Opening deposit");
                j.credit = a.balance;
                j.balanceAfter = a.balance;
                j.receipt = "Opening deposit\nAmount: " + a.currency.show(a.balance);
            }
        }
        walletProducts = seed.getAsJsonObject("wallet_products");
        bus = seed.getAsJsonObject("bus");
        JsonObject raw = seed.getAsJsonObject("menu");
        menu = clientCopy(raw);
        methods = new JsonObject();
        collect(raw);
        menuHash = md5(menu.toString());
        methodHash = md5(methods.toString());
    }

    /** Indexes every product by id and its parameters by method. */
    private void collect(JsonObject node) {
        for (JsonElement p : node.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            products.put(product.get("id").getAsLong(), product);
            String method = product.get("method").getAsString();
            if (!methods.has(method)) methods.add(method, product.get("parameters").deepCopy());
        }
        for (JsonElement c : node.getAsJsonArray("categories")) collect(c.getAsJsonObject());
    }

    private static final List<String> SERVER_KEYS = List.of("kind", "picks", "max", "bonus_max", "target", "prompts");

    /** The menu as the app gets it: the server's own keys removed. */
    private static JsonObject clientCopy(JsonObject node) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : node.entrySet()) {
            if (SERVER_KEYS.contains(e.getKey()) || e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                out.add(e.getKey(), clientCopy(v.getAsJsonObject()));
            } else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonObject() ? clientCopy(x.getAsJsonObject()) : x.deepCopy());
                out.add(e.getKey(), a);
            } else {
                out.add(e.getKey(), v.deepCopy());
            }
        }
        return out;
    }

    /** Who sent a request: its session, account and operator (null for the owner), or the refusal to answer. */
    static final class Caller {
        Session session;
        Account account;
        Operator operator;
        JsonObject refusal;

        int privilege() { return operator == null ? 0 : operator.privilegeLevel; }

        String operatorName() { return operator == null ? "" : operator.username; }
    }

    synchronized Caller caller(JsonObject request) {
        Caller c = new Caller();
        String uuid = VendorServer.str(request, "session_uuid");
        if (uuid.isEmpty()) {
            c.refusal = VendorServer.error(VendorServer.NO_SESSION, "No session: log in first");
            return c;
        }
        c.session = sessions.get(uuid);
        if (c.session == null) {
            c.refusal = VendorServer.error(VendorServer.INVALID_SESSION, "Invalid session: log in again");
            return c;
        }
        c.account = accounts.get(c.session.username);
        if (c.session.operator != null) {
            c.operator = c.account.operator(c.session.operator);
            if (c.operator == null) c.refusal = VendorServer.error(VendorServer.INVALID_SESSION, "The operator was removed: log in again");
        }
        return c;
    }

    // --- helpers the handlers use ---
    synchronized String next(String prefix) { return prefix + (++counter); }

    synchronized String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    synchronized Session openSession(Account a, String operator) {
        Session s = new Session(UUID.randomUUID().toString(), next(""), a.username, operator);
        sessions.put(s.uuid, s);
        return s;
    }

    /** Appends a journal entry of the account; the caller sets the amounts and balance. */
    synchronized JournalEntry entry(Account a, int type, String typeDescription, String productDescription) {
        JournalEntry j = new JournalEntry();
        j.reference = next("J");
        j.transactionId = next("T");
        j.time = now();
        j.type = type;
        j.typeDescription = typeDescription;
        j.productDescription = productDescription;
        j.accountNumber = a.accountNumber;
        j.balanceAfter = a.balance;
        journal.add(j);
        return j;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    static String money(BigDecimal amount) { return amount.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String nz(String s) { return s == null ? "" : s; }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<JournalEntry> newestFirst(List<JournalEntry> entries) {
        List<JournalEntry> out = new ArrayList<>(entries);
        Collections.reverse(out);
        return out;
    }
}
