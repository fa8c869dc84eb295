/*
 * Holds the account name, API key, auth suffix, endpoint paths, mirror settings, locale and client
 * details, served through the ApiService and IpGeoConfiguration getters plus a few extra ones.
 * Instances come either from the Builder, which takes three required strings and defaults
 * everything else, or from the public constructor, which needs every value. equals, hashCode and
 * toString walk the same eighteen values in the same order, so adding a value means updating the
 * constructor, build(), equals, hashCode and toString together. Only the locale can change after
 * construction, through setLocale.
 */
package vpn.sdk.config;

import app.http.MirrorsConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiService;
import app.account.config.AccountCreationConfiguration;

public final class SdkConfig implements ApiService, IpGeoConfiguration {
    private final String accountName;
    /**
     * Declared non-final like apiKey, locale and authSuffix, but locale is the only one of these
     * with a setter; the others keep their constructor values.
     */
    private AccountCreationConfiguration accountCreationConfiguration;
    private String apiKey;
    private final String apiHost;
    /**
     * Mirror settings for the API host; a separate MirrorsConfiguration instance covers the
     * WireGuard endpoint.
     */
    private final MirrorsConfiguration apiHostMirrorConfiguration;
    private final String apiLimitsEndpoint;
    private final String apiLoginEndpoint;
    private final String apiProtocolListEndpoint;
    private final String apiServerListEndpoint;
    private final String apiTokenRefreshEndpoint;
    private final MirrorsConfiguration apiWireGuardMirrorsConfiguration;
    private final String apiWireGuardConnectionEndpoint;
    private final String ipGeoUrl;
    private Locale locale;
    private final String logTag;
    private String authSuffix;
    private final String client;
    private final String version;

    /**
     * Only apiHost, the login, token-refresh, protocol-list and server-list endpoints, client and
     * ipGeoUrl have setters. The mirrors, limits endpoint, WireGuard endpoint, logTag, locale,
     * account-creation settings and version therefore always keep their defaults when built this
     * way.
     */
    public static final class Builder {
        private final String accountName;
        private AccountCreationConfiguration accountCreationConfiguration;
        private final String apiKey;
        private String apiHost;
        private MirrorsConfiguration apiHostMirrorConfiguration;
        private String apiLimitsEndpoint;
        private String apiLoginEndpoint;
        private String apiProtocolListEndpoint;
        private String apiServerListEndpoint;
        private String apiTokenRefreshEndpoint;
        private MirrorsConfiguration apiWireGuardMirrorsConfiguration;
        private String apiWireGuardConnectionEndpoint;
        private final String authSuffix;
        private String client;
        private String ipGeoUrl;
        private Locale locale;
        private String logTag;
        private String version;

        /**
         * The three required values are checked non-null up front and cannot be changed later.
         * Every other field gets a default here, which the setters overwrite.
         */
        public Builder(String accountName, String apiKey, String authSuffix) {
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");
            Intrinsics.checkNotNullParameter(authSuffix, "authSuffix");
            this.accountName = accountName;
            this.apiKey = apiKey;
            this.authSuffix = authSuffix;
            this.client = "Android-1.5.3.b1";
            // apiHost defaults to an absolute URL carrying a %s slot. The endpoint defaults are
            // paths starting with "/", except the WireGuard connection endpoint, which is a full
            // URL.
            this.apiHost = "https://api.provider.example/v3%s";
            // The two mirror configurations and the account-creation configuration are created
            // once per Builder, so every SdkConfig built from the same Builder shares those same
            // objects.
            this.apiHostMirrorConfiguration = new MirrorsConfiguration();
            this.ipGeoUrl = "https://geo.provider.example/v2?apikey=YOUR_API_KEY";
            this.apiLoginEndpoint = "/login";
            this.apiTokenRefreshEndpoint = "/refresh";
            this.apiProtocolListEndpoint = "/protocols";
            this.apiServerListEndpoint = "/servers";
            this.apiWireGuardConnectionEndpoint = "https://api.wg.provider.example/";
            this.apiWireGuardMirrorsConfiguration = new MirrorsConfiguration();
            this.apiLimitsEndpoint = "/limits";
            this.logTag = "";
            // Locale.US is the starting locale; setLocale on the built SdkConfig can replace it.
            Locale US = Locale.US;
            Intrinsics.checkNotNullExpressionValue(US, "Locale.US");
            this.locale = US;
            this.accountCreationConfiguration = new AccountCreationConfiguration();
            // client and version are separate strings; overriding client through its setter leaves
            // version unchanged.
            this.version = "1.5.3.";
        }

