package app.api;

/**
 * The account as the last login or refresh described it.
 */
public interface ConnectionMonitor {

    String getEmail();

    void setEmail(String email);

    int getAccountType();

    void setAccountType(int accountType);

    int getAccountStatus();

    void setAccountStatus(int accountStatus);

    long getSubscriptionEnd();

    void setSubscriptionEnd(long subscriptionEnd);

    /**
     * The user id can be set but not read through this interface.
     */
    void setUserId(long userId);

    boolean isRememberMe();

    void clear();
}
