package com.vallazo.licenses.presentation.feature.licenseList;

import app.navigation.LicenseHelper;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated class used to inject the feature navigator into the software licenses activity.
 */
@SuppressWarnings({"unchecked", "rawtypes", "PMD"})
public final class SoftwareLicensesActivityInjector
        implements MembersInjector<SoftwareLicensesActivity> {

    // region PRIVATE FIELDS

    private final Provider<LicenseHelper> featureNavigatorProvider;

    // endregion

    // region CONSTRUCTORS

    public SoftwareLicensesActivityInjector(Provider<LicenseHelper> featureNavigatorProvider) {
        // The provider is kept rather than its value, so a value is requested on each injection.
        this.featureNavigatorProvider = featureNavigatorProvider;
    }

    // endregion

    // region OVERRIDES

    @Override
    public void injectMembers(SoftwareLicensesActivity instance) {
        // Asks the provider each time injectMembers runs.
        injectFeatureNavigator(instance, featureNavigatorProvider.get());
    }

    // endregion

    // region IMPLEMENTATION

    /**
     * Injects the feature navigator.
     *
     * @param instance         Software licenses activity.
     * @param featureNavigator Instance of the feature navigator.
     */
    public static void injectFeatureNavigator(
            SoftwareLicensesActivity instance, LicenseHelper featureNavigator) {
        // Assigns the field directly, which is why it is public on the activity.
        instance.featureNavigator = featureNavigator;
    }

    // endregion
}