        /**
         * Each setter throws on null before assigning and returns this, so calls chain, e.g. new
         * Builder(name, key, suffix).apiHost(h).client(c).build().
         */
        public final Builder apiHost(String apiHost) {
            Intrinsics.checkNotNullParameter(apiHost, "apiHost");
            this.apiHost = apiHost;
            return this;
        }

        public final Builder apiLoginEndpoint(String apiLoginEndpoint) {
            Intrinsics.checkNotNullParameter(apiLoginEndpoint, "apiLoginEndpoint");
            this.apiLoginEndpoint = apiLoginEndpoint;
            return this;
        }

        public final Builder apiProtocolListEndpoint(String apiProtocolListEndpoint) {
            Intrinsics.checkNotNullParameter(apiProtocolListEndpoint, "apiProtocolListEndpoint");
            this.apiProtocolListEndpoint = apiProtocolListEndpoint;
            return this;
        }

        public final Builder apiServerListEndpoint(String apiServerListEndpoint) {
            Intrinsics.checkNotNullParameter(apiServerListEndpoint, "apiServerListEndpoint");
            this.apiServerListEndpoint = apiServerListEndpoint;
            return this;
        }

        public final Builder apiTokenRefreshEndpoint(String apiTokenRefreshEndpoint) {
            Intrinsics.checkNotNullParameter(apiTokenRefreshEndpoint, "apiTokenRefreshEndpoint");
            this.apiTokenRefreshEndpoint = apiTokenRefreshEndpoint;
            return this;
        }

        /**
         * Passes values positionally in the constructor's parameter order, which differs from the
         * field declaration order. Many neighbouring parameters are Strings, so a swapped pair
         * still compiles and silently mixes endpoints. Each call makes a new SdkConfig from the
         * Builder's current values, so later setter calls do not affect configs already built.
         */
        public final SdkConfig build() {
            return new SdkConfig(this.accountName, this.apiKey, this.authSuffix, this.client, this.apiHost, this.apiHostMirrorConfiguration, this.ipGeoUrl, this.apiLoginEndpoint, this.apiTokenRefreshEndpoint, this.apiProtocolListEndpoint, this.apiServerListEndpoint, this.apiLimitsEndpoint, this.apiWireGuardConnectionEndpoint, this.apiWireGuardMirrorsConfiguration, this.logTag, this.locale, this.accountCreationConfiguration, this.version);
        }

        public final Builder client(String client) {
            Intrinsics.checkNotNullParameter(client, "client");
            this.client = client;
            return this;
        }

        public final Builder ipGeoUrl(String ipGeoUrl) {
            Intrinsics.checkNotNullParameter(ipGeoUrl, "ipGeoUrl");
            this.ipGeoUrl = ipGeoUrl;
            return this;
        }
    }

