/*
 * Robolectric tests that drive the app as a user would. Each test first calls openSplitScreen,
 * which launches the manifest's launcher activity, taps its button and builds the activity named
 * by the resulting Intent, keeping it in tela. The web and view helpers then find each pane's
 * views through PANES, indexed by pane 0 or 1 and by column. The tests check that the address,
 * back, forward and progress views act only on their own pane. They also cover the home button and
 * the settings menu.
 */
package br.com.renroNor.modulewebmuli;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Set only by openSplitScreen and null before it, so every test must call that method before
     * using web or view.
     */
    private Tela_Dividida tela;

    private void openSplitScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest's launcher is Main, so the flow starts from the real entry
        // point.
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());
        Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
        main.findViewById(R.id.dividir).performClick();
        // The click only records the Intent in the shadow. It is read back here and used to build
        // Tela_Dividida, so the activity receives exactly what Main sent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Tela_Dividida.class.getName(), started.getComponent().getClassName());
        tela = Robolectric.buildActivity(Tela_Dividida.class, started).setup().get();
    }

    /** Each pane's views: WebView, address field, go, back, forward and progress indicator. */
    private static final int[][] PANES = {
            {R.id.WebDivider1, R.id.DigitarLink1, R.id.buscar1, R.id.voltar1, R.id.avancar1, R.id.progressoD1},
            {R.id.WebDivider2, R.id.DigitarLink2, R.id.ir2, R.id.voltar2, R.id.avancar2, R.id.progressoD2}};

    /**
     * Column 0 of PANES. A pane other than 0 or 1 throws an ArrayIndexOutOfBoundsException.
     */
    private WebView web(int pane) {
        return (WebView) tela.findViewById(PANES[pane][0]);
    }

    /**
     * Columns are 1 for the address field, 2 for go, 3 for back, 4 for forward and 5 for the
     * progress indicator.
     */
    private View view(int pane, int index) {
        return tela.findViewById(PANES[pane][index]);
    }

    @Test
    public void bothPanesOpenGoogleWithJavaScriptAndNoProgress() {
        openSplitScreen();
        for (int pane = 0; pane < 2; pane++) {
            assertEquals("https://google.com", shadowOf(web(pane)).getLastLoadedUrl());
            assertTrue(web(pane).getSettings().getJavaScriptEnabled());
            assertEquals(View.INVISIBLE, view(pane, 5).getVisibility());
        }
    }

    @Test
    public void goButtonLoadsTypedAddressInItsOwnPane() {
        openSplitScreen();
        for (int pane = 0; pane < 2; pane++) {
            ((EditText) view(pane, 1)).setText("http://c.com");
            view(pane, 2).performClick();
            assertEquals("http://c.com", shadowOf(web(pane)).getLastLoadedUrl());
            ((EditText) view(pane, 1)).setText("a" + pane + ".com");
            view(pane, 2).performClick();
            assertEquals("https://a" + pane + ".com", shadowOf(web(pane)).getLastLoadedUrl());
        }
        ((EditText) view(0, 1)).setText("b.com");
        view(0, 2).performClick();
        assertEquals("https://a1.com", shadowOf(web(1)).getLastLoadedUrl());
    }

    @Test
    public void backAndForwardMoveThroughTheirOwnPaneHistory() {
        openSplitScreen();
        for (int pane = 0; pane < 2; pane++) {
            // After these two pushes, each pane's current entry is b.com with a.com one step back.
            shadowOf(web(pane)).pushEntryToHistory("https://a.com");
            shadowOf(web(pane)).pushEntryToHistory("https://b.com");
        }
        for (int pane = 0; pane < 2; pane++) {
            view(pane, 3).performClick();
            assertEquals("https://a.com", web(pane).getUrl());
            // Checks that the other pane stayed on b.com. For pane 0 this also means pane 1 starts
            // its turn with its history untouched.
            assertEquals("https://b.com", web(1 - pane).getUrl());
            view(pane, 4).performClick();
            assertEquals("https://b.com", web(pane).getUrl());
        }
    }

    @Test
    public void backAndForwardWithNoHistoryDoNothing() {
        openSplitScreen();
        for (int pane = 0; pane < 2; pane++) {
            view(pane, 3).performClick();
            view(pane, 4).performClick();
            // Summing both counters checks that neither goBack nor goForward is called at all, not
            // only that the URL stays the same.
            assertEquals(0, shadowOf(web(pane)).getGoBackInvocations() + shadowOf(web(pane)).getGoForwardInvocations());
        }
    }

    @Test
    public void pageLoadShowsAndHidesOnlyItsOwnPaneProgress() {
        openSplitScreen();
        for (int pane = 0; pane < 2; pane++) {
            // Calls the client the activity installed directly, with a null favicon, so showing
            // and hiding the progress indicator is tested without loading a page.
            WebViewClient client = shadowOf(web(pane)).getWebViewClient();
            client.onPageStarted(web(pane), "https://a.com", null);
            assertEquals(View.VISIBLE, view(pane, 5).getVisibility());
            assertEquals(View.INVISIBLE, view(1 - pane, 5).getVisibility());
            client.onPageFinished(web(pane), "https://a.com");
            assertEquals(View.INVISIBLE, view(pane, 5).getVisibility());
        }
    }

    @Test
    public void homeButtonBringsMainBackAndSplitScreenStays() {
        openSplitScreen();
        tela.findViewById(R.id.inicio).performClick();
        assertEquals(Main.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        // Main is started but the split screen is not finished, so it stays alive behind the new
        // Main.
        assertFalse(tela.isFinishing());
    }

    @Test
    public void settingsMenuItemIsConsumedAndDoesNothingElse() {
        openSplitScreen();
        Menu menu = new RoboMenu(tela);
        assertTrue(tela.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        // True means the item is reported as consumed. The next two checks show that it starts
        // nothing and does not finish the activity.
        assertTrue(tela.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        assertNull(shadowOf(tela).getNextStartedActivity());
        assertFalse(tela.isFinishing());
    }
}
