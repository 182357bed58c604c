/*
 * Drives the MxClinic activity under Robolectric through each feature: the region and entry
 * spinners, the mode, map, reload and news buttons, saving and deleting bookmarks, the about and
 * exit menu items, the back key, page loading, and the trial check. Bookmarks live in the
 * activity's preferences as numbered address, title and map slots plus a count, which seed writes
 * before start builds the activity. Every action is followed by idling the main looper so that
 * posted work has run before the assertions read the web view shadow, the latest dialog or toast,
 * or the stored preferences.
 */
package tw.prisazo.mxclinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Each feature through MxClinic as launched, then the rules beneath them. */
@RunWith(RobolectricTestRunner.class)
public class MxClinicTest {
    private static final String TPECH = "http://webreg.tpech.gov.tw/RegOnline2_1.aspx?ChaId=A104&tab=2";
    private static final String TPECH_MAP = "N=25.050944&E=121.509304";
    /**
     * Menu item ids passed to clickMenuItem by menu().
     */
    private static final int SAVE = 0, DELETE = 1, ABOUT = 2, EXIT = 3;

    private MxClinic activity;
    private WebView webview;
    private ShadowWebView web;

    /**
     * Builds a fresh activity through create, start and resume, so it reads whatever seed
     * committed; tests that call it twice get a second activity over the same preferences.
     */
    private void start() {
        activity = Robolectric.buildActivity(MxClinic.class).setup().get();
        idle();
        webview = activity.findViewById(R.id.webView1);
        web = shadowOf(webview);
    }

    /**
     * Runs the tasks posted to the main looper, such as spinner selection callbacks, so their
     * effects are visible before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /** Region 台北市, then its entry at position. */
    private void pickTaipei(int position) {
        pick(activity.spinner1, 2);
        pick(activity.spinner2, position);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns whether the activity reported the menu item as handled; several tests use false to
     * detect a refused action.
     */
    private boolean menu(int id) {
        boolean handled = shadowOf(activity).clickMenuItem(id);
        idle();
        return handled;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MxClinic.SETTING_CLINIC, Context.MODE_PRIVATE);
    }

    /** Writes slots 1.. from (address, title, map) triples; address "0" is a freed slot. */
    private static void seed(String... slots) {
        // The count is slots.length / 3, so freed slots still count; nine strings give a count of
        // 3.
        SharedPreferences.Editor edit = prefs().edit().putInt(MxClinic.CNT, slots.length / 3);
        for (int i = 0; i < slots.length; i += 3) {
            // Zero-padded slot number: i = 3 gives "02", so the keys are A02, T02 and M02.
            String n = String.format("%02d", i / 3 + 1);
            edit.putString("A" + n, slots[i]).putString("T" + n, slots[i + 1]).putString("M" + n, slots[i + 2]);
        }
        // commit writes synchronously, so the data is in place before start() reads it.
        edit.commit();
    }

    private static String message() {
        // Reads the latest alert dialog; this throws if the test has not opened one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private String page() {
        // The HTML of the last loadDataWithBaseURL call, where the activity puts its link and
        // error pages.
        return web.getLastLoadDataWithBaseURL().data;
    }

    private String[] listed() {
        String[] items = new String[activity.spinner2.getAdapter().getCount()];
        for (int i = 0; i < items.length; i++) items[i] = activity.spinner2.getAdapter().getItem(i).toString();
        return items;
    }

    @Test
    public void launchShowsRegionsHiddenBookmarksAndOneLinkPage() {
        start();
        // 23 regions: the bookmark entry at position 0 plus the 22 regions picked by index in the
        // next test.
        assertEquals(23, activity.spinner1.getAdapter().getCount());
        assertEquals("我的最愛", activity.spinner1.getSelectedItem());
        // With no bookmarks stored, the entry spinner stays hidden at launch.
        assertEquals(View.INVISIBLE, activity.spinner2.getVisibility());
        assertTrue(page(), page().contains(
                "<a href=\"https://reg.ntuh.gov.tw/webadministration/Query.aspx\">台大醫院</a>"));
        assertEquals("1.1", activity.myVerName);
    }

