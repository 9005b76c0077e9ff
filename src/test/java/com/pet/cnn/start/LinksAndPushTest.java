/*
 * Checks that links and push taps end on the right screen by following the chain of started
 * intents. Each test builds the receiving activity with Robolectric, takes the next started intent
 * from Screens.awaitStarted, and checks its target class and extras. Where the route passes
 * through MainActivity, the test builds that screen from the intent too. publishNote makes a real
 * note on the test server so an id can be checked end to end. viewIntent lets the manifest pick
 * the receiving activity, so its VIEW filters are tested as well. Started intents pile up across
 * setups, so tests that build MainActivity first call Screens.clearStarted before the action they
 * check.
 */
package com.pet.cnn.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.base.push.FeedJPushReceiver;
import com.pet.cnn.base.scheme.DeepLinkResolverActivity;
import com.pet.cnn.base.scheme.SchemeActivity;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.me.MineFragment;
import com.pet.cnn.ui.main.record.RecordFragment;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.NotificationMessage;

/** Links and push taps open the screen they name. */
public class LinksAndPushTest extends AppTestBase {

    /**
     * The Robolectric application. It is the context for the package manager, the clipboard,
     * telephony and the push receiver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Publishes a text note as a new member and returns its id as the feed lists it. */
    private static String publishNote(String mobile, String title) {
        // login(mobile) runs first, so the publish and feed calls below go out after that member's
        // login.
        login(mobile);
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", title);
        // blockingFirst waits for the publish reply, so the note exists before the feed is read.
        ApiManager.getApiService().publishTextNote(map).blockingFirst();
        // The same map is reused for the feed request; without clear() the title and content would
        // be sent along with the paging values.
        map.clear();
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        // Only the first page of 100 recommended records is searched, and the first record with a
        // matching title wins. Each test therefore uses a title of its own, and a note ranked past
        // the hundredth place is not found.
        for (NoteRecommendModel.ResultBean.RecordsBean r : ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records) {
            if (title.equals(r.title)) {
                return r.id;
            }
        }
        // Reached when no record on that page has the title, which fails the test before any link
        // is built.
        throw new AssertionError("note not listed");
    }

    /** The activity that the manifest's VIEW filters hand the link to. */
    private Intent viewIntent(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity picks the activity whose intent filter matches the link's scheme and
        // host, and returns null when none does, which makes this line throw. Naming that class on
        // the intent lets each test assert where the manifest sends the link.
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return view;
    }

