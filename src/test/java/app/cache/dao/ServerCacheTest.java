/*
 * Checks the SQLite cache through the DAOs: stored rows must read back through the join queries,
 * and PopSelector must pick the right server. Before each test, open builds the seven-table schema
 * with one migration and opens it through DatabaseProvider, and close shuts it afterwards. The
 * helpers at the end build the pop, server and capacity rows that the tests store.
 */
package app.cache.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.api.GeoInfo;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;
import app.database.SqlDatabase;
import app.database.TableSchema;
import app.pop.model.Pop;
import app.pop.model.Protocol;
import app.pop.model.Server;
import app.pop.select.NoServersException;
import app.pop.select.PopDistanceMapper;
import app.pop.select.PopSelector;
import app.search.query.PopJoinQuery;
import app.search.query.ServerJoinQuery;
import app.server.model.Capacity;
import app.server.model.PopJoin;
import app.server.model.ServerJoin;
import app.vpn.migration.ProtocolExpansionMigration;
import platform.kit.vpn.data.database.table.CityTable;
import platform.kit.vpn.data.database.table.CountryTable;
import platform.kit.vpn.data.database.table.PopTable;
import platform.kit.vpn.data.database.table.PopVisitsTable;
import platform.kit.vpn.data.database.table.ProtocolTable;
import platform.kit.vpn.data.database.table.ServerProtocolTable;
import platform.kit.vpn.data.database.table.ServerTable;

@RunWith(RobolectricTestRunner.class)
public class ServerCacheTest {

	private DatabaseProvider provider;
	private SqlDatabase db;

	/** The schema as VpnSdkModule registers it, opened through the app's own helper. */
	@Before
	public void open() {
		// Version 2 with ProtocolExpansionMigration in the runner; the three tables that create
		// nothing are registered as well.
		TableSchema schema = new TableSchema("vpnsdk_db", 2);
		schema.addTable(new ServerTable());
		schema.addTable(new PopTable());
		schema.addTable(new CountryTable());
		schema.addTable(new CityTable());
		schema.addTable(new ProtocolTable());
		schema.addTable(new ServerProtocolTable());
		schema.addTable(new PopVisitsTable());
		Context context = RuntimeEnvironment.getApplication();
		provider = new DatabaseProvider(context, schema,
			new MigrationRunner(Collections.singletonList(new ProtocolExpansionMigration())));
		// Blocks until the provider has the database open; the tests share this one handle.
		db = provider.getDatabase().toBlocking().single();
	}

	@After
	public void close() throws IOException {
		db.close();
	}

	@Test
	public void storedRowsReadBackThroughTheCursors() {
		// The pop is stored first, then its server and protocol 3; capacities go in for protocols
		// 3 and 16, and protocol 16 has no protocol row.
		new PopDao().storeItems(db, pop("de-fra", "DE", "Frankfurt", 50.1, 8.7));
		new ServerDao().storeItems(db, server("de1", "de-fra", false));
		// A protocol without hostname and remote id; the name is stored in another case than asked.
		new ProtocolDao().storeItems(db, Protocol.builder().setId(3).setName("OpenVPN").setCipher("AES")
			.setPort(443).setProtocol("udp").setScrambleEnabled(false).setScrambleWord("").build());
		new CapacityDao().storeItems(db, capacity("de1", 3, 40), capacity("de1", 16, 60));

		PopJoin popJoin = new PopJoinDao(new PopDao()).getAllPopJoins(db).toBlocking().single();
		assertEquals(pop("de-fra", "DE", "Frankfurt", 50.1, 8.7), popJoin.pop());
		// The count is 1 because de1 is the only server pointing at de-fra.
		assertEquals(1, popJoin.serverCount());

		ServerJoin serverJoin = new ServerListDao(new ServerDao())
			.findByPopAndProtocol(db, "DE", "Frankfurt", "openvpn").toBlocking().single();
		assertEquals(server("de1", "de-fra", false), serverJoin.server());
		// 40 is the protocol 3 load alone; the mean over both capacity rows would be 50.
		assertEquals(40, serverJoin.capacityAverage());

		Protocol protocol = new ProtocolDao().findByServerAndName(db, serverJoin.server(), "OPENVPN")
			.toBlocking().single();
		assertEquals(443, protocol.getPort());
		// A protocol stored without a hostname reads back as an empty string, not null.
		assertEquals("", protocol.getHostname());

		// The raw table holds both rows, in the order stored, because the server and protocol
		// pairs differ.
		List<Capacity> capacities = new CapacityDao().query(db, "SELECT * FROM server_protocol_table")
			.toList().toBlocking().single();
		assertEquals(Arrays.asList(capacity("de1", 3, 40), capacity("de1", 16, 60)), capacities);
	}

