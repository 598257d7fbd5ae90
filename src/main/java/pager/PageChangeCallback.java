/*
 * Records the selected tab's position on the intro activity that hosts the tabs, so other code on
 * that screen can read the current page.
 */
package pager;

import com.google.android.material.tabs.TabLayout;
import com.zenlavo.bradera.camscanner.intro.IntroActivity;
import com.zenlavo.bradera.camscanner.introoptiontwo.IntroOptionTwoActivity;

/** Keeps the intro screen's currentPage on the selected tab (the "next" buttons read it). */
public final class PageChangeCallback implements TabLayout.OnTabSelectedListener {
    private final Object host;

    public PageChangeCallback(Object host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any host that is not an IntroActivity is cast to IntroOptionTwoActivity, so any other
        // type throws ClassCastException.
        if (host instanceof IntroActivity) {
            ((IntroActivity) host).currentPage = tab.getPosition();
        } else {
            ((IntroOptionTwoActivity) host).currentPage = tab.getPosition();
        }
    }

    /**
     * Unselect and reselect record nothing, because the position changes only through
     * onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
