/*
 * Walks the screens a user meets around the remote, driving them by clicks and checking what they
 * show or which intent they start. Some tests open the started activity with next(); others only
 * inspect the intent, as with the chooser and external links. The favourites test keeps its own
 * ActivityController so it can stop and resume the list around a visit to the remote.
 */
package caldenex.ac_remote.for_singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The screens around the remote: start, home, the lists and what Home's buttons open. */
@Config(shadows = ShadowConsumerIrManager.class)
public class ScreensTest extends AppTestBase {

    /**
     * The store page link that share sends and that rate falls back to.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=caldenex.ac_remote.for_singer";

    @Test
    public void splashOpensHomeAfterThreeSeconds() throws Exception {
        caldenex_splash_screen splash = open(caldenex_splash_screen.class, null);
        assertTrue(((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);
        // Nothing has started by 2.9 s; the next 100 ms passes 3 s, and Home starts while the
        // splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(caldenex_Home_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startListsTheSingerModelsFromTheBundledDatabase() throws Exception {
        caldenex_Home_Activity home = open(caldenex_Home_Activity.class, null);
        click(home, R.id.start_btn);
        // Tapping start alone does not create the database file; it appears once next() opens the
        // models list and settles its tasks.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(caldenex_MyDb.DBNAME).exists());
        Activity models = next(home);
        assertEquals("Singer AC Remotes", ((TextView) models.findViewById(R.id.Label_Ac)).getText().toString());
        // Both models are listed in this order, and the loading dialog is gone once the copy and
        // the read are done.
        assertEquals(Arrays.asList("Singer AC Remote 1", "Singer AC Remote 2"), rows(models, R.id.list_Remote_Componey1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aModelRowOpensItsRemoteWithItsCodes() throws Exception {
        caldenex_Subcategory models = models();
        tapRow(models, R.id.list_Remote_Componey1, 1);
        // peek leaves the intent in place for next(), which opens the remote with it.
        Intent intent = shadowOf(models).peekNextStartedActivity();
        assertEquals("All", intent.getStringExtra("type"));
        assertEquals("Singer", intent.getStringExtra("brand"));
        assertEquals("Singer AC Remote 2", intent.getStringExtra("acname"));
        caldenex_Remote_Activity remote = (caldenex_Remote_Activity) next(models);
        // The screen's loaded On code must match the second model's PowerOn row.
        assertEquals(code("remote", "Singer AC Remote 2", "PowerOn"), sent(remote.data.getOn()));
        assertEquals(R.drawable.fav_unpress, RemoteTest.image(remote, R.id.btn_fav));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favouritesListsSavedModelsAndDropsOneRemovedOnItsRemote() throws Exception {
        models();
        // Saved in this order, and the list must show them in the same order.
        saveFavourite("Singer AC Remote 2", "''");
        saveFavourite("Singer AC Remote 1", "''");
        caldenex_Home_Activity home = open(caldenex_Home_Activity.class, null);
        click(home, R.id.fav_btn);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Kept as a controller so the list can be paused, stopped and resumed by hand.
        ActivityController<caldenex_FavList> controller = Robolectric.buildActivity(caldenex_FavList.class, intent).setup();
        settle();
        caldenex_FavList favourites = controller.get();
        // Checks that the list was laid out with a height before its rows are read.
        assertTrue(favourites.findViewById(R.id.list_Remote_Componey1).getHeight() > 0);
        assertEquals(Arrays.asList("Singer AC Remote 2", "Singer AC Remote 1"), rows(favourites, R.id.list_Remote_Componey1));

        tapRow(favourites, R.id.list_Remote_Componey1, 0);
        // Stopping the list before the remote opens means the later resume goes through onResume,
        // with the flag set while the rows were bound.
        controller.pause().stop();
        caldenex_Remote_Activity remote = (caldenex_Remote_Activity) next(favourites);
        assertEquals("Fav", remote.getIntent().getStringExtra("type"));
        // Removes the favourite from the remote; the 2 s idle lets the delayed removal run.
        click(remote, R.id.favClick);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        click(remote, R.id.backClick);
        assertTrue(remote.isFinishing());
        // The resume reads Fav again, leaving only the model that is still saved.
        controller.restart().start().resume();
        settle();
        assertEquals(Collections.singletonList("Singer AC Remote 1"), rows(favourites, R.id.list_Remote_Componey1));
    }

    @Test
    public void brandListSearchesAndOpensTheModels() throws Exception {
        caldenex_ListActivity brands = open(caldenex_ListActivity.class, null);
        assertEquals(Arrays.asList("Blue Star", "Carrier", "Hitachi", "Lloyd", "Singer", "Voltas"), rows(brands, R.id.list_Remote_Componey));
        click(brands, R.id.btn_search);
        assertEquals(View.VISIBLE, brands.findViewById(R.id.lay_Search).getVisibility());
        assertEquals(View.GONE, brands.findViewById(R.id.tool2_bar).getVisibility());

        EditText field = brands.findViewById(R.id.Et1);
        // Matching ignores case: "aR" finds the "ar" in two names.
        field.setText("aR");
        assertEquals(Arrays.asList("Blue Star", "Carrier"), rows(brands, R.id.list_Remote_Componey));
        // "b." matches nothing, so the dot is taken literally and not as any character.
        field.setText("b.");
        assertEquals(Collections.emptyList(), rows(brands, R.id.list_Remote_Componey));
        field.setText("");
        assertEquals(6, rows(brands, R.id.list_Remote_Componey).size());

        field.setText("sin");
        // Hiding the search clears the field and brings back all six rows.
        click(brands, R.id.hide_btn);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, brands.findViewById(R.id.lay_Search).getVisibility());
        assertEquals(View.VISIBLE, brands.findViewById(R.id.tool2_bar).getVisibility());
        assertEquals(6, rows(brands, R.id.list_Remote_Componey).size());

        tapRow(brands, R.id.list_Remote_Componey, 1);
        Intent models = shadowOf(brands).getNextStartedActivity();
        assertEquals(caldenex_Subcategory.class.getName(), models.getComponent().getClassName());
        assertEquals("Singer", models.getStringExtra("acname"));
        click(brands, R.id.btn_back);
        assertTrue(brands.isFinishing());
    }

    @Test
    public void policyShowsTheBundledPage() throws Exception {
        caldenex_Home_Activity home = open(caldenex_Home_Activity.class, null);
        click(home, R.id.policy_btn);
        Activity policy = next(home);
        // The WebView loads the bundled page, and opening the asset shows the file is really
        // packaged.
        assertEquals("file:///android_asset/policy.html", shadowOf((WebView) policy.findViewById(R.id.web)).getLastLoadedUrl());
        policy.getAssets().open("policy.html").close();
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        caldenex_Home_Activity home = open(caldenex_Home_Activity.class, null);
        click(home, R.id.share_btn);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The text share is wrapped inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    static void installViewer(String uri) {
        // Registers a viewer activity for a VIEW intent on the given URI, so that link resolves.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        String market = "market://details?id=caldenex.ac_remote.for_singer";
        // With checkActivities on, starting an intent nothing handles throws. Only the store page
        // resolves at first, so the first press falls back to it; once the market link resolves,
        // the second press uses that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer(STORE);
        caldenex_Home_Activity home = open(caldenex_Home_Activity.class, null);
        click(home, R.id.rate_btn);
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        installViewer(market);
        click(home, R.id.rate_btn);
        assertEquals(market, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreOpensTheMoreLink() {
        caldenex_Home_Activity home = open(caldenex_Home_Activity.class, null);
        click(home, R.id.more_btn);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The expected link comes from the more string resource.
        assertEquals(home.getString(R.string.more), more.getDataString());
    }
}
