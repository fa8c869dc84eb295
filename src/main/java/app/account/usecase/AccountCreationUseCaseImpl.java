/*
 * Implements the account-creation use case with a gateway, a device-type flag and the device-info
 * repository, all set once in the constructor.
 */
package app.account.usecase;

import app.account.contract.DeviceInfoRepository;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;

import kotlin.jvm.internal.Intrinsics;

/**
 * Account creation through the gateway, for a TV or another device, with the stored device info.
 */
public final class AccountCreationUseCaseImpl implements AccountCreationUseCase {

    private final ExternalAccountCreationGateway gateway;
    /**
     * A primitive, so unlike the two object parameters it needs no null check.
     */
    private final boolean isDeviceTv;
    private final DeviceInfoRepository deviceInfoRepository;

    public AccountCreationUseCaseImpl(ExternalAccountCreationGateway gateway, boolean isDeviceTv,
                                      DeviceInfoRepository deviceInfoRepository) {
        // Both object parameters are checked for null before any field is assigned, so a failing
        // check throws before a half-built instance exists.
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
        this.gateway = gateway;
        this.isDeviceTv = isDeviceTv;
        this.deviceInfoRepository = deviceInfoRepository;
    }
}