    @Test
    public void aNoteLinkOpensTheNote() throws Exception {
        String id = publishNote("13900000031", "链接里的笔记");
        // The note id travels in the link as articleId.
        Intent link = viewIntent("chongnn://article?articleId=" + id);
        assertEquals(DeepLinkResolverActivity.class.getName(), link.getComponent().getClassName());
        DeepLinkResolverActivity resolver = Robolectric.buildActivity(DeepLinkResolverActivity.class, link).setup().get();
        // The resolver forwards the link and finishes during setup, so it never stays on screen.
        assertTrue(resolver.isFinishing());
        Intent note = Screens.awaitStarted();
        assertEquals(NoteDetailActivity.class.getName(), note.getComponent().getClassName());
        // The id reaches the detail screen as the "id" extra, not as articleId.
        assertEquals(id, note.getStringExtra("id"));

        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, note).setup().get();
        // waitFor polls until the note fetched by id shows its title in a visible text; contains
        // also accepts the title inside a longer text.
        waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("链接里的笔记")));
    }

    @Test
    public void anAppLinkOpensTheNoteThroughTheMainScreen() throws Exception {
        String id = publishNote("13900000032", "应用链接里的笔记");
        // The app scheme uses the path open/article and the parameter id instead of articleId;
        // articleType=2 is passed along but not checked here.
        Intent link = viewIntent("chongnnapp://open/article?id=" + id + "&articleType=2");
        assertEquals(SchemeActivity.class.getName(), link.getComponent().getClassName());
        // SchemeActivity does not open the note itself: it starts MainActivity, which opens the
        // note during its own setup.
        Robolectric.buildActivity(SchemeActivity.class, link).setup();
        Intent main = Screens.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent note = Screens.awaitStarted();
        assertEquals(NoteDetailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(id, note.getStringExtra("id"));
        // After MainActivity has acted on the link, the stored "userSchemeOpenPage" value must be
        // the empty string; a value left behind fails here.
        assertEquals("", SPUtil.getString("userSchemeOpenPage"));
    }

    @Test
    public void aWebPageLinkOpensTheWholeAddressItCarriesEvenWithAnEmptyValueBesideIt() throws Exception {
        // The page carries its own query, so its & must not split the link's parameters.
        String page = "https://example.com/p?a=1&b=2";
        // Encoding gives "https%3A%2F%2Fexample.com%2Fp%3Fa%3D1%26b%3D2", so "b=2" stays inside
        // url_key and the empty title= is a separate parameter.
        String value = URLEncoder.encode(page, "UTF-8");
        Robolectric.buildActivity(DeepLinkResolverActivity.class, viewIntent("chongnn://webview?url_key=" + value + "&title=")).setup();
        Intent web = Screens.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        // The same address through the app scheme, as target_url beside an empty from=. It is
        // routed via SchemeActivity and then MainActivity.
        Robolectric.buildActivity(SchemeActivity.class, viewIntent("chongnnapp://open/H5?target_url=" + value + "&from=")).setup();
        Intent main = Screens.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        web = Screens.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }

    @Test
    public void aCopiedNoteLinkOpensTheNote() throws Exception {
        String id = publishNote("13900000035", "复制的笔记");
        // Built with no intent, so no link is pending; clearStarted then drops what its setup
        // started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.clearStarted();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The link sits between '#' marks inside the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "#chongnn://article?articleId=" + id + "#"));
        // Gaining focus is what makes MainActivity read the clipboard, so the clip is set before
        // this call.
        main.windowFocusChanged(true);
        Intent note = Screens.awaitStarted();
        assertEquals(NoteDetailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(id, note.getStringExtra("id"));
        // After the note opens, the clip must be gone or have empty text; a copied link still in
        // place fails the test.
        assertFalse(clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    @Test
    public void aHomeLinkOpensItsTab() throws Exception {
        // The Mine tab needs a member, as MainScreenTest shows for a guest, so a login comes
        // first.
        login("13900000034");
        Robolectric.buildActivity(DeepLinkResolverActivity.class, viewIntent("chongnn://home/my")).setup();
        // The resolver starts MainActivity, and the home/my target takes effect when that intent
        // is set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.awaitStarted()).setup().get();
        assertEquals(MineFragment.class, Screens.shownTab(main));
        // Besides the shown fragment, the bottom bar's mainMy button must be the checked one.
        assertEquals(R.id.mainMy, ((RadioGroup) main.findViewById(R.id.mainGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void aSearchLinkShowsTheResultsForItsWord() throws Exception {
        // Published first so that a search for its word has a result.
        publishNote("13900000036", "linkkitten note");
        Robolectric.buildActivity(DeepLinkResolverActivity.class, viewIntent("chongnn://search/result?keyWord=linkkitten")).setup();
        Intent search = Screens.awaitStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        // Moves the main looper clock 200 ms ahead so delayed posts due by then run before the
        // results are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // This needs an exact match on the whole text "linkkitten note", unlike the contains check
        // in the first test.
        waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("linkkitten note"));
    }

    @Test
    public void aLinkThatNeedsALoginAsksForItFirst() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // No login is made here, so is_login=true must lead to LoginActivity. articleId 1 need not
        // exist because the note screen is never reached.
        Robolectric.buildActivity(DeepLinkResolverActivity.class, viewIntent("chongnn://article?articleId=1&is_login=true")).setup();
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aPushTapOpensItsTarget() throws Exception {
        String id = publishNote("13900000033", "推送里的笔记");
        // MainActivity is running when the tap arrives; its own starts are cleared next, so the
        // intent read afterwards comes from the push.
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.clearStarted();
        NotificationMessage message = new NotificationMessage();
        // The extras are JSON: path picks the target and id names the note.
        message.notificationExtras = "{\"path\":\"article\",\"id\":\"" + id + "\",\"articleType\":1,\"pushType\":\"article\"}";
        // The receiver is called directly, with the application as context.
        new FeedJPushReceiver().onNotifyMessageOpened(app, message);
        Intent note = Screens.awaitStarted();
        assertEquals(NoteDetailActivity.class.getName(), note.getComponent().getClassName());
        // The id from the extras reaches the note screen as its "id" extra.
        assertEquals(id, note.getStringExtra("id"));
    }

    @Test
    public void aReminderPushTapOpensTheRecordTabOnItsToDoPage() throws Exception {
        login("13800000500");
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.clearStarted();
        NotificationMessage message = new NotificationMessage();
        // With path petRemind, the target is the record tab rather than a note.
        message.notificationExtras = "{\"path\":\"petRemind\",\"id\":\"1\",\"pushType\":\"petRemind\"}";
        new FeedJPushReceiver().onNotifyMessageOpened(app, message);
        // The receiver starts MainActivity, and the tab choice takes effect when that intent is
        // set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.awaitStarted()).setup().get();
        assertEquals(RecordFragment.class, Screens.shownTab(main));
        // Only the RecordFragment is checked: its ViewPager vp_content must be on index 1, the
        // second page.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RecordFragment) assertEquals(1, ((ViewPager) tab.getView().findViewById(R.id.vp_content)).getCurrentItem());
        }
    }
}
