/*
 * Plain data holders and callback interfaces shared by the sign-in and multiplayer code.
 */
package app.social.signin;

/**
 * Models / interfaces for google play games integration.
 */
public interface GamesModels {
  /** Information extracted from the sign in. */
  public static class SignInInformation {
    /**
     * Returned when no client is connected: signedIn is false and every string field is null.
     */
    public static final SignInInformation EMPTY = new SignInInformation(null, false, null, null);

    public final boolean signedIn;
    public final String userName;
    public final String userId;
    public final String prefixedUserId;

    public SignInInformation(String prefix, boolean signedIn, String userName, String userId) {
      this.signedIn = signedIn;
      this.userName = userName;
      this.userId = userId;
      // The prefix is joined with an extra colon, so prefix "gp:" and id "123" give "gp::123". A
      // null id always yields null, and a null prefix with a non-null id gives "null:123".
      this.prefixedUserId = userId == null ? null : (prefix + ":" + userId);
    }

    @Override
    public String toString() {
      return "SignInInformation [isSignedIn=" + signedIn + ", userName=" + userName
          + ", prefixedUserId=" + prefixedUserId + "]";
    }
  }

  public static class Score {
    public long score;
    public String name;
    public String iconLowRes;

    @Override
    public String toString() {
      return "Score [score=" + score + ", name=" + name + ", iconLowRes=" + iconLowRes + "]";
    }

  }

  public interface PayloadCallback {
    void onPayload(byte[] payload, String targetId);
    void onReady();
  }

  /**
   * Marker interface with no methods; it is used only as a type for the manager's callbacks field.
   */
  public interface Observer {}
}
