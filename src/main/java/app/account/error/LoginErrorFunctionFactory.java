package app.account.error;

import javax.inject.Provider;

/**
 * Provider of the login error function; it has no dependencies, so each get() builds a new one.
 */
public final class LoginErrorFunctionFactory implements Provider<LoginErrorFunction> {
    /**
     * One shared factory. Only the functions it hands out are new.
     */
    private static final LoginErrorFunctionFactory INSTANCE = new LoginErrorFunctionFactory();

    public static LoginErrorFunctionFactory create() {
        return INSTANCE;
    }

    @Override
    public LoginErrorFunction get() {
        // Builds a new function on every call. Nothing is cached.
        return new LoginErrorFunction();
    }
}
