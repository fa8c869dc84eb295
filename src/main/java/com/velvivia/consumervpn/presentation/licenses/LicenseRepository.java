package com.velvivia.consumervpn.presentation.licenses;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import license.locator.InputLocator;
import license.model.SoftwareLicense;

import org.vpn.surf.R;

/**
 * Final, and holds no state apart from the resources handle, so one instance can serve repeated
 * calls. The text it returns depends on the configuration of that Resources object, such as its
 * locale, because getString resolves each id against it.
 */
public final class LicenseRepository implements InputLocator {

    /**
     * Every string in the result is resolved through this instance when getSoftwareLicenses runs,
     * not when the repository is built. The text therefore follows the configuration this object
     * holds at call time.
     */
    private final Resources resources;

    /**
     * Takes the only dependency and does no other work. All resource reads are deferred to
     * getSoftwareLicenses, so building the repository is cheap and cannot fail on a missing
     * string.
     */
    public LicenseRepository(Resources resources) {
        // This Kotlin runtime guard rejects a null argument straight away with an exception naming
        // the parameter. Without it, the failure would surface later, inside getSoftwareLicenses,
        // on the first getString call.
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    /**
     * Builds the complete list eagerly on the calling thread before the Maybe exists. A failed
     * lookup (a missing id makes getString throw Resources.NotFoundException) is therefore thrown
     * by this call itself rather than delivered to subscribers as onError. Subscribing again to
     * the returned Maybe re-emits the same list without reading resources again.
     */
    @Override
    public Maybe<List<SoftwareLicense>> getSoftwareLicenses() {
        // A raw-typed ArrayList that gains one SoftwareLicense per block and ends with 23 entries
        // in insertion order. It is handed to Maybe.just as is, so subscribers receive this same
        // mutable list object.
        List softwareLicenses = new ArrayList();
        String openVpnName = resources.getString(R.string.licenses_label_open_vpn_name);
        // The second argument is only the message text used if the check fails. The check throws
        // if getString ever yields null, so SoftwareLicense does not receive a null name from this
        // block.
        Intrinsics.checkNotNullExpressionValue(openVpnName, "resources.getString(stri…nses_label_open_vpn_name)");
        String openVpnCopyright = resources.getString(R.string.licenses_label_open_vpn_copyright);
        Intrinsics.checkNotNullExpressionValue(openVpnCopyright, "resources.getString(stri…label_open_vpn_copyright)");
        // The license label is wrapped in a one-element list and, unlike the other three values,
        // is not null-checked. An entry with several licenses passes more labels to listOf instead
        // (see logbackLicenses further down).
        List openVpnLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_gpl_2_0_license));
        String openVpnWebsite = resources.getString(R.string.licenses_label_open_vpn_website);
        Intrinsics.checkNotNullExpressionValue(openVpnWebsite, "resources.getString(stri…s_label_open_vpn_website)");

        // This first add puts the entry at index 0. Moving a block only changes that entry's
        // position in the emitted list.
        softwareLicenses.add(
                new SoftwareLicense(
                        openVpnName,
                        openVpnCopyright,
                        openVpnLicenses,
                        openVpnWebsite)
        );

