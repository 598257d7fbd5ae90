/*
 * Robolectric tests of startup. Each test gets a fresh App whose onCreate seeds the example
 * documents into PageStore. The splash test lets the main-looper clock run past MainActivity's
 * timeout and checks where the splash leads. The ads init flag and PageStore's static database are
 * reset around each test, since both outlive the App instance.
 */
package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdManager;
import app.document.Document;
import app.util.PageStore;

/** The start: App.onCreate under Robolectric, and the splash screen that the manifest launches. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void resetAds() {
        // AdManager initialises ads once per process; each test's splash starts from scratch.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
    }

    @After
    public void closeDatabase() {
        // PageStore is static and outlives this test's App: the next App builds its own database.
        PageStore.database.close();
        PageStore.database = null;
    }

    @Test
    public void onCreateSeedsTheTwoExampleDocumentsWithOnePageEach() {
        List<String> names = new ArrayList<>();
        // No setup is needed: the seeding happened in App.onCreate before this test began.
        for (Object row : PageStore.documentDao.getAll()) {
            Document document = (Document) row;
            names.add(document.name);
            // Each seeded document is checked for exactly one page through its id.
            assertEquals(1, PageStore.getPages(document.id).size());
        }
        // Sorted so the check doesn't depend on the order the DAO returns rows in.
        names.sort(null);
        assertEquals(List.of("Example 1:", "Example 2:"), names);
    }

    @Test
    public void splashOpensTheLanguageScreenOnFirstRun() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Integer division drops the millisecond remainder and 5 seconds of margin are added; for
        // example, a 3500 ms timeout gives 3 + 5 = 8 seconds of clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(MainActivity.TIMEOUT_MS / 1000 + 5));

        // A full progress bar shows the splash ran to its end rather than being cut short.
        assertEquals(100, splash.progressBar.getProgress());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
