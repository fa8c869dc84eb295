/*
 * Wires the license object graph in three nested levels: the root component keeps the three
 * modules that hold state or are required, the inner subcomponent adds a PresentationModule, and
 * the innermost injector adds an ActivityModule. Each list-screen injection walks the chain
 * InputLocatorModule, SoftwareLicensesFactory, repository, interactor, presenter, creating new
 * objects on every call because no instance is cached. Inner classes reach outer modules through
 * qualified this, so an injector stays tied to the subcomponent and root it came from. The builder
 * must receive an InputLocatorModule before build(); the other two modules default to fresh
 * instances.
 */
package component.graph;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivityInjector;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesPresenter;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;

import component.module.ActivityModule;
import component.module.LicenseHelperFactory;
import component.module.ApplicationModule;
import component.module.InputLocatorModule;
import component.module.SoftwareLicensesFactory;
import component.module.PresentationModule;
import component.module.CustomWebViewPresenterFactory;
import component.module.SoftwareLicensesPresenterFactory;
import component.module.RepositoryModule;
import component.module.SoftwareLicenseeRepositoryFactory;
import component.module.UseCaseModule;
import component.module.ObtainSoftwareLicensesInteractorFactory;

import dagger.internal.Preconditions;

import license.interactor.ObtainSoftwareLicensesInteractor;
import license.repository.SoftwareLicenseeRepository;

import app.mvp.presenter.view.ActivityMembersInjector;

public final class LicenseComponentImpl implements LicenseComponent {

    /**
     * Only source of license data; build() refuses to run without it, so it is never null here.
     */
    private final InputLocatorModule inputLocatorModule;
    private final RepositoryModule repositoryModule;
    private final UseCaseModule useCaseModule;

    /**
     * Private so that instances come only from LicenseComponentBuilder.build(), which ensures all
     * three modules are non-null.
     */
    private LicenseComponentImpl(UseCaseModule useCaseModule, RepositoryModule repositoryModule,
            InputLocatorModule inputLocatorModule) {
        this.inputLocatorModule = inputLocatorModule;
        this.repositoryModule = repositoryModule;
        this.useCaseModule = useCaseModule;
    }

    public static LicenseComponentBuilder builder() {
        return new LicenseComponentBuilder();
    }

    /**
     * Builds a new interactor on each call around a freshly built repository; reached once per
     * license-list injection through licenseListPresenter().
     */
    private ObtainSoftwareLicensesInteractor obtainInteractor() {
        return ObtainSoftwareLicensesInteractorFactory.proxyProvideObtainInteractor(useCaseModule, softwareLicenseeRepository());
    }

    /**
     * Asks InputLocatorModule for the license Maybe and wraps it in a repository; each call goes
     * back to the client's InputLocator, so a list screen gets whatever that locator returns at
     * injection time.
     */
    private SoftwareLicenseeRepository softwareLicenseeRepository() {
        return SoftwareLicenseeRepositoryFactory.proxyProvideSoftwareLicenseeRepository(repositoryModule,
                SoftwareLicensesFactory.proxyProvideSoftwareLicenses(inputLocatorModule));
    }

    @Override
    public LicenseSubcomponent createSubcomponent() {
        return new LicenseSubcomponentImpl();
    }

    /**
     * Non-static inner class so it can call the root's obtainInteractor() and share the root's
     * modules.
     */
    private final class LicenseSubcomponentImpl implements LicenseSubcomponent {

        /**
         * Created here instead of being passed in, since PresentationModule takes no constructor
         * arguments.
         */
        private final PresentationModule presentationModule = new PresentationModule();

        /**
         * Combines the root's new interactor with PresentationModule, giving a new
         * SoftwareLicensesPresenterImpl on every call.
         */
        private SoftwareLicensesPresenter licenseListPresenter() {
            return SoftwareLicensesPresenterFactory.proxyProvideLicenseListPresenter(presentationModule,
                    LicenseComponentImpl.this.obtainInteractor());
        }

        @Override
        public LicenseActivitiesInjector newInjector(ActivityModule module) {
            // Fails with a NullPointerException at once, so a missing activity module cannot
            // surface later inside LicenseHelperFactory.
            Preconditions.checkNotNull(module);
            return new LicenseActivitiesInjectorImpl(module);
        }

        private final class LicenseActivitiesInjectorImpl implements LicenseActivitiesInjector {

            private final ActivityModule activityModule;

            private LicenseActivitiesInjectorImpl(ActivityModule activityModule) {
                this.activityModule = activityModule;
            }

            /**
             * The web view screen receives only a presenter, which needs no activity data, so
             * activityModule is not read here.
             */
            private CustomWebViewActivity injectCustomWebView(CustomWebViewActivity instance) {
                ActivityMembersInjector.injectPresenter(instance,
                        CustomWebViewPresenterFactory.proxyProvideCustomWebViewPresenter(LicenseSubcomponentImpl.this.presentationModule));
                return instance;
            }

            /**
             * Sets the presenter first, then a LicenseHelper built around the activity held by
             * activityModule; each injection creates new instances of both.
             */
            private SoftwareLicensesActivity injectSoftwareLicenses(SoftwareLicensesActivity instance) {
                ActivityMembersInjector.injectPresenter(instance, LicenseSubcomponentImpl.this.licenseListPresenter());
                SoftwareLicensesActivityInjector.injectFeatureNavigator(instance,
                        LicenseHelperFactory.proxyProvideLicenseHelper(activityModule));
                return instance;
            }

            /**
             * Public entry points delegate to the private helpers and drop the returned instance,
             * which is the same object that was passed in.
             */
            @Override
            public void injectWebView(CustomWebViewActivity activity) {
                injectCustomWebView(activity);
            }

            @Override
            public void injectLicenses(SoftwareLicensesActivity activity) {
                injectSoftwareLicenses(activity);
            }

        }

    }

    /**
     * Collects modules for LicenseComponentImpl; only the input locator module must be set, and it
     * is the only one a caller can set.
     */
    public static final class LicenseComponentBuilder {
        private UseCaseModule useCaseModule;
        private RepositoryModule repositoryModule;
        private InputLocatorModule inputLocatorModule;

        private LicenseComponentBuilder() {}

        /**
         * @deprecated ApplicationModule doesn't need to be set
         */
        @Deprecated
        public LicenseComponentBuilder setApplicationModule(ApplicationModule applicationModule) {
            Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Fills in default UseCaseModule and RepositoryModule, which carry no constructor state,
         * then throws if setInputLocatorModule was never called.
         */
        public LicenseComponent build() {

            if (useCaseModule == null) {
                this.useCaseModule = new UseCaseModule();
            }

            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }

            Preconditions.checkBuilderRequirement(inputLocatorModule, InputLocatorModule.class);
            return new LicenseComponentImpl(useCaseModule, repositoryModule, inputLocatorModule);
        }

        public LicenseComponentBuilder setInputLocatorModule(InputLocatorModule inputLocatorModule) {
            // Rejects null here so the failure points at the caller instead of at build().
            Preconditions.checkNotNull(inputLocatorModule);
            this.inputLocatorModule = inputLocatorModule;
            return this;
        }
    }

}
