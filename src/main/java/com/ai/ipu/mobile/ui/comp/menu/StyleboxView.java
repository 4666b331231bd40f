/*
 * A grid menu of image-and-label buttons: StyleboxView is a GridView showing StyleboxItem cells in
 * four columns, and it keeps its own array of items. An inner adapter hands those item views
 * straight to the grid as cells, and adding or removing an item builds a new array and a new
 * adapter. Taps on a grid cell are passed to the item's performClick or performLongClick. Taps on
 * an item's image go to its optional OnStyleboxItemListener. An item can also swap between pressed
 * and unpressed backgrounds as it is touched.
 */
package com.ai.ipu.mobile.ui.comp.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ai.ipu.mobile.util.IpuMobileUtility;

/**
 * 九宫格菜单类 <br>
 */
public class StyleboxView extends GridView {
    /** 列数 */
    private int columnNum = 4;

    /** 菜单列表 */
    private StyleboxItem[] styleboxItems;

    /**
     * 构造函数 <br>
     * <p>传入上下文和菜单列表</p>
     *
     * @param ctx
     * @param styleboxItems
     */
    public StyleboxView(Context ctx, StyleboxItem[] styleboxItems) {
        super(ctx);
        this.styleboxItems = styleboxItems;
        // The array must be set before initialize(), because createLayout builds the adapter from
        // it, and a null array fails once the grid asks the adapter for its count.
        initialize();
    }

