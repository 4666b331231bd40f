/*
 * Exercises LevelFlipperLayout, which files views under path strings and shows one view at a time.
 * Views that share a path form one flipper, which steps with showNext and showPrevious. It wraps
 * at both ends by default and holds at the ends when built with false, and a leftward or rightward
 * swipe turns the page. A path such as "main@@sub" makes a flipper nested under "main", which the
 * tests show, search, switch to and clear past.
 */
package com.ai.ipu.mobile.ui.comp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelFlipperLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The tag is only for telling the views apart in failure output, since the asserts compare
     * references.
     */
    private View page(LevelFlipperLayout layout, String url, String tag) {
        TextView view = new TextView(activity);
        view.setTag(tag);
        layout.addView(url, view);
        return view;
    }

    /**
     * The gesture starts at time 1000 and its events come 10 ms apart, so down, move and up fall
     * at 1000, 1010 and 1020, with x at the start, the midpoint and the end.
     */
    private static void fling(View view, float fromX, float toX) {
        long t = 1000;
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < actions.length; i++) {
            float x = fromX + (toX - fromX) * i / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x, 100, 0));
        }
    }

    @Test
    public void showNextAndPreviousWrapAtBothEnds() {
        LevelFlipperLayout layout = new LevelFlipperLayout(activity);
        View a = page(layout, "main", "a"), b = page(layout, "main", "b"), c = page(layout, "main", "c");
        layout.showView("main", a);

        layout.showNext();
        assertSame(b, layout.getCurrView());
        // From a, next goes to b, then c, then past the end back to a.
        layout.showNext();
        layout.showNext();
        assertSame(a, layout.getCurrView());
        // previous from the first view wraps back to the last, c, and makes it visible.
        layout.showPrevious();
        assertSame(c, layout.getCurrView());
        assertEquals(View.VISIBLE, c.getVisibility());
        layout.showPrevious();
        assertSame(b, layout.getCurrView());
    }

    @Test
    public void withoutWrapTheEndsHold() {
        // false turns off wrapping, so previous on a and a third next on c leave the current view
        // where it is.
        LevelFlipperLayout layout = new LevelFlipperLayout(activity, false);
        View a = page(layout, "main", "a"), b = page(layout, "main", "b"), c = page(layout, "main", "c");
        layout.showView("main", a);

        layout.showPrevious();
        assertSame(a, layout.getCurrView());
        for (int i = 0; i < 3; i++) {
            layout.showNext();
        }
        assertSame(c, layout.getCurrView());
        layout.showPrevious();
        assertSame(b, layout.getCurrView());
        layout.showPrevious();
        assertSame(a, layout.getCurrView());
    }

    @Test
    public void flingTurnsThePageBothWays() {
        LevelFlipperLayout layout = new LevelFlipperLayout(activity);
        View a = page(layout, "main", "a"), b = page(layout, "main", "b");
        layout.showView("main", a);

        // A leftward swipe from 300 to 20 shows the next view, and a rightward one goes back.
        fling(layout, 300, 20);
        assertSame(b, layout.getCurrView());
        fling(layout, 20, 300);
        assertSame(a, layout.getCurrView());
    }

    @Test
    public void aNestedFlipperShowsItsVisibleView() {
        LevelFlipperLayout layout = new LevelFlipperLayout(activity);
        View a = page(layout, "main", "a");
        page(layout, "main", "b");
        // "@@" nests "sub" under "main". The nested flipper holds c and d, and d is shown in it.
        page(layout, "main@@sub", "c");
        View d = page(layout, "main@@sub", "d");
        layout.showView("main@@sub", d);
        // Searching for tag "sub" under "main" yields d, the view shown in the nested flipper.
        assertSame(d, layout.searchViewByTag("main", "sub"));

        layout.showView("main", a);
        // Switching to the nested path makes its shown view, d, current and hides a, the view
        // shown at the parent level, with GONE.
        layout.switchFlipper("main@@sub");
        assertSame(d, layout.getCurrView());
        assertEquals(View.GONE, a.getVisibility());
    }

    @Test
    public void clearFlipperPassesOverANestedLevel() {
        LevelFlipperLayout layout = new LevelFlipperLayout(activity);
        page(layout, "main", "a");
        page(layout, "main", "b");
        page(layout, "main@@sub", "c");

        // Clearing "main" must succeed even though a nested level lives under it, and it must
        // leave no children at that path.
        layout.clearFlipper("main");
        assertEquals(0, layout.getChildCount("main"));
    }
}