    @Test
    public void pickingARegionListsItsEntriesInProgressMode() {
        start();
        // Expected entry counts for regions 1 to 22, indexed by city - 1.
        int[] sizes = {4, 20, 16, 13, 12, 13, 1, 19, 1, 6, 7, 2, 6, 5, 5, 6, 2, 6, 2, 3, 8, 7};
        for (int city = 1; city <= 22; city++) {
            pick(activity.spinner1, city);
            assertEquals(View.VISIBLE, activity.spinner2.getVisibility());
            assertEquals(sizes[city - 1], activity.spinner2.getAdapter().getCount());
            assertEquals("掛號", activity.btnREG.getText().toString());
            assertTrue(activity.btnREG.isEnabled());
        }
        // After the loop the last region, 22, is still selected, so this checks its second entry.
        assertEquals("高雄長庚", activity.spinner2.getAdapter().getItem(1));
        assertFalse(activity.chkReg);
    }

    @Test
    public void pickingAHospitalLoadsItsPageAndMap() {
        start();
        pickTaipei(1);
        assertEquals(TPECH, web.getLastLoadedUrl());
        assertEquals("台北市立聯合醫院", activity.strHSP);
        assertEquals(TPECH_MAP, activity.urlMAP);
        // With the mode switched, the second entry loads a different address from the one the save
        // test stores for it without the switch.
        click(R.id.BtnReg);
        pick(activity.spinner2, 2);
        assertEquals("http://m.vghtpe.gov.tw:8080/MobileWeb/roomsta/home.do", web.getLastLoadedUrl());
        assertEquals("N=25.120283&E=121.52014", activity.urlMAP);
    }

    @Test
    public void oneLinkEntriesShowALinkAndClearThePageClient() {
        start();
        pick(activity.spinner1, 22);
        pick(activity.spinner2, 1);
        assertTrue(page(), page().contains("<a href=\"https://register.cgmh.org.tw/Query.aspx?loc=8\">高雄長庚</a>"));
        // Showing a link page leaves the web view with no WebViewClient.
        assertNull(web.getWebViewClient());
    }

    @Test
    public void modeButtonTogglesBetweenRegistrationAndProgress() {
        start();
        pickTaipei(1);
        click(R.id.BtnReg);
        assertEquals("看診", activity.btnREG.getText().toString());
        assertEquals("http://webreg.tpech.gov.tw/RegOnline1.aspx", web.getLastLoadedUrl());
        click(R.id.BtnReg);
        assertEquals("掛號", activity.btnREG.getText().toString());
        assertEquals(TPECH, web.getLastLoadedUrl());
    }

    @Test
    public void pickingAnotherRegionReturnsToProgressMode() {
        start();
        pickTaipei(1);
        click(R.id.BtnReg);
        // Changing region resets the mode, and the mode button's label and chkReg follow it.
        pick(activity.spinner1, 3);
        assertEquals("掛號", activity.btnREG.getText().toString());
        assertFalse(activity.chkReg);
        assertEquals("http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=XDWSopd",
                web.getLastLoadedUrl());
    }

    @Test
    public void mapButtonLoadsTheMapOfTheChosenEntry() {
        start();
        // Before any entry is chosen, the map uses a default position.
        click(R.id.btnMap);
        assertEquals("http://map.vendor.example/doc/map.asp?T=0&Z=16&N=25.041574&E=121.517158", web.getLastLoadedUrl());
        pickTaipei(1);
        click(R.id.btnMap);
        assertEquals("http://map.vendor.example/doc/map.asp?T=0&Z=16&" + TPECH_MAP, web.getLastLoadedUrl());
        // Loading a map also clears the page client.
        assertNull(web.getWebViewClient());
        pick(activity.spinner1, 1);
        pick(activity.spinner2, 2);
        // For this entry the map button loads a fixed page rather than the map address.
        click(R.id.btnMap);
        assertEquals("http://hospital.kingnet.com.tw/medicine/", web.getLastLoadedUrl());
    }