    /**
     * All eighteen parameters are checked non-null before any field is set, so one null throws and
     * no instance is returned.
     */
    public SdkConfig(String accountName, String apiKey, String authSuffix, String client, String apiHost, MirrorsConfiguration apiHostMirrorConfiguration, String ipGeoUrl, String apiLoginEndpoint, String apiTokenRefreshEndpoint, String apiProtocolListEndpoint, String apiServerListEndpoint, String apiLimitsEndpoint, String apiWireGuardConnectionEndpoint, MirrorsConfiguration apiWireGuardMirrorsConfiguration, String logTag, Locale locale, AccountCreationConfiguration accountCreationConfiguration, String version) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(authSuffix, "authSuffix");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(apiHost, "apiHost");
        Intrinsics.checkNotNullParameter(apiHostMirrorConfiguration, "apiHostMirrorConfiguration");
        Intrinsics.checkNotNullParameter(ipGeoUrl, "ipGeoUrl");
        Intrinsics.checkNotNullParameter(apiLoginEndpoint, "apiLoginEndpoint");
        Intrinsics.checkNotNullParameter(apiTokenRefreshEndpoint, "apiTokenRefreshEndpoint");
        Intrinsics.checkNotNullParameter(apiProtocolListEndpoint, "apiProtocolListEndpoint");
        Intrinsics.checkNotNullParameter(apiServerListEndpoint, "apiServerListEndpoint");
        Intrinsics.checkNotNullParameter(apiLimitsEndpoint, "apiLimitsEndpoint");
        Intrinsics.checkNotNullParameter(apiWireGuardConnectionEndpoint, "apiWireGuardConnectionEndpoint");
        Intrinsics.checkNotNullParameter(apiWireGuardMirrorsConfiguration, "apiWireGuardMirrorsConfiguration");
        Intrinsics.checkNotNullParameter(logTag, "logTag");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(accountCreationConfiguration, "accountCreationConfiguration");
        Intrinsics.checkNotNullParameter(version, "version");
        this.accountName = accountName;
        this.apiKey = apiKey;
        this.authSuffix = authSuffix;
        this.client = client;
        this.apiHost = apiHost;
        this.apiHostMirrorConfiguration = apiHostMirrorConfiguration;
        this.ipGeoUrl = ipGeoUrl;
        this.apiLoginEndpoint = apiLoginEndpoint;
        this.apiTokenRefreshEndpoint = apiTokenRefreshEndpoint;
        this.apiProtocolListEndpoint = apiProtocolListEndpoint;
        this.apiServerListEndpoint = apiServerListEndpoint;
        this.apiLimitsEndpoint = apiLimitsEndpoint;
        this.apiWireGuardConnectionEndpoint = apiWireGuardConnectionEndpoint;
        this.apiWireGuardMirrorsConfiguration = apiWireGuardMirrorsConfiguration;
        this.logTag = logTag;
        this.locale = locale;
        this.accountCreationConfiguration = accountCreationConfiguration;
        this.version = version;
    }

    public final AccountCreationConfiguration getAccountCreationConfiguration() {
        return this.accountCreationConfiguration;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public String getApiLimitsEndpoint() {
        return this.apiLimitsEndpoint;
    }

    public final String getAuthSuffix() {
        return this.authSuffix;
    }

    @Override
    public String getApiHost() {
        return this.apiHost;
    }

    @Override
    public MirrorsConfiguration getApiHostMirrorConfiguration() {
        return this.apiHostMirrorConfiguration;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public String getApiLoginEndpoint() {
        return this.apiLoginEndpoint;
    }

    @Override
    public String getApiProtocolListEndpoint() {
        return this.apiProtocolListEndpoint;
    }

    @Override
    public String getApiServerListEndpoint() {
        return this.apiServerListEndpoint;
    }

    @Override
    public String getApiTokenRefreshEndpoint() {
        return this.apiTokenRefreshEndpoint;
    }

    @Override
    public String getApiWireGuardConnectionEndpoint() {
        return this.apiWireGuardConnectionEndpoint;
    }

    @Override
    public MirrorsConfiguration getApiWireGuardMirrorsConfiguration() {
        return this.apiWireGuardMirrorsConfiguration;
    }

    @Override
    public String getClient() {
        return this.client;
    }

    /**
     * Returns ipGeoUrl; the getter name differs from the field, and toString labels this value
     * ipGeoUrl.
     */
    @Override
    public String getUrl() {
        return this.ipGeoUrl;
    }

    public String getVersion() {
        return this.version;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    /**
     * The only mutator: it rejects null and replaces the locale in place, which changes equals and
     * hashCode for this instance. An instance used as a hash key therefore stops being found after
     * this call.
     */
    public final void setLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "<set-?>");
        this.locale = locale;
    }

    public final String getLogTag() {
        return this.logTag;
    }

    /**
     * Runs the usual 31-multiplier chain over the eighteen values in equals order. For example, if
     * accountName and apiKey hashed to 1 and 2, the running value after them is (1*31 + 2)*31 =
     * 1023 before authSuffix is added. Int arithmetic wraps on overflow, which only mixes the
     * bits.
     */
    @Override
    public int hashCode() {
        // The constructor and setLocale reject null, so each null test here finds a value that
        // contributes its hashCode; a null would contribute 0.
        String name = this.accountName;
        int versionHash = 0;
        int hash = (((name != null ? name.hashCode() : 0) * 31) + getApiKey().hashCode()) * 31;
        String suffix = this.authSuffix;
        int endpointsHash = (((((((((((((((((((((((hash + (suffix != null ? suffix.hashCode() : 0)) * 31) + getClient().hashCode()) * 31) + getApiHost().hashCode()) * 31) + getApiHostMirrorConfiguration().hashCode()) * 31) + getUrl().hashCode()) * 31) + getApiLoginEndpoint().hashCode()) * 31) + getApiTokenRefreshEndpoint().hashCode()) * 31) + getApiProtocolListEndpoint().hashCode()) * 31) + getApiServerListEndpoint().hashCode()) * 31) + getApiLimitsEndpoint().hashCode()) * 31) + getApiWireGuardConnectionEndpoint().hashCode()) * 31) + getApiWireGuardMirrorsConfiguration().hashCode()) * 31;
        String tag = this.logTag;
        int localeHash = (((endpointsHash + (tag != null ? tag.hashCode() : 0)) * 31) + this.locale.hashCode()) * 31;
        AccountCreationConfiguration creation = this.accountCreationConfiguration;
        int creationHash = (localeHash + (creation != null ? creation.hashCode() : 0)) * 31;
        String versionName = this.version;
        if (versionName != null) {
            versionHash = versionName.hashCode();
        }
        // The version term is added last, with no further multiply.
        return creationHash + versionHash;
    }

    @Override
    public String toString() {
        // Prints all eighteen values in constructor order, with apiKey in plain text; the ipGeoUrl
        // label shows the value getUrl returns.
        return "SdkConfig(accountName=" + this.accountName + ", apiKey=" + getApiKey() + ", authSuffix=" + this.authSuffix + ", client=" + getClient() + ", apiHost=" + getApiHost() + ", apiHostMirrorConfiguration=" + getApiHostMirrorConfiguration() + ", ipGeoUrl=" + getUrl() + ", apiLoginEndpoint=" + getApiLoginEndpoint() + ", apiTokenRefreshEndpoint=" + getApiTokenRefreshEndpoint() + ", apiProtocolListEndpoint=" + getApiProtocolListEndpoint() + ", apiServerListEndpoint=" + getApiServerListEndpoint() + ", apiLimitsEndpoint=" + getApiLimitsEndpoint() + ", apiWireGuardConnectionEndpoint=" + getApiWireGuardConnectionEndpoint() + ", apiWireGuardMirrorsConfiguration=" + getApiWireGuardMirrorsConfiguration() + ", logTag=" + this.logTag + ", locale=" + this.locale + ", accountCreationConfiguration=" + this.accountCreationConfiguration + ", version=" + getVersion() + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; any other object that is not an SdkConfig, null
        // included, falls through to false.
        if (this == other) {
            return true;
        }
        if (other instanceof SdkConfig) {
            SdkConfig sdkConfig = (SdkConfig) other;
            // Compares the same eighteen values hashCode uses, with null-safe Intrinsics.areEqual,
            // so equal configs always hash alike. The mirror and account-creation configurations
            // compare by their own equals.
            return Intrinsics.areEqual(this.accountName, sdkConfig.accountName) && Intrinsics.areEqual(getApiKey(), sdkConfig.getApiKey()) && Intrinsics.areEqual(this.authSuffix, sdkConfig.authSuffix) && Intrinsics.areEqual(getClient(), sdkConfig.getClient()) && Intrinsics.areEqual(getApiHost(), sdkConfig.getApiHost()) && Intrinsics.areEqual(getApiHostMirrorConfiguration(), sdkConfig.getApiHostMirrorConfiguration()) && Intrinsics.areEqual(getUrl(), sdkConfig.getUrl()) && Intrinsics.areEqual(getApiLoginEndpoint(), sdkConfig.getApiLoginEndpoint()) && Intrinsics.areEqual(getApiTokenRefreshEndpoint(), sdkConfig.getApiTokenRefreshEndpoint()) && Intrinsics.areEqual(getApiProtocolListEndpoint(), sdkConfig.getApiProtocolListEndpoint()) && Intrinsics.areEqual(getApiServerListEndpoint(), sdkConfig.getApiServerListEndpoint()) && Intrinsics.areEqual(getApiLimitsEndpoint(), sdkConfig.getApiLimitsEndpoint()) && Intrinsics.areEqual(getApiWireGuardConnectionEndpoint(), sdkConfig.getApiWireGuardConnectionEndpoint()) && Intrinsics.areEqual(getApiWireGuardMirrorsConfiguration(), sdkConfig.getApiWireGuardMirrorsConfiguration()) && Intrinsics.areEqual(this.logTag, sdkConfig.logTag) && Intrinsics.areEqual(this.locale, sdkConfig.locale) && Intrinsics.areEqual(this.accountCreationConfiguration, sdkConfig.accountCreationConfiguration) && Intrinsics.areEqual(getVersion(), sdkConfig.getVersion());
        }
        return false;
    }
}
