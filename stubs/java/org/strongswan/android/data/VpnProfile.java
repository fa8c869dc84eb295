/* Stand-in for strongSwan Android's VpnProfile (org.strongswan.android.data): one IKEv2 connection's settings. */
package org.strongswan.android.data;

import android.text.TextUtils;

import java.util.SortedSet;
import java.util.UUID;

public class VpnProfile implements Cloneable {

    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE,
        SELECTED_APPS_EXCLUDE,
        SELECTED_APPS_ONLY
    }

    private final UUID uuid = UUID.randomUUID();
    private String name;
    private String gateway;
    private String username;
    private String password;
    private String certificateAlias;
    private String userCertificateAlias;
    private String remoteId;
    private String localId;
    private Integer mtu;
    private Integer port;
    private SelectedAppsHandling selectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;
    private String selectedApps;
    private VpnType vpnType;

    public UUID getUUID() {
        return uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCertificateAlias(String alias) {
        this.certificateAlias = alias;
    }

    public String getUserCertificateAlias() {
        return userCertificateAlias;
    }

    public void setUserCertificateAlias(String alias) {
        this.userCertificateAlias = alias;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMTU(Integer mtu) {
        this.mtu = mtu;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setSelectedAppsHandling(SelectedAppsHandling handling) {
        this.selectedAppsHandling = handling;
    }

    /** The selected apps' package names, separated by spaces. */
    public String getSplitTunneling() {
        // Unlike strongSwan, where getSplitTunneling returns the Integer split-tunneling flags and
        // the app list comes from getSelectedApps.
        return selectedApps;
    }

    public void setSelectedApps(SortedSet<String> apps) {
        this.selectedApps = TextUtils.join(" ", apps);
    }

    public VpnType getVpnType() {
        return vpnType;
    }

    public void setVpnType(VpnType type) {
        this.vpnType = type;
    }

    VpnProfile copy() {
        try {
            return (VpnProfile) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