    private void initialize() {
        createLayout();
        // The grid position is used as an index into styleboxItems, which matches because the
        // adapter is always built from this same array and both are replaced together in addItem
        // and removeItem.
        super.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                styleboxItems[position].performClick();
            }
        });
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return styleboxItems[position].performLongClick();
            }
        });
    }

    /**
     * Public and returns this, so it can be chained; calling it again reapplies the fixed settings
     * and installs a new adapter over the current array. Padding and spacing are in pixels, and
     * columnNum stays 4 because nothing in this class changes it.
     */
    public StyleboxView createLayout() {
        super.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        super.setNumColumns(columnNum);
        super.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        super.setGravity(Gravity.CENTER);
        super.setPadding(20, 20, 20, 0);
        super.setHorizontalSpacing(20);
        super.setVerticalSpacing(20);
        super.setAdapter(new StyleBoxAdapter(styleboxItems));
        return this;
    }

    /**
     * Items are matched by reference and the loop does not stop early, so if several items match,
     * the last index is returned; an image owned by no item gives 0, the same as the first item.
     */
    public int getItemPosition(ImageView image) {
        int position = 0;
        for (int i = 0; i < styleboxItems.length; i++) {
            if (styleboxItems[i].getImageView() == image)
                position = i;
        }
        return position;
    }

    public void removeItem(int position) {
        // Copies every entry except the one at position, e.g. length 4 and position 1 gives
        // [item0, item2, item3]; an empty array fails the check for any position of 0 or more.
        if (position < styleboxItems.length) {
            StyleboxItem[] items = new StyleboxItem[styleboxItems.length - 1];
            for (int i = 0; i < styleboxItems.length - 1; i++) {
                if (i < position)
                    items[i] = styleboxItems[i];
                else
                    items[i] = styleboxItems[i + 1];
            }
            styleboxItems = items;
            // A new adapter is set rather than notifying the old one, because the old adapter
            // still holds the old array.
            this.setAdapter(new StyleBoxAdapter(styleboxItems));

        } else
            IpuMobileUtility.error("传入的值非法！");
    }

    /**
     * Appends to the end, e.g. three items become four with the new one at index 3.
     */
    public void addItem(StyleboxItem item) {
        StyleboxItem[] items = new StyleboxItem[styleboxItems.length + 1];
        for (int i = 0; i < styleboxItems.length; i++) {
            items[i] = styleboxItems[i];
        }
        items[styleboxItems.length] = item;
        styleboxItems = items;
        this.setAdapter(new StyleBoxAdapter(styleboxItems));
    }

    /**
     * The cells are the StyleboxItem views themselves rather than views inflated per position.
     */
    private class StyleBoxAdapter extends BaseAdapter {

        private StyleboxItem[] styleboxItems;

        public StyleBoxAdapter(StyleboxItem[] styleboxItems) {
            this.styleboxItems = styleboxItems;
        }

        public int getCount() {
            return styleboxItems.length;
        }

        public Object getItem(int position) {
            return styleboxItems[position];
        }

        /**
         * Out-of-range positions and null entries give -1; otherwise the item view's own id is
         * used, which this class never sets on the item itself, only on its image view.
         */
        public long getItemId(int position) {
            if (position >= 0 && position < getCount()) {
                if (styleboxItems[position] != null) {
                    return styleboxItems[position].getId();
                }
            }
            return -1;
        }

        /**
         * convertView is ignored, because each position has its own fixed view and a recycled cell
         * would show the wrong item.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            return styleboxItems[position];
        }

    }

    /**
     * 菜单按钮类 <br>
     * <p>封装到精灵盒中的各个按钮(即最小模块)</p>
     */
    public static class StyleboxItem extends RelativeLayout {
        /**
         * Used to create the child views, and cast to Activity in both setImageBackground methods,
         * so those methods need an Activity context.
         */
        private Context context;

        private int resId;

        private Drawable image;

        private ImageView imageView;

        private String label;

        private TextView textView;

        private OnStyleboxItemListener onStyleboxItemListener;

        public StyleboxItem(Context ctx, Drawable image, String label) {
            super(ctx);
            context = ctx;
            this.image = image;
            // The hash code becomes the image view's id, which the label's BELOW rule needs in
            // order to refer to the image.
            this.resId = image.hashCode();
            this.label = label;
            initialize();
        }

        public StyleboxItem(Context ctx, int resId, String label) {
            super(ctx);
            context = ctx;
            this.image = context.getResources().getDrawable(resId);
            this.resId = resId;
            this.label = label;
            initialize();
        }

        private void initialize() {
            // createLayout must run first, because the listeners below attach to the imageView it
            // creates.
            createLayout();
            imageView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    if (getOnStyleboxItemListener() != null) {
                        getOnStyleboxItemListener().onStyleboxItemClick(view);
                    }
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View view) {
                    if (getOnStyleboxItemListener() != null) {
                        getOnStyleboxItemListener().onStyleboxItemLongClick(view);
                    }
                    // Returns true even when no listener is set, so the long press is consumed and
                    // no click follows it.
                    return true;
                }
            });
        }

        private StyleboxItem createLayout() {
            // AbsListView.LayoutParams is used because the item is placed directly in the GridView
            // as a cell.
            this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_TOP);
            imageView.setId(resId);
            imageView.setImageDrawable(image);
            addView(imageView, params);
            textView = new TextView(context);
            textView.setText(label);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The label sits under the image by referring to resId, which was set as the image
            // view's id just above; the default text size of 18 is in sp.
            params.addRule(RelativeLayout.BELOW, resId);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_BOTTOM);
            addView(textView, params);
            return this;
        }

        /** 设置精灵盒按钮字体颜色 <br>
         * <p>指定按钮中字体的颜色</p>
         * @param color 颜色
         */
        public StyleboxItem setTextColor(int color) {
            // A color of 0 is skipped, so fully transparent black cannot be set here.
            if (color != 0) {
                textView.setTextColor(color);
            }
            return this;
        }

        /** 设置精灵盒按钮字体大小 <br>
         * <p>指定按钮中字体的大小</p>
         * @param textSize 字体大小值
         */
        public StyleboxItem setTextSize(int textSize) {
            // Zero or negative sizes are ignored; the value is in sp.
            if (textSize > 0) {
                textView.setTextSize(textSize);
            }
            return this;
        }

        /** 设置精灵盒按钮背景图片 <br>
         * <p>指定按钮图片的背景</p>
         * @param drawableId 
         */
        public StyleboxItem setImageBackground(int drawableId) {
            WindowManager wm = ((Activity) context).getWindowManager();
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            imageView.setClickable(true);
            imageView.setBackgroundResource(drawableId);
            imageView.setAdjustViewBounds(true);
            // Height is capped at a quarter of the display width, e.g. 270 px on a 1080 px wide
            // screen; adjustViewBounds keeps the image's aspect ratio within that cap.
            imageView.setMaxHeight(width / 4);
            return this;
        }

        private Drawable bgInDrawable;
        private Drawable bgOutDrawable;

        /** 设置精灵盒按钮背景图片 <br>
         * <p>指定按钮在按下时和未按下时的背景图片</p>
         *
         * @param inDrawable 按下时的背景图片
         * @param outDrawable 未按下时的背景图片
         */
        public StyleboxItem setImageBackground(Drawable inDrawable, Drawable outDrawable) {
            WindowManager wm = ((Activity) context).getWindowManager();
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(width / 4);
            // The unpressed background is shown first; both drawables are kept for the gesture
            // detector.
            imageView.setBackgroundDrawable(outDrawable);

            bgInDrawable = inDrawable;
            bgOutDrawable = outDrawable;
            imageView.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    // Returning false lets the image's own click and long-click listeners still
                    // receive the touch after the detector sees it.
                    return false;
                }
            });

            return this;
        }

        /** 根据触摸手势切换按下/未按下的背景图片 */
        private GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

            public void onShowPress(MotionEvent e) {
                imageView.setBackgroundDrawable(bgInDrawable);
            }

            public boolean onSingleTapUp(MotionEvent e) {
                imageView.setBackgroundDrawable(bgInDrawable);
                return true;
            }

            public void onLongPress(MotionEvent e) {
                imageView.setBackgroundDrawable(bgOutDrawable);
            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                imageView.setBackgroundDrawable(bgOutDrawable);
                return true;
            }

        });

        /**
         * May be null; taps on the image then do nothing beyond the background swap.
         */
        public void setOnStyleboxItemListener(OnStyleboxItemListener l) {
            onStyleboxItemListener = l;
        }

        public OnStyleboxItemListener getOnStyleboxItemListener() {
            return onStyleboxItemListener;
        }

        /**
         * getItemPosition relies on this to map an image back to its item index.
         */
        public ImageView getImageView() {
            return this.imageView;
        }

        /**
         * Both callbacks receive the item's ImageView as view, not the item itself.
         */
        public interface OnStyleboxItemListener {
            void onStyleboxItemClick(View view);

            void onStyleboxItemLongClick(View view);
        }

    }

}
