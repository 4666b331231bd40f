/*
 * Checks TabBar over three TextView pages. It covers switching by clicking an indicator, with the
 * selected and unselected text and background colours. It covers swiping to the next tab and
 * stopping at the last one, the left-right and default slide animations, and the global
 * AnimationManager switch that suppresses them. It also covers pages that already have ids, and a
 * fourth item with no page of its own.
 */
package com.ai.ipu.mobile.ui.comp.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TabHost;
import android.widget.TextView;

import com.ai.ipu.mobile.ui.anim.AnimationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's TabHost and TabSpec shadows with the empty ones below, so the framework's
 * own tab code runs and the indicators really exist in the TabWidget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { TabBarTest.RealTabHost.class, TabBarTest.RealTabSpec.class })
public class TabBarTest {

    /** Lets the real TabHost run: Robolectric's own puts no indicator into the TabWidget. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // An empty shadow does the same for TabSpec, so the real indicator and content setup runs.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View[] pages = { page("0"), page("1"), page("2") };
    // A fresh bar is built for each test, with animation on and the bar at the bottom. This is
    // what pages and changed refer to.
    private final TabBar tabBar = new TabBar(activity, pages, true, TabBar.BAR_BOTTOM);
    // Holds the last index the change listener reported, and stays -1 until a switch happens.
    private final int[] changed = { -1 };

    private View page(String text) {
        TextView page = new TextView(activity);
        page.setText(text);
        return page;
    }

    // Covers all three item kinds: text only, text with an icon, and icon only. Each gets a red
    // selected and black unselected text colour, and a white selected and grey unselected
    // background, which the click test reads back.
    private TabBar.TabBarItem[] items() {
        Drawable icon = new ColorDrawable(0xff3366cc);
        TabBar.TabBarItem[] items = { new TabBar.TabBarItem("一"), new TabBar.TabBarItem("二", icon),
                new TabBar.TabBarItem(icon) };
        for (TabBar.TabBarItem item : items) {
            item.setTextColor(0xffff0000, 0xff000000).setBackgroundColor(0xffffffff, 0xff808080);
        }
        tabBar.setTabBarItem(items);
        tabBar.setOnTabBarChangedListener(new TabBar.OnTabBarChangeListener() {
            @Override
            public void onTabBarChanged(int index) {
                changed[0] = index;
            }
        });
        // The bar is attached last, after its items and listener are in place.
        activity.setContentView(tabBar);
        return items;
    }

    private TextView title(int index) {
        return (TextView) tabBar.getTabWidget().getChildAt(index).findViewById(android.R.id.title);
    }

    // Sends down, move and up 10 ms apart at the start, middle and end x. Going 300 to 20 gives
    // 300, 160 and 20, a quick leftward swipe.
    private static void fling(View view, float fromX, float toX) {
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, actions[i], fromX + (toX - fromX) * i / 2, 100, 0));
        }
    }

    /** The x translation of an animation, at its start and at its end, in a 100 px parent. */
    private static float[] xs(Animation anim) {
        // Child and parent are both 100 x 100, so relative translations resolve against 100 px.
        anim.initialize(100, 100, 100, 100);
        anim.setStartTime(0);
        float[] xs = new float[2];
        float[] values = new float[9];
        for (int i = 0; i < 2; i++) {
            Transformation t = new Transformation();
            // i = 0 samples the first frame and i = 1 samples the last frame.
            anim.getTransformation(anim.getStartOffset() + i * anim.getDuration(), t);
            t.getMatrix().getValues(values);
            xs[i] = values[Matrix.MTRANS_X];
        }
        return xs;
    }

    /** Going to the next tab slides the old page out to the left and the new one in from the right. */
    private void assertSlidesToTheNextTab() {
        tabBar.setCurrentTab(1);
        float[] out = xs(pages[0].getAnimation()), in = xs(pages[1].getAnimation());
        // The old page starts at x 0 and ends left of it; the new page starts right of 0 and ends
        // at 0.
        assertEquals(0, out[0], 0);
        assertTrue(out[1] < 0);
        assertTrue(in[0] > 0);
        assertEquals(0, in[1], 0);
    }

