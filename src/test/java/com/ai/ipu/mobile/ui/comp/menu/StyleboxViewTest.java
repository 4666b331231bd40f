package com.ai.ipu.mobile.ui.comp.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ai.ipu.mobile.ui.comp.menu.StyleboxView.StyleboxItem;

@RunWith(RobolectricTestRunner.class)
public class StyleboxViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private StyleboxItem item(String label, int color) {
        return new StyleboxItem(activity, new ColorDrawable(color), label);
    }

    @Test
    public void removeItemDropsOneAndRejectsAnIndexPastTheEnd() {
        StyleboxItem a = item("a", 0xffff0000), b = item("b", 0xff00ff00), c = item("c", 0xff0000ff);
        StyleboxView view = new StyleboxView(activity, new StyleboxItem[] { a, b, c });

        view.removeItem(1);
        ListAdapter adapter = view.getAdapter();
        assertEquals(2, adapter.getCount());
        assertSame(a, adapter.getItem(0));
        assertSame(c, adapter.getItem(1));

        try {
            view.removeItem(2);
            fail();
        } catch (RuntimeException e) {
            assertEquals("传入的值非法！", e.getMessage());
        }
        assertEquals(2, view.getAdapter().getCount());
    }
}
