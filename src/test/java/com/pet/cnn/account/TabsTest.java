/*
 * Checks the main screen's Mine, Message and Shop tabs, the lists they open, and the web page with
 * its JavaScript bridge and payment, against the backend reached through ApiManager. Tests log
 * members in and create data through the API, then build MainActivity and click a tab button.
 * tab() finds that tab's fragment view. Activities started from there are taken from the shadow
 * and built with their intents. Lists are counted through their BaseQuickAdapter data, and texts
 * are found with findViewsWithText. The payment test re-runs the application's onCreate and
 * installs a package named com.tencent.mm partway through.
 */
package com.pet.cnn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.start.Screens;
import com.pet.cnn.people.People;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.me.MineFragment;
import com.pet.cnn.ui.main.message.MessageFragment;
import com.pet.cnn.ui.main.message.comment.NewlyCommentActivity;
import com.pet.cnn.ui.main.message.like.NewlyLikeActivity;
import com.pet.cnn.ui.main.message.newlyFans.NewlyFansActivity;
import com.pet.cnn.ui.main.message.system.SystemNoticeActivity;
import com.pet.cnn.ui.main.shopping.ShoppingFragment;
import com.pet.cnn.ui.shop.channel.ShopChannelActivity;
import com.pet.cnn.ui.user.editsignature.EditSignatureActivity;
import com.pet.cnn.ui.webview.NavigationAppPage;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.ui.webview.WxOrderPayModel;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import com.recycler.baseholder.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Mine tab, the Message tab and its lists, the shop and its banner, and web pages with payment. */
public class TabsTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's data rather than laid-out children, so rows not yet drawn still count;
     * any other adapter, or none, counts as 0.
     */
    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : 0;
    }

    /**
     * View.findViewsWithText collects views whose text contains the given string, ignoring case,
     * so a notice is found by part of its title.
     */
    private static List<View> found(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    /**
     * Returns the view of the first added fragment of the given type; if no such fragment is
     * added, the test fails with that type's name.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not added");
    }

    @Test
    public void theMineTabShowsTheMembersProfileAndSavesAnEditedSignature() {
        login("13900000301");
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SPUtil.getString("id"));
        // The tab shows the accountId from the other-member lookup, which is a different field
        // from the member id stored in SPUtil.
        String accountId = ApiManager.getApiService().getOtherMemberInfo(map).blockingFirst().result.accountId;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainMy).performClick();
        View mine = tab(main, MineFragment.class);
        waitFor(() -> text(mine, R.id.tv_userId).equals("ID：" + accountId));

        // The signature line opens its editor; what it returns is saved and shown.
        mine.findViewById(R.id.folderTextView).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditSignatureActivity.class.getName(), edit.getComponent().getClassName());
        EditSignatureActivity signature = Robolectric.buildActivity(EditSignatureActivity.class, edit).setup().get();
        ((EditText) signature.findViewById(R.id.editSignatureText)).setText("每天遛狗两次");
        signature.findViewById(R.id.titleRight).performClick();
        // The editor's result code and intent are handed to the main screen by hand, because the
        // two activities are built separately.
        shadowOf(main).receiveResult(edit, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        // The returned signature must reach SPUtil as "des" and, as the next line checks, the
        // server.
        waitFor(() -> "每天遛狗两次".equals(SPUtil.getString("des")));
        assertEquals("每天遛狗两次", ApiManager.getApiService().getMemberInfo().blockingFirst().result.signature);
    }

    @Test
    public void theMineTabShowsTheSignatureAgainAfterALogin() {
        login("13800000452");
        Map<String, Object> map = new HashMap<>();
        map.put("signature", "周末去公园");
        // The signature is set on the server before the tab opens, so the tab must load it from
        // there.
        ApiManager.getApiService().editSignature(map).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainMy).performClick();
        View mine = tab(main, MineFragment.class);
        waitFor(() -> text(mine, R.id.folderTextView).contains("周末去公园"));
        // The login screen posts its result to the tab (handed to it alone: a post would reach every screen left open);
        // the tab is rebuilt and reloads the same member.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                ((MineFragment) fragment).onEvent(login("13800000452"));
            }
        }
        // After the rebuild the same signature must show again, so the reload has to read it for
        // the member who logged in.
        waitFor(() -> text(mine, R.id.folderTextView).contains("周末去公园"));
    }

    @Test
    public void aNewFanIsCountedListedAndReadAllClearsTheCounts() {
        LoginModel me = login("13900000302");
        // The second member is the fan: logged in as them, the test follows the first member with
        // status 1, then logs the first member back in.
        String fan = login("13900000303").result.memberInfo.id;
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", me.result.memberInfo.id);
        map.put("status", 1);
        ApiManager.getApiService().followsV103(map).blockingFirst();
        login("13900000302");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainMessage).performClick();
        View root = tab(main, MessageFragment.class);
        // Both the text and isShown are checked, since a badge could read 1 while hidden.
        waitFor(() -> "1".equals(text(root, R.id.messageFansCount)) && root.findViewById(R.id.messageFansCount).isShown());
        root.findViewById(R.id.messageFans).performClick();
        Intent fans = shadowOf(main).getNextStartedActivity();
        assertEquals(NewlyFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fan count travels to the list as the badgeCount extra, defaulting to 0 when absent.
        assertEquals(1, fans.getIntExtra("badgeCount", 0));
        NewlyFansActivity list = Robolectric.buildActivity(NewlyFansActivity.class, fans).setup().get();
        waitFor(() -> rows(list.getWindow().getDecorView(), R.id.recycler) > 0);
        assertEquals(View.GONE, list.findViewById(R.id.includeNoData).getVisibility());
        // The fan's row opens the fan's page, and follows the fan back.
        RecyclerView fansList = list.findViewById(R.id.recycler);
        // The first row's view holder exists only after binding, so the test waits for it before
        // clicking inside it.
        waitFor(() -> fansList.findViewHolderForAdapterPosition(0) != null);
        fansList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.newlyFans).performClick();
        assertEquals(fan, shadowOf(list).getNextStartedActivity().getStringExtra("userId"));
        fansList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.newlyFansEachOther).performClick();
        // The follow-back is checked on the server: the same map is sent to getFollowUser, and its
        // records must include the fan's id.
        waitFor(() -> ApiManager.getApiService().getFollowUser(map).blockingFirst().result.records.stream().anyMatch(m -> fan.equals(m.id)));

        // The title's right button reads all; afterwards the system and fans count badges must
        // both be GONE.
        root.findViewById(R.id.titleRight).performClick();
        waitFor(() -> root.findViewById(R.id.messageSystemCountOut).getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.messageFansCountOut).getVisibility());
    }

    @Test
    public void onlyTheAuditNoticeOffersDeleteAndIsGoneForThatMemberAlone() {
        login("13900000304");
        login("13900000305");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainMessage).performClick();
        tab(main, MessageFragment.class).findViewById(R.id.messageSystem).performClick();
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = notices.getWindow().getDecorView();
        // The second member has two notices, a welcome one and an audit one, and only the audit
        // notice carries a delete text.
        waitFor(() -> found(root, "欢迎加入").size() == 1 && found(root, "审核通知").size() == 1);
        assertEquals(1, found(root, "删除").size());
        ((View) found(root, "删除").get(0).getParent()).performClick();
        waitFor(() -> found(root, "审核通知").isEmpty());
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        // After the delete this member's first page starts with notice id 1. The first member,
        // logged in again, still sees two, so the delete applies to one member only.
        assertEquals("1", ApiManager.getApiService().systemNotice(map).blockingFirst().result.records.get(0).id);
        login("13900000304");
        assertEquals(2, ApiManager.getApiService().systemNotice(map).blockingFirst().result.records.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the goods pictures' rounded corners
    public void theShopTabShowsGoodsAndAnAreaOpensItsChannel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainShop).performClick();
        View root = tab(main, ShoppingFragment.class);
        waitFor(() -> rows(root, R.id.recycler) > 0);
        // A goods card shows its served picture, not the white or empty placeholder.
        ImageView picture = ((RecyclerView) root.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.ivShopPic);
        // The centre pixel must be fully opaque and not white, so a real picture was drawn. A
        // missing drawable reads as 0, which fails the alpha check.
        waitFor(() -> {
            Bitmap shown = picture.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) picture.getDrawable()).getBitmap() : null;
            int centre = shown == null ? 0 : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Color.alpha(centre) == 255 && centre != Color.WHITE;
        });
        root.findViewById(R.id.rlShopCat).performClick();
        Intent channel = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopChannelActivity.class.getName(), channel.getComponent().getClassName());
        ShopChannelActivity goods = Robolectric.buildActivity(ShopChannelActivity.class, channel).setup().get();
        assertEquals("猫猫专区", text(goods.getWindow().getDecorView(), R.id.titleName));
        waitFor(() -> rows(goods.getWindow().getDecorView(), R.id.recycler) > 0);

        // The live shop banner opens the goods page it names.
        RecyclerView banner = (RecyclerView) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.shopHomeBanner)).getChildAt(0)).getChildAt(0);
        // The banner view's first child holds a RecyclerView of pages; position 0 must be bound
        // before it can be clicked.
        waitFor(() -> banner.findViewHolderForAdapterPosition(0) != null);
        banner.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The banner opens the web page of the goods it names, whose URL ends in /shop/detail/1.
        assertTrue(page.getStringExtra("url").endsWith("/shop/detail/1"));
    }

    @Test
    public void aShopPageGetsTheLoginAndItsPaymentAnswersUnpaid() throws Exception {
        LoginModel me = login("13900000304");
        Intent page = new Intent().putExtra("url", ApiConfig.ShopBaseUrl + "cart");
        // Only create runs before the URL is read, which shows the page has already loaded its URL
        // during create.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page).create();
        WebViewActivity web = controller.get();
        WebView view = web.findViewById(R.id.webView);
        String loaded = shadowOf(view).getLastLoadedUrl();
        controller.start().resume();
        // The app adds query parameters to the page URL: appVersion comes first, and the member id
        // and stored token come last.
        assertTrue(loaded, loaded.startsWith(ApiConfig.ShopBaseUrl + "cart?appVersion=")
                && loaded.endsWith("&id=" + me.result.memberInfo.id + "&token=" + SPUtil.getString("token")));

        // The bridge is fetched under the name androidApp and called directly, as the page's
        // JavaScript would call it.
        NavigationAppPage bridge = (NavigationAppPage) shadowOf(view).getJavascriptInterface("androidApp");
        // The Alipay call for order U100 must end in the failure toast without starting any
        // activity.
        bridge.aliPay("{\"uni\":\"U100\",\"fromPayResult\":\"cart\"}");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(web).getNextStartedActivity());

        // WeChat pay gets a signed pay request for the order, which stays unpaid.
        Map<String, Object> map = new HashMap<>();
        map.put("uni", "U101");
        map.put("paytype", "weixin");
        // A direct call for order U101 shows what the server answers: status UNPAID, a prepay id
        // ending in the order number, and a 32-character sign.
        WxOrderPayModel pay = ApiManager.getApiService().wxOrderPay(map).blockingFirst();
        assertEquals("UNPAID", pay.data.status);
        assertTrue(pay.data.result.jsConfig.prepayid.endsWith("U101"));
        assertEquals(32, pay.data.result.jsConfig.sign.length());

        // After a start that skipped the launcher (a process re-created once the privacy policy was accepted)
        // the page hands the request to WeChat, whose answer (cancelled) reaches the app's pay entry.
        FeedApp.msgApi = null;
        // Clearing msgApi and re-running onCreate with the policy marked accepted rebuilds the
        // application's state as a re-created process would, without the launcher.
        SPUtil.putBoolean("IsPolicyPopup", true);
        RuntimeEnvironment.getApplication().onCreate();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // WeChat is installed as a package whose meta-data names a pay-entry class, so the pay
        // request can be addressed to that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Resetting toasts makes the later failure toast provably the pay entry's, not the one
        // left by the Alipay call.
        ShadowToast.reset();
        bridge.wxPay("{\"uni\":\"U102\",\"fromPayResult\":\"cart\"}");
        Intent request = Screens.awaitStarted();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        PayReq asked = new PayReq();
        // Reading the request's extras back into a PayReq lets the answer carry the same prepay
        // id.
        asked.fromBundle(request.getExtras());
        PayResp answer = new PayResp();
        answer.prepayId = asked.prepayId;
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = extras;
        // Sends the cancelled answer to the app's WXPayEntryActivity in the way the SDK delivers
        // it; awaitStarted then yields the intent that starts it.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent entry = Screens.awaitStarted();
        // The entry must resolve to an exported activity, since the answer comes from another app.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(entry, 0).activityInfo.exported);
        Robolectric.buildActivity(WXPayEntryActivity.class, entry).setup();
        // A user-cancelled answer is shown as a payment failure.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPagesBridgeOpensAppPagesAndTheLogin() {
        SPUtil.putString("token", "");
        // No token and no ready SIM, so opening the login from the page must lead to LoginActivity
        // itself.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        Intent page = new Intent().putExtra("url", ApiConfig.ShopBaseUrl + "goods");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        NavigationAppPage bridge = (NavigationAppPage) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("androidApp");
        // The message path opens MainActivity with action "message".
        bridge.NavigationAppPage("{\"path\":\"message\"}");
        Intent message = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("message", message.getStringExtra("action"));
        // A path with no page of its own opens the main screen, not the page asked for before.
        bridge.NavigationAppPage("{\"path\":\"answer\"}");
        // An unknown path still starts MainActivity, but with no action extra, so the earlier path
        // does not carry over.
        assertEquals(null, shadowOf(web).getNextStartedActivity().getStringExtra("action"));
        bridge.openLoginPage("{}");
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommentAndALikeOnAVideoShowThePlayMarkOverItsCoverInTheirLists() {
        login("13900003531");
        // The first member posts an article of type 3 with a local video and cover; its id is what
        // the second member comments on and likes.
        String video = ApiManager.getApiService().uploadVoucher(People.map("content", "我的视频", "articleType", 3,
                "localVideo", "clip.mp4", "localFrontCover", "cover.png")).blockingFirst().result.articleId;
        login("13900003532");
        ApiManager.getApiService().sendComment(People.map("articleId", video, "content", "好可爱")).blockingFirst();
        // The like is sent with type 1 and status 1 on the article id.
        ApiManager.getApiService().Like(People.map("typeId", video, "status", 1, "type", 1)).blockingFirst();
        login("13900003531");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainMessage).performClick();
        View root = tab(main, MessageFragment.class);
        root.findViewById(R.id.messageComment).performClick();
        View comments = Robolectric.buildActivity(NewlyCommentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // Each list waits until People.playMarkOver holds for its row's video icon view and cover
        // image view.
        waitFor(() -> People.playMarkOver(comments.findViewById(R.id.newlyCommentVideoIcon), comments.findViewById(R.id.newlyCommentImage)));
        root.findViewById(R.id.messageLike).performClick();
        View likes = Robolectric.buildActivity(NewlyLikeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> People.playMarkOver(likes.findViewById(R.id.newlyLikeVideoIcon), likes.findViewById(R.id.newlyLikeImage)));
    }
}
