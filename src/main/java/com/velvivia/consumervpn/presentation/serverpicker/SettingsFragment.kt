/*
 * Shows the VPN settings screen as a preference list and acts as the passive view of
 * SettingsPresenter. The presenter pushes option lists through the show* methods and current
 * values through showSettings. User edits flow back through change and click listeners that call
 * presenter setters. onCreatePreferences must run first, because it injects featureNavigator and
 * looks up the preference fields that the other methods read through safe calls. Kill switch and
 * logout confirmations open as dialogs with this fragment as their listener, so their results come
 * back through onSelected and onChoice.
 */
package com.velvivia.consumervpn.presentation.serverpicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.velvivia.consumervpn.presentation.di.ComponentHolder
import com.velvivia.consumervpn.presentation.mvp.killswitch.KillSwitchDialogFragment
import com.velvivia.consumervpn.presentation.mvp.killswitch.KillSwitchListener
import com.velvivia.consumervpn.presentation.logout.LogoutChoiceListener
import com.velvivia.consumervpn.presentation.logout.LogoutDialogFragment
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.base.view.BasePreferenceFragment
import com.velvivia.consumervpn.presentation.settings.list.SettingsPresenter
import com.velvivia.consumervpn.presentation.settings.list.SettingsView
import com.velvivia.consumervpn.presentation.base.view.BaseActivity as PresenterOwnerActivity
import com.velvivia.consumervpn.presentation.util.ViewUtils
import javax.inject.Inject
import app.data.model.Transport
import app.data.model.Port
import app.data.model.Connection
import app.data.model.VpnProtocolType
import org.vpn.surf.R

