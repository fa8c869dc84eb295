/*
 * Builds the AccountCreationUseCase through AccountModule and turns a null result into a
 * NullPointerException with a fixed message. The component's accountCreationUseCase helper calls
 * it with a new gateway, the TV flag and a device-info repository.
 */
package app.di.account;

import app.account.contract.DeviceInfoRepository;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;
import app.account.usecase.AccountCreationUseCase;

import dagger.internal.Preconditions;

public final class AccountCreationFactory {
    public static AccountCreationUseCase provideAccountCreationUseCase(AccountModule accountModule, ExternalAccountCreationGateway externalAccountCreationGateway, boolean isDeviceTv, DeviceInfoRepository deviceInfoRepository) {
        AccountCreationUseCase useCase = accountModule.provideAccountCreationUseCase(externalAccountCreationGateway, isDeviceTv, deviceInfoRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
