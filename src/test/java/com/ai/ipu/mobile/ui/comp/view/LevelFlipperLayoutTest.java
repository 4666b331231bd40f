package com.ai.ipu.mobile.ui.comp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelFlipperLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private View page(LevelFlipperLayout layout, String url, String tag) {
        TextView view = new TextView(activity);
        view.setTag(tag);
        layout.addView(url, view);
        return view;
    }

    @Test
    public void showNextAndPreviousWrapAtBothEnds() {
        LevelFlipperLayout layout = new LevelFlipperLayout(activity);
        View a = page(layout, "main", "a"), b = page(layout, "main", "b"), c = page(layout, "main", "c");
        layout.showView("main", a);

        layout.showNext();
        assertSame(b, layout.getCurrView());
        layout.showNext();
        layout.showNext();
        assertSame(a, layout.getCurrView());
        layout.showPrevious();
        assertSame(c, layout.getCurrView());
        assertEquals(View.VISIBLE, c.getVisibility());
        layout.showPrevious();
        assertSame(b, layout.getCurrView());
    }
}