        // Same four reads as the block above, for index 1. The license list again reads
        // licenses_label_gpl_2_0_license, so both entries show identical text and editing that one
        // resource changes both.
        String strongSwanName = resources.getString(R.string.licenses_label_strong_swan_name);
        Intrinsics.checkNotNullExpressionValue(strongSwanName, "resources.getString(stri…s_label_strong_swan_name)");
        String strongSwanCopyright = resources.getString(R.string.licenses_label_strong_swan_copyright);
        Intrinsics.checkNotNullExpressionValue(strongSwanCopyright, "resources.getString(stri…el_strong_swan_copyright)");
        List strongSwanLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_gpl_2_0_license));
        String strongSwanWebsite = resources.getString(R.string.licenses_label_strong_swan_website);
        Intrinsics.checkNotNullExpressionValue(strongSwanWebsite, "resources.getString(stri…abel_strong_swan_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        strongSwanName,
                        strongSwanCopyright,
                        strongSwanLicenses,
                        strongSwanWebsite)
        );

        String frescoName = resources.getString(R.string.licenses_label_fresco_name);
        Intrinsics.checkNotNullExpressionValue(frescoName, "resources.getString(stri…censes_label_fresco_name)");
        String frescoCopyright = resources.getString(R.string.licenses_label_fresco_copyright);
        Intrinsics.checkNotNullExpressionValue(frescoCopyright, "resources.getString(stri…s_label_fresco_copyright)");
        // The MIT label is shared with the mockito and slf4j entries further down. Each block
        // calls getString again rather than reusing a local variable, so every block stands alone
        // and can be moved or removed without touching the others.
        List frescoLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_mit_license));
        String frescoWebsite = resources.getString(R.string.licenses_label_fresco_website);
        Intrinsics.checkNotNullExpressionValue(frescoWebsite, "resources.getString(stri…ses_label_fresco_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        frescoName,
                        frescoCopyright,
                        frescoLicenses,
                        frescoWebsite)
        );

        // Index 3. From here on most entries read licenses_label_apache_2_license: of the 23
        // entries, 16 use it, against 3 for MIT, 2 for GPL 2.0, 1 for EPL alone and 1 for EPL plus
        // LGPL 2.1.
        String androidxName = resources.getString(R.string.licenses_label_androidx_name);
        Intrinsics.checkNotNullExpressionValue(androidxName, "resources.getString(stri…nses_label_androidx_name)");
        String androidxCopyright = resources.getString(R.string.licenses_label_androidx_copyright);
        Intrinsics.checkNotNullExpressionValue(androidxCopyright, "resources.getString(stri…label_androidx_copyright)");
        List androidxLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String androidxWebsite = resources.getString(R.string.licenses_label_androidx_website);
        Intrinsics.checkNotNullExpressionValue(androidxWebsite, "resources.getString(stri…s_label_androidx_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        androidxName,
                        androidxCopyright,
                        androidxLicenses,
                        androidxWebsite)
        );

        // Index 4. As in every block, a missing resource id for any of the four strings aborts the
        // whole call, so no partial list is ever returned.
        String gsonName = resources.getString(R.string.licenses_label_gson_name);
        Intrinsics.checkNotNullExpressionValue(gsonName, "resources.getString(stri…licenses_label_gson_name)");
        String gsonCopyright = resources.getString(R.string.licenses_label_gson_copyright);
        Intrinsics.checkNotNullExpressionValue(gsonCopyright, "resources.getString(stri…ses_label_gson_copyright)");
        List gsonLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String gsonWebsite = resources.getString(R.string.licenses_label_gson_website);
        Intrinsics.checkNotNullExpressionValue(gsonWebsite, "resources.getString(stri…enses_label_gson_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        gsonName,
                        gsonCopyright,
                        gsonLicenses,
                        gsonWebsite)
        );

        // Index 5. Local variable names matter only inside this method, because SoftwareLicense
        // receives its values purely by argument position.
        String retrofitName = resources.getString(R.string.licenses_label_retrofit_name);
        Intrinsics.checkNotNullExpressionValue(retrofitName, "resources.getString(stri…nses_label_retrofit_name)");
        String retrofitCopyright = resources.getString(R.string.licenses_label_retrofit_copyright);
        Intrinsics.checkNotNullExpressionValue(retrofitCopyright, "resources.getString(stri…label_retrofit_copyright)");
        List retrofitLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String retrofitWebsite = resources.getString(R.string.licenses_label_retrofit_website);
        Intrinsics.checkNotNullExpressionValue(retrofitWebsite, "resources.getString(stri…s_label_retrofit_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        retrofitName,
                        retrofitCopyright,
                        retrofitLicenses,
                        retrofitWebsite)
        );

        // Index 6. Its single license label comes from licenses_label_epl_license, the same
        // resource the logback entry lists first.
        String junitName = resources.getString(R.string.licenses_label_junit_name);
        Intrinsics.checkNotNullExpressionValue(junitName, "resources.getString(stri…icenses_label_junit_name)");
        String junitCopyright = resources.getString(R.string.licenses_label_junit_copyright);
        Intrinsics.checkNotNullExpressionValue(junitCopyright, "resources.getString(stri…es_label_junit_copyright)");
        List junitLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_epl_license));
        String junitWebsite = resources.getString(R.string.licenses_label_junit_website);
        Intrinsics.checkNotNullExpressionValue(junitWebsite, "resources.getString(stri…nses_label_junit_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        junitName,
                        junitCopyright,
                        junitLicenses,
                        junitWebsite)
        );

        // Index 7, with the MIT label already used at index 2.
        String mockitoName = resources.getString(R.string.licenses_label_mockito_name);
        Intrinsics.checkNotNullExpressionValue(mockitoName, "resources.getString(stri…enses_label_mockito_name)");
        String mockitoCopyright = resources.getString(R.string.licenses_label_mockito_copyright);
        Intrinsics.checkNotNullExpressionValue(mockitoCopyright, "resources.getString(stri…_label_mockito_copyright)");
        List mockitoLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_mit_license));
        String mockitoWebsite = resources.getString(R.string.licenses_label_mockito_website);
        Intrinsics.checkNotNullExpressionValue(mockitoWebsite, "resources.getString(stri…es_label_mockito_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        mockitoName,
                        mockitoCopyright,
                        mockitoLicenses,
                        mockitoWebsite)
        );

        String timberName = resources.getString(R.string.licenses_label_timber_name);
        Intrinsics.checkNotNullExpressionValue(timberName, "resources.getString(stri…censes_label_timber_name)");
        String timberCopyright = resources.getString(R.string.licenses_label_timber_copyright);
        Intrinsics.checkNotNullExpressionValue(timberCopyright, "resources.getString(stri…s_label_timber_copyright)");
        List timberLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        // An R field must match its resource name exactly, so the key is referenced as spelled.
        // Renaming only one side, either the resource or this reference, breaks the build.
        String timberWebsite = resources.getString(R.string.licenses_label_tmber_website);
        Intrinsics.checkNotNullExpressionValue(timberWebsite, "resources.getString(stri…nses_label_tmber_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        timberName,
                        timberCopyright,
                        timberLicenses,
                        timberWebsite)
        );

        // Index 9. Same pattern, with the website read from licenses_label_okhtpp_website as named
        // in the resources.
        String okhttpName = resources.getString(R.string.licenses_label_okhttp_name);
        Intrinsics.checkNotNullExpressionValue(okhttpName, "resources.getString(stri…censes_label_okhttp_name)");
        String okhttpCopyright = resources.getString(R.string.licenses_label_okhttp_copyright);
        Intrinsics.checkNotNullExpressionValue(okhttpCopyright, "resources.getString(stri…s_label_okhttp_copyright)");
        List okhttpLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String okhttpWebsite = resources.getString(R.string.licenses_label_okhtpp_website);
        Intrinsics.checkNotNullExpressionValue(okhttpWebsite, "resources.getString(stri…ses_label_okhtpp_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        okhttpName,
                        okhttpCopyright,
                        okhttpLicenses,
                        okhttpWebsite)
        );

        String apacheCommonsName = resources.getString(R.string.licenses_label_apache_commons_name);
        Intrinsics.checkNotNullExpressionValue(apacheCommonsName, "resources.getString(stri…abel_apache_commons_name)");
        String apacheCommonsCopyright = resources.getString(R.string.licenses_label_apache_commons_copyright);
        Intrinsics.checkNotNullExpressionValue(apacheCommonsCopyright, "resources.getString(stri…apache_commons_copyright)");
        List apacheCommonsLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String apacheCommonsWebsite = resources.getString(R.string.licenses_label_apache_commons_website);
        Intrinsics.checkNotNullExpressionValue(apacheCommonsWebsite, "resources.getString(stri…l_apache_commons_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        apacheCommonsName,
                        apacheCommonsCopyright,
                        apacheCommonsLicenses,
                        apacheCommonsWebsite)
        );

        // Index 11. This block and the next both carry the Apache 2 label and differ from each
        // other only in their key prefix.
        String rxjavaName = resources.getString(R.string.licenses_label_rxjava_name);
        Intrinsics.checkNotNullExpressionValue(rxjavaName, "resources.getString(stri…censes_label_rxjava_name)");
        String rxjavaCopyright = resources.getString(R.string.licenses_label_rxjava_copyright);
        Intrinsics.checkNotNullExpressionValue(rxjavaCopyright, "resources.getString(stri…s_label_rxjava_copyright)");
        List rxjavaLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String rxjavaWebsite = resources.getString(R.string.licenses_label_rxjava_website);
        Intrinsics.checkNotNullExpressionValue(rxjavaWebsite, "resources.getString(stri…ses_label_rxjava_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        rxjavaName,
                        rxjavaCopyright,
                        rxjavaLicenses,
                        rxjavaWebsite)
        );

        // Index 12. Copying any of these Apache-labelled blocks with a new prefix in all four
        // reads is enough to add an entry, along with declaring the new string resources.
        String rxandroidName = resources.getString(R.string.licenses_label_rxandroid_name);
        Intrinsics.checkNotNullExpressionValue(rxandroidName, "resources.getString(stri…ses_label_rxandroid_name)");
        String rxandroidCopyright = resources.getString(R.string.licenses_label_rxandroid_copyright);
        Intrinsics.checkNotNullExpressionValue(rxandroidCopyright, "resources.getString(stri…abel_rxandroid_copyright)");
        List rxandroidLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String rxandroidWebsite = resources.getString(R.string.licenses_label_rxandroid_website);
        Intrinsics.checkNotNullExpressionValue(rxandroidWebsite, "resources.getString(stri…_label_rxandroid_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        rxandroidName,
                        rxandroidCopyright,
                        rxandroidLicenses,
                        rxandroidWebsite)
        );

        // Index 13. The license list is rebuilt here rather than shared with earlier blocks, so
        // each SoftwareLicense holds its own list object even when the label text is identical.
        String daggerName = resources.getString(R.string.licenses_label_dagger_name);
        Intrinsics.checkNotNullExpressionValue(daggerName, "resources.getString(stri…censes_label_dagger_name)");
        String daggerCopyright = resources.getString(R.string.licenses_label_dagger_copyright);
        Intrinsics.checkNotNullExpressionValue(daggerCopyright, "resources.getString(stri…s_label_dagger_copyright)");
        List daggerLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String daggerWebsite = resources.getString(R.string.licenses_label_dagger_website);
        Intrinsics.checkNotNullExpressionValue(daggerWebsite, "resources.getString(stri…ses_label_dagger_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        daggerName,
                        daggerCopyright,
                        daggerLicenses,
                        daggerWebsite)
        );

        // Index 14. The local names are camelCase while the resource keys use the
        // underscore-separated logan_square prefix.
        String loganSquareName = resources.getString(R.string.licenses_label_logan_square_name);
        Intrinsics.checkNotNullExpressionValue(loganSquareName, "resources.getString(stri…_label_logan_square_name)");
        String loganSquareCopyright = resources.getString(R.string.licenses_label_logan_square_copyright);
        Intrinsics.checkNotNullExpressionValue(loganSquareCopyright, "resources.getString(stri…l_logan_square_copyright)");
        List loganSquareLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String loganSquareWebsite = resources.getString(R.string.licenses_label_logan_square_website);
        Intrinsics.checkNotNullExpressionValue(loganSquareWebsite, "resources.getString(stri…bel_logan_square_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        loganSquareName,
                        loganSquareCopyright,
                        loganSquareLicenses,
                        loganSquareWebsite)
        );

        // Index 15, Apache-labelled like its neighbours.
        String rxbindingName = resources.getString(R.string.licenses_label_rxbinding_name);
        Intrinsics.checkNotNullExpressionValue(rxbindingName, "resources.getString(stri…ses_label_rxbinding_name)");
        String rxbindingCopyright = resources.getString(R.string.licenses_label_rxbinding_copyright);
        Intrinsics.checkNotNullExpressionValue(rxbindingCopyright, "resources.getString(stri…abel_rxbinding_copyright)");
        List rxbindingLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String rxbindingWebsite = resources.getString(R.string.licenses_label_rxbinding_website);
        Intrinsics.checkNotNullExpressionValue(rxbindingWebsite, "resources.getString(stri…_label_rxbinding_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        rxbindingName,
                        rxbindingCopyright,
                        rxbindingLicenses,
                        rxbindingWebsite)
        );

        // Index 16. The longer android_pathview key prefix is the only difference from the blocks
        // around it.
        String androidPathviewName = resources.getString(R.string.licenses_label_android_pathview_name);
        Intrinsics.checkNotNullExpressionValue(androidPathviewName, "resources.getString(stri…el_android_pathview_name)");
        String androidPathviewCopyright = resources.getString(R.string.licenses_label_android_pathview_copyright);
        Intrinsics.checkNotNullExpressionValue(androidPathviewCopyright, "resources.getString(stri…droid_pathview_copyright)");
        List androidPathviewLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String androidPathviewWebsite = resources.getString(R.string.licenses_label_android_pathview_website);
        Intrinsics.checkNotNullExpressionValue(androidPathviewWebsite, "resources.getString(stri…android_pathview_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        androidPathviewName,
                        androidPathviewCopyright,
                        androidPathviewLicenses,
                        androidPathviewWebsite)
        );

        // Index 17, Apache-labelled like the blocks before and after it.
        String calligraphyName = resources.getString(R.string.licenses_label_calligraphy_name);
        Intrinsics.checkNotNullExpressionValue(calligraphyName, "resources.getString(stri…s_label_calligraphy_name)");
        String calligraphyCopyright = resources.getString(R.string.licenses_label_calligraphy_copyright);
        Intrinsics.checkNotNullExpressionValue(calligraphyCopyright, "resources.getString(stri…el_calligraphy_copyright)");
        List calligraphyLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String calligraphyWebsite = resources.getString(R.string.licenses_label_calligraphy_website);
        Intrinsics.checkNotNullExpressionValue(calligraphyWebsite, "resources.getString(stri…abel_calligraphy_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        calligraphyName,
                        calligraphyCopyright,
                        calligraphyLicenses,
                        calligraphyWebsite)
        );

        // Index 18. The local names are shortened to jacksonJaxrs, while the resource keys carry
        // the full jackson_jaxrs_providers prefix.
        String jacksonJaxrsName = resources.getString(R.string.licenses_label_jackson_jaxrs_providers_name);
        Intrinsics.checkNotNullExpressionValue(jacksonJaxrsName, "resources.getString(stri…son_jaxrs_providers_name)");
        String jacksonJaxrsCopyright = resources.getString(R.string.licenses_label_jackson_jaxrs_providers_copyright);
        Intrinsics.checkNotNullExpressionValue(jacksonJaxrsCopyright, "resources.getString(stri…axrs_providers_copyright)");
        List jacksonJaxrsLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String jacksonJaxrsWebsite = resources.getString(R.string.licenses_label_jackson_jaxrs_providers_website);
        Intrinsics.checkNotNullExpressionValue(jacksonJaxrsWebsite, "resources.getString(stri…_jaxrs_providers_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        jacksonJaxrsName,
                        jacksonJaxrsCopyright,
                        jacksonJaxrsLicenses,
                        jacksonJaxrsWebsite)
        );

        // Index 19, the last MIT-labelled entry, so the MIT label appears three times in the final
        // list.
        String slf4jName = resources.getString(R.string.licenses_label_slf4j_name);
        Intrinsics.checkNotNullExpressionValue(slf4jName, "resources.getString(stri…icenses_label_slf4j_name)");
        String slf4jCopyright = resources.getString(R.string.licenses_label_slf4j_copyright);
        Intrinsics.checkNotNullExpressionValue(slf4jCopyright, "resources.getString(stri…es_label_slf4j_copyright)");
        List slf4jLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_mit_license));
        String slf4jWebsite = resources.getString(R.string.licenses_label_slf4j_website);
        Intrinsics.checkNotNullExpressionValue(slf4jWebsite, "resources.getString(stri…nses_label_slf4j_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        slf4jName,
                        slf4jCopyright,
                        slf4jLicenses,
                        slf4jWebsite)
        );

        // Index 20, the only entry whose license list holds more than one label.
        String logbackName = resources.getString(R.string.licenses_label_logback_name);
        Intrinsics.checkNotNullExpressionValue(logbackName, "resources.getString(stri…enses_label_logback_name)");
        String logbackCopyright = resources.getString(R.string.licenses_label_logback_copyright);
        Intrinsics.checkNotNullExpressionValue(logbackCopyright, "resources.getString(stri…_label_logback_copyright)");

        // Passing a String array selects the varargs form of listOf, so the result is a
        // two-element list with the EPL label first and the LGPL 2.1 label second, not a list
        // holding the array. Neither label is null-checked.
        List logbackLicenses = CollectionsKt.listOf(
                new String[]{resources.getString(R.string.licenses_label_epl_license), resources.getString(R.string.licenses_label_lgpl_2_1_license)}
        );

        // The website read goes back to the usual single-string pattern, with its own null check.
        String logbackWebsite = resources.getString(R.string.licenses_label_logback_website);
        Intrinsics.checkNotNullExpressionValue(logbackWebsite, "resources.getString(stri…es_label_logback_website)");

        // Appended after slf4j, so the two-license entry sits at index 20 of 23.
        softwareLicenses.add(
                new SoftwareLicense(
                        logbackName,
                        logbackCopyright,
                        logbackLicenses,
                        logbackWebsite)
        );

        // Index 21, Apache-labelled.
        String autovalueName = resources.getString(R.string.licenses_label_autovalue_name);
        Intrinsics.checkNotNullExpressionValue(autovalueName, "resources.getString(stri…ses_label_autovalue_name)");
        String autovalueCopyright = resources.getString(R.string.licenses_label_autovalue_copyright);
        Intrinsics.checkNotNullExpressionValue(autovalueCopyright, "resources.getString(stri…abel_autovalue_copyright)");
        List autovalueLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String autovalueWebsite = resources.getString(R.string.licenses_label_autovalue_website);
        Intrinsics.checkNotNullExpressionValue(autovalueWebsite, "resources.getString(stri…_label_autovalue_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        autovalueName,
                        autovalueCopyright,
                        autovalueLicenses,
                        autovalueWebsite)
        );

        // Index 22 and the final entry. After this add the list size is 23.
        String leakcanaryName = resources.getString(R.string.licenses_label_leakcanary_name);
        Intrinsics.checkNotNullExpressionValue(leakcanaryName, "resources.getString(stri…es_label_leakcanary_name)");
        String leakcanaryCopyright = resources.getString(R.string.licenses_label_leakcanary_copyright);
        Intrinsics.checkNotNullExpressionValue(leakcanaryCopyright, "resources.getString(stri…bel_leakcanary_copyright)");
        List leakcanaryLicenses = CollectionsKt.listOf(resources.getString(R.string.licenses_label_apache_2_license));
        String leakcanaryWebsite = resources.getString(R.string.licenses_label_leakcanary_website);
        Intrinsics.checkNotNullExpressionValue(leakcanaryWebsite, "resources.getString(stri…label_leakcanary_website)");

        softwareLicenses.add(
                new SoftwareLicense(
                        leakcanaryName,
                        leakcanaryCopyright,
                        leakcanaryLicenses,
                        leakcanaryWebsite)
        );

        // Maybe.just emits exactly one value and then completes. Subscribers therefore never see
        // the empty, completion-only case, even though the Maybe type allows it.
        Maybe maybe = Maybe.just(softwareLicenses);
        // Asserts the wrapper is non-null before it leaves the method. The string is only the
        // message shown if the check fails.
        Intrinsics.checkNotNullExpressionValue(maybe, "Maybe.just(softwareLicenses)");
        return maybe;
    }
}
