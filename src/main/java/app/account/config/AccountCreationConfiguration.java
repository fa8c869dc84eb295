package app.account.config;

/**
 * Where accounts are created and the key their requests are signed with. The default base URL is a
 * placeholder host like SdkConfig's; Retrofit needs it to be a valid http(s) URL ending in "/".
 */
public final class AccountCreationConfiguration {

    private final String apiKey;
    private final String baseUrl;

    /**
     * Neither value may be null: equals and hashCode call methods on both fields.
     */
    public AccountCreationConfiguration(String apiKey, String baseUrl) {
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
    }

    /**
     * Defaults to an empty API key and the placeholder base URL described above.
     */
    public AccountCreationConfiguration() {
        this("", "https://api.provider.example/");
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountCreationConfiguration)) return false;
        AccountCreationConfiguration that = (AccountCreationConfiguration) o;
        return apiKey.equals(that.apiKey) && baseUrl.equals(that.baseUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal configurations hash alike.
        return 31 * apiKey.hashCode() + baseUrl.hashCode();
    }

    @Override
    public String toString() {
        return "AccountCreationConfiguration(apiKey=" + apiKey + ", baseUrl=" + baseUrl + ")";
    }
}
