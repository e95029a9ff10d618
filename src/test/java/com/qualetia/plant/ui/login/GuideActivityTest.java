/*
 * Covers first launch through GuideActivity. Agreeing in the consent popup and skipping the guide
 * opens MainAty with the home fragment visible. Once agreed, a later launch goes straight to
 * MainAty. Refusing finishes the guide. The popup text has two clickable spans, each opening
 * WebViewActivity on one agreement.
 */
package com.qualetia.plant.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.WebViewActivity;
import com.qualetia.plant.ui.fragment.home.HomeFragment;

import org.junit.Test;

/** first launch — consent popup (its links open the agreements), guide pages, then the main screen. */
public class GuideActivityTest extends AppTest {

    @Test
    public void agreeingThenSkippingTheGuideOpensTheHomeTab() {
        GuideActivity guide = start(GuideActivity.class, null);
        // Confirming the consent popup lets the guide pages show; settle() lets the popup close
        // before the skip button is tapped.
        popup().findViewById(R.id.tv_confirm).performClick();
        settle();
        click(guide, R.id.tv_enter);
        MainAty main = next(guide, MainAty.class);
        // The guide finishes itself after starting MainAty.
        assertTrue(guide.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment && f.isVisible()));
        // agreed once: the next launch goes straight on
        GuideActivity again = start(GuideActivity.class, null);
        // The agreement is remembered across launches in this test, so the second guide starts
        // MainAty without showing the popup.
        assertEquals(MainAty.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        GuideActivity guide = start(GuideActivity.class, null);
        popup().findViewById(R.id.tv_cancel).performClick();
        settle();
        // Refusing consent finishes the guide.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void consentLinksOpenTheAgreementsInAWebPage() {
        GuideActivity guide = start(GuideActivity.class, null);
        TextView content = popup().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The test expects the first span to open "用户协议" and the second "隐私政策".
        assertEquals(2, links.length);
        links[1].onClick(content);
        WebViewActivity web = next(guide, WebViewActivity.class);
        assertEquals("隐私政策", web.getSupportActionBar().getTitle().toString());
        // The page shows the title of the chosen agreement and loads its address into the WebView.
        assertEquals("https://www.nursery-app.example/privacy.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        links[0].onClick(content);
        assertEquals("用户协议", next(guide, WebViewActivity.class).getSupportActionBar().getTitle().toString());
    }
}
