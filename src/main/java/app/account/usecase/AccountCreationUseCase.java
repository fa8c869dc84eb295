package app.account.usecase;

/**
 * Creates accounts for the SDK's user.
 */
public interface AccountCreationUseCase {
}
