/*
 * Checks what the quiz and practice screens share. Three menu items start store and share intents.
 * Each screen puts a banner view in its ad container and holds a loaded interstitial. Finishing a
 * set through the dialog shows that interstitial and clears the screen's reference to it.
 */
package com.em.emquizzes.do_or_doing;

import static com.em.emquizzes.do_or_doing.Screens.next;
import static com.em.emquizzes.do_or_doing.Screens.open;
import static com.em.emquizzes.do_or_doing.Screens.pressDialog;
import static com.em.emquizzes.do_or_doing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ToolbarAndAdsTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void menuOpensTheStoreAndSharesOnBothScreens() {
        for (Activity screen : new Activity[] {open(QuizActivity.class, "q1"), open(PracticeActivity.class, "p1")}) {
            ShadowActivity shadow = shadowOf(screen);
            assertTrue(shadow.clickMenuItem(R.id.menu_item_other));
            Intent other = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, other.getAction());
            assertEquals("com.android.vending", other.getPackage());
            // An ACTION_VIEW intent to the store app's package, opening another app's page; the
            // rate item below opens this app's own page.
            assertEquals(STORE + "com.em.trickygrammar", other.getDataString());

            assertTrue(shadow.clickMenuItem(R.id.menu_item_rate));
            Intent rate = shadow.getNextStartedActivity();
            assertEquals("com.android.vending", rate.getPackage());
            assertEquals(STORE + "com.em.emquizzes.do_or_doing", rate.getDataString());

            assertTrue(shadow.clickMenuItem(R.id.menu_item_share));
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, so the shared text is read
            // from that inner intent.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.em.emquizzes.do_or_doing"));
        }
    }

    @Test
    public void bannerIsPlacedAndInterstitialShownOnRetryAndHome() {
        Activity quiz = open(QuizActivity.class, "q1");
        Activity practice = open(PracticeActivity.class, "p1");
        // Paired by index with screens: the quiz's positive button, which restarts, and the
        // practice screen's negative button, which leaves.
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        Activity[] screens = {quiz, practice};
        for (int i = 0; i < screens.length; i++) {
            FrameLayout container = screens[i].findViewById(R.id.ad_view_container);
            assertTrue(container.getChildAt(0) instanceof AdView);
            // Read by reflection; non-null just after open means the load callback already ran
            // during setup.
            assertNotNull(ReflectionHelpers.getField(screens[i], "mInterstitialAd"));

            next(screens[i], 49);
            tap(screens[i], R.id.btn_Finish);
            // pressDialog idles the looper after the click, so the work that shows the
            // interstitial and drops it has run before the field is read.
            pressDialog(buttons[i]);
            // The stand-in's show() dismisses at once, and the screen drops the shown ad.
            assertNull(ReflectionHelpers.getField(screens[i], "mInterstitialAd"));
        }
    }
}