    @Test
    public void savingFromButtonAndMenuWritesTheSlotDirectly() {
        start();
        pickTaipei(1);
        click(R.id.button1);
        // The message has two spaces after the equals sign.
        assertEquals("儲存我的最愛 =  台北市立聯合醫院", message());
        assertEquals(1, prefs().getInt(MxClinic.CNT, 0));
        assertEquals(TPECH, prefs().getString("A01", null));
        assertEquals("台北市立聯合醫院", prefs().getString("T01", null));
        assertEquals(TPECH_MAP, prefs().getString("M01", null));
        pick(activity.spinner2, 2);
        // The menu path returns true and appends a second slot without a dialog.
        assertTrue(menu(SAVE));
        assertEquals(2, prefs().getInt(MxClinic.CNT, 0));
        assertEquals("http://m.vghtpe.gov.tw:8080/MobileWeb/roomsta/selinit.do", prefs().getString("A02", null));
        assertEquals("台北榮總", prefs().getString("T02", null));
    }

    @Test
    public void savingAStoredAddressIsRefusedByName() {
        seed(TPECH, "舊名", "N=1&E=1");
        start();
        pickTaipei(1);
        click(R.id.button1);
        // The button reports the existing slot by its stored title, not the entry's name.
        assertTrue(message(), message().startsWith("我的最愛 舊名 "));
        assertFalse(menu(SAVE));
        assertEquals("我的最愛舊名已存在 ！", message());
        // The refusal writes nothing: the count and the stored title are unchanged, and no second
        // slot appears.
        assertEquals(1, prefs().getInt(MxClinic.CNT, 0));
        assertEquals("舊名", prefs().getString("T01", null));
        assertFalse(prefs().contains("A02"));
    }

    @Test
    public void savingReusesTheLowestFreedSlotElseAppends() {
        // Slot 1 is in use while slots 2 and 3 are freed, so the count is already 3.
        seed("http://a.example/1", "甲", "", "0", "乙", "", "0", "丙", "");
        start();
        pickTaipei(1);
        click(R.id.button1);
        // The first save takes slot 2, the lowest freed one, and leaves slot 3 free and the count
        // unchanged.
        assertEquals(TPECH, prefs().getString("A02", null));
        assertEquals("0", prefs().getString("A03", null));
        assertEquals(3, prefs().getInt(MxClinic.CNT, 0));
        pick(activity.spinner2, 2);
        click(R.id.button1);
        assertEquals("台北榮總", prefs().getString("T03", null));
        pick(activity.spinner2, 3);
        // With no freed slot left, the third save appends slot 4 and raises the count to 4.
        click(R.id.button1);
        assertEquals(4, prefs().getInt(MxClinic.CNT, 0));
        assertEquals("振興醫院", prefs().getString("T04", null));
    }

    @Test
    public void bookmarkListSkipsFreedSlotsAndOpensTheChosenOne() {
        seed("http://a.example/1", "甲", "N=1&E=1", "0", "乙", "N=2&E=2", "http://a.example/3", "丙", "N=3&E=3");
        start();
        assertEquals(View.VISIBLE, activity.spinner2.getVisibility());
        // The freed slot 2 is skipped, so spinner position 1 maps to slot 3.
        assertEquals("[甲, 丙]", java.util.Arrays.toString(listed()));
        // In bookmark mode the mode button shows a placeholder label and is disabled.
        assertEquals("====", activity.btnREG.getText().toString());
        assertFalse(activity.btnREG.isEnabled());
        pick(activity.spinner2, 1);
        assertEquals("http://a.example/3", web.getLastLoadedUrl());
        assertEquals("N=3&E=3", activity.urlMAP);
    }

    @Test
    public void deletingClearsEverySlotShowingThePage() {
        seed("http://a.example/1", "甲", "", "http://a.example/1", "乙", "", "http://a.example/3", "丙", "");
        start();
        // At launch the first bookmark is loaded, and slots 1 and 2 share its address.
        assertEquals("http://a.example/1", web.getLastLoadedUrl());
        assertTrue(menu(DELETE));
        // Deletion frees every slot whose address matches the page, not just the first one.
        assertEquals("0", prefs().getString("A01", null));
        assertEquals("0", prefs().getString("A02", null));
        assertEquals("http://a.example/3", prefs().getString("A03", null));
        assertEquals("[丙]", java.util.Arrays.toString(listed()));
    }

