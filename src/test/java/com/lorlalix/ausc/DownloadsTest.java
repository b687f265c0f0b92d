/*
 * Tests the three download screens end to end against the ScoresService server. Each test installs
 * the database, writes semicolon-separated records for one service method, opens the screen, and
 * waits for its toast or a stored row count. It then checks what the tables hold and what the
 * lists show. Serving changed records and refreshing or reopening checks that rows are updated by
 * id. A port with nothing listening checks the connection-error toast on every screen.
 */
package com.lorlalix.ausc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DownloadsTest extends AppHarness {

	@Test
	public void resultsAreStoredAndADisciplineListsItsRows() throws Exception {
		install();
		// Fields, as the assertions read them back: id; event; discipline; result; first score;
		// second score; second team. Record 2 therefore shows "Won 2-1" with scores 2 and 1.
		serve("GetResults", "1;100m final;athletics;Gold: T. Moyo; ; ;-",
				"2;Final;football;Won 2-1;2;1;Harare Stars",
				"3;Semi-final;Football;Lost 0-1;0;1;Bulawayo United");
		ResultsActivity results = open(ResultsActivity.class);
		awaitToast("Results are up to date.");

		// Row 3 opens football, whose list holds both the "football" and the "Football" record:
		// the app groups disciplines regardless of case and heads the screen in upper case.
		tapRow(results.getListView(), 3);
		Activity football = openStarted(ResultsViewActivity.class);
		assertEquals("FOOTBALL", ((TextView) football.findViewById(R.id.txtDay)).getText().toString());
		ListView rows = (ListView) football.findViewById(R.id.lstTeams);
		assertEquals(Arrays.asList("Final", "Semi-final"), column(rows, R.id.txtEvent));
		assertEquals(Arrays.asList("Won 2-1", "Lost 0-1"), column(rows, R.id.txtResult));
		assertEquals(Arrays.asList("2", "0"), column(rows, R.id.txtScore1));
		assertEquals(Arrays.asList("1", "1"), column(rows, R.id.txtScore2));
		assertEquals(Arrays.asList("Harare Stars", "Bulawayo United"), column(rows, R.id.txtTeam2));
		// A row with scores shows its scores block; the athletics record's blank score fields
		// leave that block GONE, as checked below.
		assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.relScores).getVisibility());

		tapRow(results.getListView(), 0);
		ListView athletics = (ListView) openStarted(ResultsViewActivity.class).findViewById(R.id.lstTeams);
		assertEquals(Arrays.asList("100m final"), column(athletics, R.id.txtEvent));
		assertEquals(View.GONE, row(athletics, 0).findViewById(R.id.relScores).getVisibility());
	}

	@Test
	public void refreshDownloadsTheResultsAgain() throws Exception {
		install();
		serve("GetResults", "1;100m final;athletics;Gold: T. Moyo; ; ;-");
		ResultsActivity results = open(ResultsActivity.class);
		awaitToast("Results are up to date.");

		// Record 1 changes and record 4 is new; the count of two rows afterwards shows that record
		// 1 was updated in place, not added again.
		serve("GetResults", "1;100m final;athletics;Gold: T. Moyo (record); ; ;-", "4;Relay;athletics;Silver; ; ;-");
		// Clears the first toast so awaitToast waits for the one this refresh produces.
		ShadowToast.reset();
		shadowOf(results).clickMenuItem(R.id.menu_refresh);
		awaitToast("Results are up to date.");
		assertEquals(2, DatabaseUtils.queryNumEntries(database(), "tblResults"));
		assertEquals("Gold: T. Moyo (record)", DatabaseUtils.stringForQuery(database(),
				"SELECT result FROM tblResults WHERE _id = 1", null));
	}

	@Test
	public void awardsAndMedalsListsTheMedalsAndTheirCount() throws Exception {
		install();
		serve("GetMedals", "1;Gold;Tendai Moyo;1;athletics;100m final",
				"2;Silver;Rudo Banda;2;athletics;200m final");
		AwardsMedalsActivity medals = open(AwardsMedalsActivity.class);
		awaitToast("Results are up to date.");

		ListView rows = (ListView) medals.findViewById(R.id.lstTeams);
		assertEquals(Arrays.asList("100m final", "200m final"), column(rows, R.id.txtEvent));
		assertEquals(Arrays.asList("Gold", "Silver"), column(rows, R.id.txtResult));
		// textView1 holds the number of medal rows, here 2.
		assertEquals("2", ((TextView) medals.findViewById(R.id.textView1)).getText().toString());

		// Only record 1 is served again, now as Bronze; Silver remains, so reopening updates rows
		// by id and keeps rows the server no longer lists.
		serve("GetMedals", "1;Bronze;Tendai Moyo;3;athletics;100m final");
		ShadowToast.reset();
		rows = (ListView) open(AwardsMedalsActivity.class).findViewById(R.id.lstTeams);
		awaitToast("Results are up to date.");
		assertEquals(Arrays.asList("Bronze", "Silver"), column(rows, R.id.txtResult));
	}

	@Test
	public void teamMembersAreStoredAndASportShowsItsTeam() throws Exception {
		install();
		// Fields: id; name; gender; sport; role. "Athletics " (capital letter, trailing space) and
		// "Female" are still grouped and matched with the lower-case values, as the team checks
		// below show.
		serve("GetPeople", "1;Tendai Moyo;male;athletics;athlete",
				"2;Rudo Banda;Female;Athletics ;athlete", "3;Farai Dube;male;football;player");
		TeamsMainActivity teams = open(TeamsMainActivity.class);
		// Waits on the stored row count, because this screen's download is checked through the
		// table.
		await(() -> DatabaseUtils.queryNumEntries(database(), "tblPeople") == 3);

		tapRow(teams.getListView(), 0);
		Activity team = openStarted(TeamViewActivity.class);
		assertEquals("ATHLETICS TEAM", ((TextView) team.findViewById(R.id.txtTeamName)).getText().toString());
		ListView members = (ListView) team.findViewById(R.id.lstTimes);
		assertEquals(Arrays.asList("Tendai Moyo", "Rudo Banda"), column(members, R.id.txtEvent));
		assertEquals(R.drawable.ic_male, symbol(members, 0));
		assertEquals(R.drawable.ic_female, symbol(members, 1));

		// Person 3 moves to athletics; the wait ends once the stored sport reads ATHLETICS, in
		// upper case.
		serve("GetPeople", "3;Farai Dube;male;athletics;athlete");
		open(TeamsMainActivity.class);
		await(() -> "ATHLETICS".equals(DatabaseUtils.stringForQuery(database(),
				"SELECT sport FROM tblPeople WHERE _id = 3", null)));
	}

	@Test
	public void eachDownloadSaysWhenTheServerCannotBeReached() throws Exception {
		install();
		// Binding port 0 and then closing the socket leaves a port with nothing listening, so
		// every proxied request is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			pointAt(socket.getLocalPort());
		}
		for (Class<? extends Activity> screen : Arrays.asList(ResultsActivity.class,
				AwardsMedalsActivity.class, TeamsMainActivity.class)) {
			ShadowToast.reset();
			open(screen);
			awaitToast("Error connecting to the server, please try again.");
		}
	}

	private static int symbol(ListView list, int position) {
		// getCreatedFromResId names the drawable resource the row's icon was made from.
		ImageView icon = (ImageView) row(list, position).findViewById(R.id.icon);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