	/**
	 * The three nearest pops only have servers at 85% load or more, so the pick comes from the
	 * next three; of those the least loaded wins (top 15% of three servers is one), not the far
	 * pop's idle server, although its country sorts first.
	 */
	@Test
	public void pickIsTheLeastLoadedServerOfTheNearestPopsUnder85() {
		// The loads match the names by index: a, b and c (1 to 3 degrees north) carry 85, 90 and
		// 95, while d, e and f (4 to 6 degrees) carry 60, 40 and 50.
		String[] names = {"a", "b", "c", "d", "e", "f", "g"};
		int[] loads = {85, 90, 95, 60, 40, 50, 1};
		Pop[] pops = new Pop[names.length];
		Server[] servers = new Server[names.length];
		Capacity[] capacities = new Capacity[names.length];
		for (int i = 0; i < names.length; i++) {
			// The user stands at 0,0; pop i is i + 1 degrees north.
			pops[i] = pop(names[i], "C" + i, names[i], i + 1, 0);
			servers[i] = server(names[i] + "1", names[i], false);
			capacities[i] = capacity(names[i] + "1", 3, loads[i]);
		}
		// Replaces g with a pop 60 degrees north and country code AA; the other pops keep the
		// codes C0 to C5.
		pops[6] = pop("g", "AA", "g", 60, 0);
		new PopDao().storeItems(db, pops);
		new ServerDao().storeItems(db, servers);
		new CapacityDao().storeItems(db, capacities);

		// Repeated five times, so the pick must be e1 on every call, not only once.
		for (int i = 0; i < 5; i++) {
			assertEquals("e1", selector().getServers().toBlocking().single().server().getName());
		}
	}

	@Test
	public void nearestPickFailsWithNoServersWhenNoServerQualifies() {
		new PopDao().storeItems(db, pop("a", "DE", "a", 1, 0));
		// The only server is in maintenance, so it does not qualify despite its load of 10.
		new ServerDao().storeItems(db, server("a1", "a", true));
		new CapacityDao().storeItems(db, capacity("a1", 3, 10));

		try {
			// A server returned here skips the catch and reaches the failing assertion below.
			selector().getServers().toBlocking().single();
		} catch (NoServersException expected) {
			return;
		}
		assertTrue("expected NoServersException", false);
	}

	/**
	 * Builds a fresh selector with its own DAOs over the shared provider; the GeoInfo puts the
	 * user at 0,0, has no IP and ignores every setter.
	 */
	private PopSelector selector() {
		return new PopSelector(new ServerJoinQuery(provider, new ServerListDao(new ServerDao()), new ServerDao()),
			new PopJoinQuery(provider, new PopJoinDao(new PopDao())),
			new PopDistanceMapper(new GeoInfo() {
				@Override public double getLatitude() { return 0; }
				@Override public void setLatitude(double latitude) { }
				@Override public double getLongitude() { return 0; }
				@Override public void setLongitude(double longitude) { }
				@Override public String getIp() { return null; }
				@Override public void setIp(String ip) { }
				@Override public void setCity(String city) { }
				@Override public void setCountryCode(String countryCode) { }
			}));
	}

	/**
	 * Country and country code both get countryCode, so a lookup by "DE" matches either field.
	 */
	private static Pop pop(String name, String countryCode, String city, double lat, double lng) {
		return Pop.builder().setName(name).setCity(city).setCountry(countryCode).setCountryCode(countryCode)
			.setLatitude(lat).setLongitude(lng).build();
	}

	private static Server server(String name, String pop, boolean maintenance) {
		return Server.builder().setName(name).setPop(pop).setIpAddress("10.0.0.1").setMaintenance(maintenance)
			.setScheduledMaintenance(0).setExists(true).build();
	}

	/**
	 * One load value for a server and a protocol id; the pick test reads it as a percentage
	 * against the 85 limit.
	 */
	private static Capacity capacity(String server, int protocol, int load) {
		return Capacity.builder().server(server).protocol(protocol).capacity(load).build();
	}
}