    @Test
    public void deletingFallsBackToTitlesAndToastsWithoutBookmarks() {
        start();
        // With no bookmarks, delete returns false and shows only a toast.
        assertFalse(menu(DELETE));
        assertEquals("無我的最愛 ！", ShadowToast.getTextOfLatestToast());

        seed("http://a.example/1", "甲", "", "http://a.example/2", "乙", "", "http://a.example/3", "甲", "");
        start();
        // The news page matches no stored address, so deletion instead frees slots 1 and 3, which
        // share the title 甲, and keeps slot 2.
        click(R.id.News);
        assertTrue(menu(DELETE));
        assertEquals("0", prefs().getString("A01", null));
        assertEquals("http://a.example/2", prefs().getString("A02", null));
        assertEquals("0", prefs().getString("A03", null));
    }

    @Test
    public void aboutShowsTheDescriptionAfterTheTrial() {
        start();
        assertTrue(menu(ABOUT));
        assertTrue(message(), message().startsWith("本系統最主要的目的是節省"));
        // Opening About also leaves the preference "cgmh" set to "1".
        assertEquals("1", prefs().getString("cgmh", null));
    }

    @Test
    public void exitFinishesFromMenuAndConfirmation() {
        start();
        // show(1) opens the exit confirmation: the negative button keeps the activity, and the
        // positive one finishes it.
        activity.show(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.show(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // A fresh activity, because the first one is already finishing.
        start();
        assertTrue(menu(EXIT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reloadButtonReloadsThePage() {
        start();
        click(R.id.btnReload);
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void newsRestoresThePageClientAndLoadsTheFeed() {
        start();
        // At launch the link page leaves no client; News installs one again.
        assertNull(web.getWebViewClient());
        click(R.id.News);
        assertEquals("http://cloud.vendor.example/khcmv/RSSFeed.aspx", web.getLastLoadedUrl());
        assertNotNull(web.getWebViewClient());
    }

    @Test
    public void backKeyWalksHistoryThenFinishes() {
        start();
        // Two history entries let the first back press go back; after that go-back the web view
        // can't go further back, so the second press finishes the activity, and both presses
        // return true.
        web.pushEntryToHistory("http://a.example/1");
        web.pushEntryToHistory("http://a.example/2");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorShowsTheErrorPage() {
        start();
        pickTaipei(1);
        // Any load error replaces the page with the error page and sets xErr.
        web.getWebViewClient().onReceivedError(webview, -2, "offline", TPECH);
        assertTrue(page(), page().contains("file:///android_res/raw/errpage.png"));
        assertEquals(1, activity.xErr);
    }

    @Test
    public void loadingProgressRefusesSaveAndDeleteUntilDone() {
        seed("http://a.example/1", "甲", "");
        start();
        // Progress below 100 marks the page as busy and changes the title.
        web.getWebChromeClient().onProgressChanged(webview, 45);
        assertEquals("Loading...", activity.getTitle().toString());
        click(R.id.button1);
        assertEquals("網頁忙碌，請稍後 ！", message());
        assertFalse(menu(SAVE));
        assertFalse(menu(DELETE));
        // Neither the refused save nor the refused delete touched the stored slot.
        assertEquals(1, prefs().getInt(MxClinic.CNT, 0));
        assertEquals("http://a.example/1", prefs().getString("A01", null));
        web.getWebChromeClient().onProgressChanged(webview, 100);
        // At 100 the title returns to the app label followed by the version, and delete works
        // again.
        assertEquals("看診進度+掛號-1.1", activity.getTitle().toString());
        assertTrue(menu(DELETE));
        assertEquals("0", prefs().getString("A01", null));
    }

    @Test
    public void followedLinksStayInTheWebView() {
        start();
        pickTaipei(1);
        // The client returns true and loads the link itself, so followed links stay in the web
        // view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webview, "http://a.example/next"));
        assertEquals("http://a.example/next", web.getLastLoadedUrl());
    }

    @Test
    public void trialCheckEndsTheTrialAtLaunchForGood() {
        start();
        assertFalse(activity.sysValid);
        // The trial is already over after launch, and ChkValid also rejects this fixed date built
        // with the deprecated year-offset Date constructor.
        assertFalse(activity.ChkValid(1, new Date(113, 0, 1)));
    }
}
