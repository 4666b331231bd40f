/*
 * Drives a PathMenu inside a Robolectric activity. The first test places the menu at a point,
 * opens it by tapping the main button, checks that the items spread to three distinct places, and
 * checks that an item click reports its index and closes the menu. It then opens the menu with
 * openMenu and shuts it with reset. The second test checks that after reset and idling, the items
 * are INVISIBLE again.
 */
package com.ai.ipu.mobile.ui.comp.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PathMenuTest {

    /**
     * Runs two seconds of queued main-looper work, so that layout passes and the open and close
     * animations have finished before anything is measured.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void tapOpensTheMenuAndAnItemClickCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        PathMenu menu = new PathMenu(window, activity, new int[] { android.R.drawable.ic_menu_add,
                android.R.drawable.ic_menu_search, android.R.drawable.ic_menu_delete },
                android.R.drawable.ic_menu_more, true);
        activity.setContentView(menu);
        final int[] clicked = { -1 };
        menu.setOnButtonClickListener(new PathMenu.OnButtonClickListener() {
            public void onButtonClick(View v, int index) {
                clicked[0] = index;
            }
        });

        menu.setPosition(160, 300);
        idle();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Children 0 to 2 are the three items, and the main button comes after them at index 3.
        View menuButton = menu.getChildAt(3);
        int diameter = menuButton.getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) menuButton.getLayoutParams();
        // The button is centred on x: at x 160 its left margin is 160 minus half the diameter.
        assertEquals(160 - diameter / 2, params.leftMargin);
        // y is in window coordinates but the margin is inside the content view, so the content
        // view's top is taken off. At y 300 the button's bottom sits at the point: top = 300 -
        // diameter - contentTop.
        assertEquals(300 - diameter - window.findViewById(Window.ID_ANDROID_CONTENT).getTop(), params.topMargin);

        // A down and an up 50 ms apart at one point inside the button form a tap, which opens the
        // menu straight away.
        menuButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 280, 0));
        menuButton.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 160, 280, 0));
        assertTrue(menu.isOpen());
        idle();
        Set<String> places = new HashSet<String>();
        for (int i = 0; i < 3; i++) {
            View item = menu.getChildAt(i);
            // Each opened item must have left the main button's place, and the set below must
            // reach 3, so no two items share a spot.
            assertNotEquals(menuButton.getLeft() + "," + menuButton.getTop(), item.getLeft() + "," + item.getTop());
            places.add(item.getLeft() + "," + item.getTop());
        }
        assertEquals(3, places.size());

        // Clicking item 1 must hand index 1 to the listener and close the menu in the same call.
        menu.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertFalse(menu.isOpen());

        // setCircle returns the menu itself, which lets openMenu be chained onto it.
        menu.setCircle(0.5f).openMenu(160, 300);
        assertTrue(menu.isOpen());
        menu.reset();
        assertFalse(menu.isOpen());
    }

    @Test
    public void aMenuOpenedAtCoordinatesShutsOnReset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built without the last boolean argument, with only two items.
        PathMenu menu = new PathMenu(activity.getWindow(), activity, new int[] {
                android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_search },
                android.R.drawable.ic_menu_more);
        activity.setContentView(menu);

        menu.setCircle(0.5f).openMenu(160, 300);
        idle();
        menu.reset();
        idle();
        assertFalse(menu.isOpen());
        // After reset and idling, the items are hidden with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, menu.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, menu.getChildAt(1).getVisibility());
    }
}
