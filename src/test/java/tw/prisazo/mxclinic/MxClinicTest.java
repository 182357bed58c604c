package tw.prisazo.mxclinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Each job of shared/JOBS.md through MxClinic as launched, then the rules beneath them. */
@RunWith(RobolectricTestRunner.class)
public class MxClinicTest {
    private MxClinic activity;
    private ShadowWebView web;

    private void start() {
        activity = Robolectric.buildActivity(MxClinic.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        web = shadowOf((WebView) activity.findViewById(R.id.webView1));
    }

    private String page() {
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void launchShowsRegionsHiddenBookmarksAndOneLinkPage() {
        start();
        assertEquals(23, activity.spinner1.getAdapter().getCount());
        assertEquals("我的最愛", activity.spinner1.getSelectedItem());
        assertEquals(View.INVISIBLE, activity.spinner2.getVisibility());
        assertTrue(page(), page().contains(
                "<a href=\"https://reg.ntuh.gov.tw/webadministration/Query.aspx\">台大醫院</a>"));
        assertEquals("1.1", activity.myVerName);
    }
}