@Suppress("TooManyFunctions")
class SettingsFragment : BasePreferenceFragment<SettingsPresenter>(), SettingsView,
    LogoutChoiceListener, KillSwitchListener {
    /**
     * Set by the component injection in onCreatePreferences; being lateinit, any navigation before
     * that call throws.
     */
    @Inject
    lateinit var featureNavigator: FeatureNavigator
    /**
     * Each preference field is null until onCreatePreferences finds it by key, and stays null if
     * the XML has no such key, so every access uses a safe call.
     */
    private var reconnectPreference: SwitchPreference? = null
    private var vpnProtocolPreference: ListPreference? = null
    private var scramblePreference: SwitchPreference? = null
    private var protocolPreference: ListPreference? = null
    private var portPreference: ListPreference? = null
    private var autoConnectPreference: ListPreference? = null
    private var supportPreference: Preference? = null
    private var aboutPreference: Preference? = null
    private var killSwitchPreference: Preference? = null
    /**
     * Lives in the activity layout, not in this fragment's view, so it is shared with the host and
     * is looked up in onCreateView.
     */
    private var progressContainer: View? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_settings, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the logout item from onCreateOptionsMenu would never appear or reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    /**
     * Presenter interaction
     */
    override fun attachView() {
        presenter.attachView(this)
    }

    /**
     * Does nothing when the fragment is detached and has no activity; the listener set here routes
     * the dialog result to onSelected.
     */
    override fun showKillSwitchDialog() {
        (activity)?.let { activity ->
            KillSwitchDialogFragment.newInstance().apply {
                setListener(this@SettingsFragment)
            }.show(activity.supportFragmentManager, "consumer:KillSwitchDialogTag")
        }
    }

    override fun showConnecting() {
        featureNavigator.navigateToConnecting()
    }

    override fun showConnected() {
        featureNavigator.navigateToConnected()
    }

    override fun showAbout() {
        featureNavigator.navigateToAbout()
    }

    override fun showSupport() {
        featureNavigator.navigateToContactSupport()
    }

    override fun setActionBarVisible(visible: Boolean) {
        // Requires the host to be a PresenterOwnerActivity; a missing support action bar is
        // silently skipped.
        if (visible) {
            (activity as PresenterOwnerActivity<*>).supportActionBar?.show()
        } else {
            (activity as PresenterOwnerActivity<*>).supportActionBar?.hide()
        }
    }

    override fun showProgress(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        progressContainer?.visibility = visibility
    }

    /**
     * Opens the welcome flow and then finishes the current activity, so back does not return to
     * this screen.
     */
    override fun showEmpty() {
        featureNavigator.navigateToWelcome()
        activity?.finish()
    }

    /**
     * Labels and values stay index-aligned: the entry at position i shows the label of option i
     * and stores its enum name, which the change listener turns back into an option with valueOf.
     */
    override fun showAutoConnectOptions(options: List<Connection.Settings.ServerOption>) {
        autoConnectPreference?.entries = options.map { getStartupLabel(it) }.toTypedArray()
        autoConnectPreference?.entryValues = options.map { it.name }.toTypedArray()
    }

    /**
     * The when covers every ServerOption constant and has no else branch, so a new constant stops
     * this from compiling until it gets a label.
     */
    private fun getStartupLabel(option: Connection.Settings.ServerOption) = when (option) {
        Connection.Settings.ServerOption.NONE -> getString(R.string.settings_preference_startup_do_not)
        Connection.Settings.ServerOption.LAST_SERVER -> getString(R.string.settings_preference_startup_last_server)
        Connection.Settings.ServerOption.FASTEST_SERVER -> getString(R.string.settings_preference_startup_fastest)
    }

    /**
     * Label and value are the same string, for example Port(443) gives "443", which the port
     * listener parses back with toInt.
     */
    override fun showPorts(options: List<Port>) {
        portPreference?.entries = options.map { it.number.toString() }.toTypedArray()
        portPreference?.entryValues = options.map { it.number.toString() }.toTypedArray()
    }

    override fun showConnectionProtocols(options: List<Transport>) {
        protocolPreference?.entries = options.map { it.protocolName }.toTypedArray()
        protocolPreference?.entryValues = options.map { it.name }.toTypedArray()
    }

    /**
     * The shown text comes from string resources, while the stored value is the enum name, for
     * example IKEV2 maps to "IKEV2".
     */
    override fun showVpnProtocols(options: List<VpnProtocolType>) {
        vpnProtocolPreference?.entries = options.map {
            getString(
                when (it) {
                    VpnProtocolType.OPENVPN -> R.string.settings_fragment_connection_option_openvpn
                    VpnProtocolType.IKEV2 -> R.string.settings_fragment_connection_option_ikev2
                }
            )
        }.toTypedArray()
        vpnProtocolPreference?.entryValues = options.map { it.name }.toTypedArray()
    }

    /**
     * Affects only protocol, reconnect, scramble and port; VPN protocol, auto-connect and kill
     * switch stay usable.
     */
    override fun disablePreferences() {
        protocolPreference?.isEnabled = false
        reconnectPreference?.isEnabled = false
        scramblePreference?.isEnabled = false
        portPreference?.isEnabled = false
    }

    /**
     * Does nothing without an activity; this fragment becomes the listener, so the user's answer
     * arrives in onChoice.
     */
    override fun showLogoutDialog() {
        activity?.let { activity ->
            LogoutDialogFragment.newInstance().apply {
                setListener(this@SettingsFragment)
            }.show(activity.supportFragmentManager, LogoutDialogFragment.getFragmentTag())
        }
    }

    /**
     * The strings passed to setValue are built the same way as the entry values in the show*
     * methods, enum names and port numbers, so they can match an entry.
     */
    override fun showSettings(settings: Connection.Settings) {
        reconnectPreference?.isChecked = settings.reconnect()
        vpnProtocolPreference?.let { ListPreferenceUtils.setValue(it, settings.vpnProtocol().name) }
        scramblePreference?.isChecked = settings.scramble()
        protocolPreference?.let { ListPreferenceUtils.setValue(it, settings.protocol().name) }
        autoConnectPreference?.let { ListPreferenceUtils.setValue(it, settings.autoConnect().name) }
        portPreference?.let { ListPreferenceUtils.setValue(it, settings.port().number.toString()) }
        // The screen and every preference onCreatePreferences hid.
        preferenceScreen?.let { screen ->
            screen.isVisible = true
            for (i in 0 until screen.preferenceCount) screen.getPreference(i).isVisible = true
        }
    }

    /**
     * Injection happens here rather than in onCreate, so featureNavigator is usable only after the
     * preference framework has called this.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // Throws if the host is not an AppCompatActivity, since the cast is unchecked.
        val appCompatActivity = activity as AppCompatActivity
        ComponentHolder.INSTANCE.createComponent(appCompatActivity).inject(this)

        reconnectPreference =
            preferenceManager.findPreference(getString(R.string.preference_reconnect_key))
        vpnProtocolPreference =
            preferenceManager.findPreference(getString(R.string.preference_vpn_protocol_key))
        scramblePreference =
            preferenceManager.findPreference(getString(R.string.preference_scramble_key))
        protocolPreference =
            preferenceManager.findPreference(getString(R.string.preference_protocol_key))
        portPreference = preferenceManager.findPreference(getString(R.string.preference_port_key))
        autoConnectPreference =
            preferenceManager.findPreference(getString(R.string.preference_auto_connect_key))
        supportPreference =
            preferenceManager.findPreference(getString(R.string.preference_support_key))
        aboutPreference = preferenceManager.findPreference(getString(R.string.preference_about_key))
        killSwitchPreference =
            preferenceManager.findPreference(getString(R.string.preference_kill_switch_key))
        // Every preference starts hidden until showSettings fills them in; the about preference is
        // the only one not hidden here.
        preferenceScreen?.isVisible = false
        reconnectPreference?.isVisible = false
        vpnProtocolPreference?.isVisible = false
        scramblePreference?.isVisible = false
        protocolPreference?.isVisible = false
        portPreference?.isVisible = false
        autoConnectPreference?.isVisible = false
        supportPreference?.isVisible = false
        killSwitchPreference?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // May be null if the activity layout has no such view; showProgress then has no effect.
        progressContainer = activity?.findViewById(R.id.progressContainerHome)

        (activity as PresenterOwnerActivity<*>).supportActionBar?.title =
            getString(R.string.settings_fragment_label_title)
        // The action bar title is set on every view creation, so it is restored when the fragment
        // comes back from the back stack.
        return super.onCreateView(inflater, group, bundle)
    }

    override fun onStart() {
        super.onStart()
        // Binding on each start replaces the earlier listeners instead of adding new ones, so
        // repeated starts do not duplicate presenter calls.
        bindPreferenceListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because the key listener is attached to the fragment's own
        // root view.
        setupBackKeyListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The logout item asks the presenter to act, but the result still comes from super, so the
        // event is not reported as consumed here.
        if (item.itemId == R.id.item_log_out) {
            presenter.logout()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The progress container belongs to the activity, so it is hidden before pausing so that
        // it does not stay visible over other screens.
        showProgress(false)
        super.onPause()
    }

    private fun setupBackKeyListener() {
        // The root view has to be focusable in touch mode and focused, or it would not receive key
        // events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            val currentView = view
            // When the view is missing or ViewUtils.isVisible reports it hidden, the key is left
            // to other handlers.
            if (currentView == null || !ViewUtils.isVisible(currentView)) {
                return@setOnKeyListener false
            }
            val action = event?.action
            // Only the release of back is consumed; the press itself returns false, so each back
            // gesture triggers one navigateBack.
            if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
                featureNavigator.navigateBack()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun bindPreferenceListeners() {
        // Every change listener returns false, so the preference does not apply the picked value
        // itself; the display changes only when showSettings is called again.
        portPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue as String
                // The value comes from showPorts, so it is a decimal port number and toInt can
                // parse it.
                val port = Port(selectedValue.toInt())
                presenter.setPort(port)
                false
            }

        protocolPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue as String
                // The entry values come from Transport.name in showConnectionProtocols;
                // valueOf throws if those two ever disagree.
                val protocol = Transport.valueOf(selectedValue)
                presenter.setConnectionProtocol(protocol)
                false
            }
        scramblePreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue as Boolean
                presenter.setScramble(selectedValue)
                false
            }
        autoConnectPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue as String
                // Works because showAutoConnectOptions stores ServerOption names as the entry
                // values.
                val option = Connection.Settings.ServerOption.valueOf(selectedValue)
                presenter.setAutoConnectOption(option)
                false
            }
        vpnProtocolPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue as String
                // Relies on showVpnProtocols storing VpnProtocolType names as the entry values.
                val option = VpnProtocolType.valueOf(selectedValue)
                presenter.setVpnProtocol(option)
                false
            }
        reconnectPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue as Boolean
                presenter.setReconnect(selectedValue)
                false
            }
        // Click listeners return true, marking the click as handled, so the preference does no
        // default handling.
        killSwitchPreference?.setOnPreferenceClickListener {
            presenter.openKillSwitch()
            true
        }
        aboutPreference?.setOnPreferenceClickListener {
            presenter.openAbout()
            true
        }
        supportPreference?.setOnPreferenceClickListener {
            presenter.openSupport()
            true
        }
    }

    /**
     * Mirrors disablePreferences over the same four preferences.
     */
    override fun enablePreferences() {
        protocolPreference?.isEnabled = true
        reconnectPreference?.isEnabled = true
        scramblePreference?.isEnabled = true
        portPreference?.isEnabled = true
    }

    /**
     * The dialog tag is ignored; only the positive button acts, asking the presenter to connect,
     * and any other button does nothing.
     */
    override fun onSelected(choice: Int, dialogTag: String) {
        if (choice == DialogInterface.BUTTON_POSITIVE) {
            presenter.connect()
        }
    }

    /**
     * Logout dialog result: the positive button ends the session and moves to login.
     */
    override fun onChoice(choice: Int) {
        if (choice == DialogInterface.BUTTON_POSITIVE) {
            presenter.confirmLogout()
            // Navigation to login runs right after confirmLogout, whatever the presenter does in
            // response.
            featureNavigator.navigateToLogin()
        }
    }

    companion object {
        /**
         * Built once when the companion is first used and returned unchanged by getTagValue.
         */
        private val TAG = "org.vpn.surf:" + javaClass.name

        fun getTagValue() = TAG
    }
}
