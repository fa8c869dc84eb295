package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http.ResponseException;
import app.vpn.error.NoNetworkException;
import core.consumer.app.domain.service.auth.AuthRepository;
import org.vpn.surf.R;

/**
 * {@link LoginPresenter}: logs in through the account interactor, then home, or the error's message.
 */
public final class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    // ApiError's message: the reply's code, ": ", the reply's text.
    private static final Pattern API_CODE = Pattern.compile("(\\d+): ");

    private final SchedulerProvider schedulerProvider;
    private final AuthRepository accountInteractor;

    public LoginPresenterImpl(SchedulerProvider schedulerProvider,
            AuthRepository accountInteractor) {
        this.schedulerProvider = schedulerProvider;
        this.accountInteractor = accountInteractor;
    }

    @Override
    public void login(String username, String password) {
        // Runs on the io scheduler and answers on main. If the view was detached in the meantime,
        // getView() is null and nothing is shown.
        accountInteractor.login(username, password)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(() -> {
                    LoginView view = getView();
                    if (view != null) {
                        view.openHome();
                    }
                }, error -> {
                    LoginView view = getView();
                    if (view != null) {
                        view.showError(messageFor(error));
                    }
                });
    }

    /**
     * The session repository keeps only an error's text (WrappedVpnException): a refused login
     * (1202, LoginErrorFunction's SdkSessionExpiredException) keeps the API's text alone, any other
     * API reply reads "code: text" (ApiError), a call without a reply names its ResponseException.
     */
    static int messageFor(Throwable error) {
        // No network is recognised by its type, before any message text is read.
        if (error instanceof NoNetworkException) {
            return R.string.login_error_no_network;
        }
        // String.valueOf turns a null message into "null", so the matching below never sees null.
        String message = String.valueOf(error.getMessage());
        Matcher code = API_CODE.matcher(message);
        // lookingAt anchors at the start only. "1203: expired" gives 1203, while "x 1203: "
        // matches nothing.
        if (code.lookingAt()) {
            switch (code.group(1)) {
                case "1201":
                    return R.string.login_error_blocked;
                case "1203":
                    return R.string.login_error_expired;
                case "1204":
                    return R.string.login_error_empty_fields;
                default:
                    return R.string.login_error_failed;
            }
        }
        // A call with no reply carries a message that starts with the exception's class name.
        if (message.startsWith(ResponseException.class.getName())) {
            return R.string.login_error_failed;
        }
        // Anything else, including a refused login's bare API text, reads as wrong credentials.
        return R.string.login_error_credentials;
    }
}
