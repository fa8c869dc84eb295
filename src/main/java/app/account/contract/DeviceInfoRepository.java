package app.account.contract;

/**
 * Where the device's information for account creation is kept.
 */
public interface DeviceInfoRepository {
}
