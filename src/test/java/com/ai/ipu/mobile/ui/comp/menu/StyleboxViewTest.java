/*
 * Checks StyleboxView and its StyleboxItem cells. Both click kinds on an item's image reach that
 * item's listener with the image view. addItem appends at the end, and setting a zero text colour
 * or size leaves the label as it was. removeItem drops one cell and shifts the later ones down. An
 * index equal to the count is rejected with a RuntimeException that leaves the list unchanged.
 */
package com.ai.ipu.mobile.ui.comp.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ai.ipu.mobile.ui.comp.menu.StyleboxView.StyleboxItem;

@RunWith(RobolectricTestRunner.class)
public class StyleboxViewTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private StyleboxItem item(String label, int color) {
        return new StyleboxItem(activity, new ColorDrawable(color), label);
    }

    @Test
    public void itemsReachTheirListenerAndAddItemAppends() {
        // One item is built from a resource id and the other from a drawable, so both constructors
        // are covered.
        StyleboxItem fromResource = new StyleboxItem(activity, android.R.drawable.ic_menu_add, "新增");
        StyleboxItem fromDrawable = item("b", 0xff00ff00);
        StyleboxView view = new StyleboxView(activity, new StyleboxItem[] { fromResource, fromDrawable });
        final View[] heard = new View[2];
        fromResource.setOnStyleboxItemListener(new StyleboxItem.OnStyleboxItemListener() {
            public void onStyleboxItemClick(View v) {
                heard[0] = v;
            }

            public void onStyleboxItemLongClick(View v) {
                heard[1] = v;
            }
        });
        fromResource.getImageView().performClick();
        fromResource.getImageView().performLongClick();
        // Both the click and the long click pass the item's own image view, not the item.
        assertSame(fromResource.getImageView(), heard[0]);
        assertSame(fromResource.getImageView(), heard[1]);

        StyleboxItem added = item("c", 0xff0000ff);
        view.addItem(added);
        assertEquals(3, view.getAdapter().getCount());
        // The item is found by its image view, and it sits at position 2, just after the two it
        // was built with.
        assertEquals(2, view.getItemPosition(added.getImageView()));

        // Child 1 of the item is its label, the TextView.
        TextView label = (TextView) added.getChildAt(1);
        int color = label.getCurrentTextColor();
        float size = label.getTextSize();
        // Zero colour and zero size are expected to be ignored, so the label keeps the colour and
        // size read just before.
        added.setTextColor(0).setTextSize(0);
        assertEquals(color, label.getCurrentTextColor());
        assertEquals(size, label.getTextSize(), 0);
    }

    @Test
    public void removeItemDropsOneAndRejectsAnIndexPastTheEnd() {
        StyleboxItem a = item("a", 0xffff0000), b = item("b", 0xff00ff00), c = item("c", 0xff0000ff);
        StyleboxView view = new StyleboxView(activity, new StyleboxItem[] { a, b, c });

        // Removing index 1 of [a, b, c] leaves [a, c], so c moves up to position 1.
        view.removeItem(1);
        ListAdapter adapter = view.getAdapter();
        assertEquals(2, adapter.getCount());
        assertSame(a, adapter.getItem(0));
        assertSame(c, adapter.getItem(1));

        try {
            // After that removal the count is 2, so index 2 is past the end. The call must throw
            // with this message, and the count must stay 2.
            view.removeItem(2);
            fail();
        } catch (RuntimeException e) {
            assertEquals("传入的值非法！", e.getMessage());
        }
        assertEquals(2, view.getAdapter().getCount());
    }
}
