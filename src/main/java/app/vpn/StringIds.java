package app.vpn;

/**
 * Resource ids used by the VPN module.
 */
public final class StringIds {
  public static final int openvpn_config_extras = 2131886084;
  public static final int servers = R.raw.servers;
  public static final int protocols = R.raw.protocols;
  public static final int vpn_api_ca_app = 2131886087;
  public static final int vpn_api_default_config_ovpn = 2131886088;
}