    @Test
    public void aClickOnAnIndicatorSwitchesTheTab() {
        TabBar.TabBarItem[] items = items();
        final Object[] clicked = new Object[2];
        items[1].setTabBarItemListener(new TabBar.TabBarItem.OnTabBarItemListener() {
            @Override
            public void onTabBarItemClick(View v, int position) {
                clicked[0] = v;
                clicked[1] = position;
            }
        });

        tabBar.getTabWidget().getChildAt(1).performClick();
        assertEquals(1, tabBar.getCurrentTab());
        assertSame(pages[1], tabBar.getCurrentView());
        assertEquals(View.VISIBLE, pages[1].getVisibility());
        assertEquals(1, changed[0]);
        // The item listener gets the page view itself and the index it was clicked at.
        assertSame(pages[1], clicked[0]);
        assertEquals(1, clicked[1]);
        assertEquals(0xffff0000, title(1).getCurrentTextColor());
        assertEquals(0xff000000, title(0).getCurrentTextColor());
        // The selected indicator's background is the white selected colour given in items().
        assertEquals(0xffffffff, ((ColorDrawable) tabBar.getTabWidget().getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void aFlingGoesToTheNextTabUpToTheLast() {
        items();
        tabBar.setGesture(true);
        // The swipe goes to the page being shown. A leftward swipe on page 0 moves to tab 1.
        fling(pages[0], 300, 20);
        assertEquals(1, tabBar.getCurrentTab());
        fling(pages[1], 300, 20);
        // A third leftward swipe from the last page leaves the tab at 2, so there is no wrap to
        // the first tab.
        fling(pages[2], 300, 20);
        assertEquals(2, tabBar.getCurrentTab());
    }

    @Test
    public void leftRightAnimationsFollowTheSwitchUnlessShut() {
        items();
        tabBar.setAnimation(TabBar.ANIM_LEFT_RIGHT);
        assertSlidesToTheNextTab();

        // The earlier animation is cleared from page 1 first, so a null below can only mean that
        // no new animation was set.
        pages[1].clearAnimation();
        AnimationManager.shutSwitch();
        // AnimationManager's switch is global, so finally turns it back on even if setCurrentTab
        // throws; otherwise later tests would run without animations.
        try {
            tabBar.setCurrentTab(2);
        } finally {
            AnimationManager.openSwitch();
        }
        assertNull(pages[1].getAnimation());
        assertNull(pages[2].getAnimation());
    }

    @Test
    public void defaultAnimationsFollowTheSwitch() {
        items();
        // setIsAnimation(true) must give the same slide as ANIM_LEFT_RIGHT.
        tabBar.setIsAnimation(true);
        assertSlidesToTheNextTab();
    }

    @Test
    public void contentsWithTheirOwnIdsGetTheirTabs() {
        View[] own = { page("a"), page("b") };
        // Pages that already carry ids 11 and 12 must still be found as the content of their tabs.
        own[0].setId(11);
        own[1].setId(12);
        TabBar bar = new TabBar(activity, own);
        bar.setTabBarItem(new TabBar.TabBarItem[] { new TabBar.TabBarItem("一"), new TabBar.TabBarItem("二") });
        bar.setCurrentTab(1);
        assertSame(own[1], bar.getCurrentView());
    }

    @Test
    public void anItemPastTheContentsHandsItsListenerTheWrappedPage() {
        // Four items over three pages, so item 3 has no page of its own.
        TabBar.TabBarItem[] items = { new TabBar.TabBarItem("一"), new TabBar.TabBarItem("二"),
                new TabBar.TabBarItem("三"), new TabBar.TabBarItem("四") };
        final Object[] clicked = new Object[1];
        items[3].setTabBarItemListener(new TabBar.TabBarItem.OnTabBarItemListener() {
            @Override
            public void onTabBarItemClick(View v, int position) {
                clicked[0] = v;
            }
        });
        tabBar.setTabBarItem(items);
        activity.setContentView(tabBar);

        tabBar.getTabWidget().getChildAt(3).performClick();
        assertEquals(3, tabBar.getCurrentTab());
        // The listener for index 3 receives pages[0], as 3 wraps around three pages back to 0.
        assertSame(pages[0], clicked[0]);
    }
}
