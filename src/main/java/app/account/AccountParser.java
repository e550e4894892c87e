package app.account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON string holding an "accountId" and a "placementId" formatted in decimal.
 */
public final class AccountParser {
    public static boolean initialized;

    /**
     * A parsed account and placement ID.
     */
    public static class Account {
        public final String accountId;
        public final long placementId;

        public Account(String accountId, long placementId) {
            this.accountId = accountId;
            this.placementId = placementId;
        }
    }

    /**
     * Returns null for malformed JSON, a missing key or a placementId that is not a decimal long,
     * for example "12a".
     */
    public static Account parse(String s) {
        try {
            JSONObject json = new JSONObject(s);
            String accountId = json.getString("accountId");
            // placementId is read as a string and then parsed, so a numeric JSON value is accepted
            // only in its string form.
            long placementId = Long.parseLong(json.getString("placementId"));
            return new Account(accountId, placementId);
        } catch (JSONException e) {
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
