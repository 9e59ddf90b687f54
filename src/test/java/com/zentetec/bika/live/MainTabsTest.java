/*
 * Starts the main activity logged in and clicks each of the five children of the R.id.l1
 * container, from the last child to the first. After each click it idles the main looper so the
 * fragment switch runs, then checks that showFragment is the page class at that index, is visible,
 * and has hidden the fragment shown before. It then checks every tab's second child for non-empty
 * text, and checks that the ten normal and pressed icons are all different images by their raw
 * bytes.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.tab1.recommend.RecommendTab1BikaFragment;
import com.zentetec.bika.live.tab2.MapBikaFragment;
import com.zentetec.bika.live.tab2.MatchBikaFragment;
import com.zentetec.bika.live.tab3.message.MessageBikaFragment;
import com.zentetec.bika.live.tab4.user.UserBikaFragment;
import com.zentetec.bika.live.viewsbika.CustomTabBikaView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The main screen's five tabs: a tap on each shows its page and hides the one before. */
public class MainTabsTest extends BikaTestBase {

    @Test
    public void eachTabShowsItsPage() {
        MainBikaActivity main = startLoggedIn();
        assertTrue(main.showFragment instanceof RecommendTab1BikaFragment);
        ViewGroup tabs = main.findViewById(R.id.l1);
        Class<?>[] pages = {RecommendTab1BikaFragment.class, MapBikaFragment.class, MatchBikaFragment.class,
                MessageBikaFragment.class, UserBikaFragment.class};
        // Going from the last index down means the first click leaves the starting page and the
        // last click returns to it. The guard below skips the hide check only when a click leaves
        // the same fragment shown.
        for (int i = pages.length - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment before = main.showFragment;
            tabs.getChildAt(i).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertSame(pages[i], main.showFragment.getClass());
            assertFalse(main.showFragment.isHidden());
            if (before != main.showFragment) assertTrue(before.isHidden());
        }
        // each tab carries a word, and its normal and selected icons are images of their own
        Set<String> icons = new HashSet<>();
        for (int i = 0; i < pages.length; i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            assertTrue(((TextView) tab.getChildAt(1)).getText().length() > 0);
            CustomTabBikaView.Tab t = main.mCustomTabBikaView.tabList.get(i);
            icons.add(iconBytes(main, t.normalIcon));
            icons.add(iconBytes(main, t.pressedIcon));
        }
        // Bytes are compared instead of resource ids, so two ids that point to the same picture
        // would collapse into one entry. Five tabs must give ten distinct entries.
        assertEquals(2 * pages.length, icons.size());
    }

    /**
     * Reads the whole raw resource and turns its bytes into a string, so identical images become
     * equal set entries. A read error fails the test as an AssertionError.
     */
    private static String iconBytes(MainBikaActivity main, int icon) {
        try (InputStream in = main.getResources().openRawResource(icon)) {
            return Arrays.toString(in.readAllBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
