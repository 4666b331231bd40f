/*
 * Builds a tab control in code: a vertical LinearLayout holds a TabWidget, optionally wrapped in a
 * HorizontalScrollView, and a FrameLayout of content views, with the bar placed above or below the
 * content. The constructors build this layout and add the content views, and setTabBarItem then
 * turns each TabBarItem into a tab whose content is picked by index modulo the number of contents.
 * A tab-change listener swaps the selected and unselected styles between the new and the previous
 * indicator, records currTabIndex and notifies the item and bar listeners. setCurrentTab may play
 * slide animations, and optional fling gestures on the content views step to the next or previous
 * tab, both reading the shared currTabIndex.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ai.ipu.mobile.ui.anim.AnimationManager;
import com.ai.ipu.mobile.ui.anim.AnimationTool;

public class TabBar extends TabHost {

    private Context context;

    private FrameLayout frameLayout;
    /**
     * Content views in the order they were added to frameLayout; tab i shows contents[i %
     * contents.length], so fewer contents than tabs are reused cyclically.
     */
    private View[] contents;
    private TabWidget tabWidget;

    public static final int BAR_TOP = 0;
    public static final int BAR_BOTTOM = 1;
    /**
     * barGravity and isScroll are read inside createLayout, so they only take effect when assigned
     * before it runs, as the second constructor does.
     */
    private int barGravity = BAR_TOP;
    private boolean isScroll = false;
    /**
     * Index of the selected tab, updated only by the tab-change listener; setCurrentTab and
     * onFling compare against it to pick a slide direction and the neighbouring tab.
     */
    private int currTabIndex = 0;
    /**
     * Stays 0 until setTabBarItem runs, so before that a fling never changes the tab: index < -1
     * and index > 0 are both false for index 0.
     */
    private int itemCount;
    /**
     * Width in pixels, used only to derive the fling distance threshold.
     */
    private int screenWidth;

    public static final int ANIM_LEFT_RIGHT = 1;
    public static final int ANIM_SHUT_OPEN = 2;
    public static final int ANIM_ALPHA = 3;
    /**
     * Local animation switch; setCurrentTab also requires AnimationManager.isAnimation() to be
     * true before any animation plays.
     */
    private boolean isAnimation = false;

    // 动画
    private Animation inLeft;
    /**
     * setCurrentTab picks outLeft with inRight when moving to a higher index and outRight with
     * inLeft when moving to a lower one; all four stay null until initAnimation or a setAnimation
     * overload fills them.
     */
    private Animation inRight;
    private Animation outLeft;
    private Animation outRight;

//     == == == == == == == == == == == == == == == == == == == == == ==
//      初始化相关信息
//     == == == == == == == == == == == == == == == == == == == == == ==
    public TabBar(Context context, View[] contents) {
        super(context, null);

        this.context = context;
        // createLayout must run first because setContents adds each view to the frameLayout it
        // creates.
        createLayout();
        setContents(contents);
    }

    public TabBar(Context context, View[] contents, boolean isScroll, int barGravity) {
        super(context, null);

        this.context = context;
        // Assigned before createLayout, which reads both to wrap and position the bar.
        this.isScroll = isScroll;
        this.barGravity = barGravity;
        createLayout();
        setContents(contents);
    }

    /**
     * Builds the whole view tree in code and then calls setup, which locates the TabWidget and
     * content FrameLayout by their android.R.id.tabs and android.R.id.tabcontent ids, so both
     * views must already be attached under this host when setup runs.
     */
    private void createLayout() {
        // 获取屏幕宽度
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // The context is cast to Activity to reach the window manager, so it must be an Activity
        // or the cast throws ClassCastException.
        screenWidth = display.getWidth();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP);

        // 创建菜单Bar
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // TabWidget
        params.weight = 2;
        tabWidget = new TabWidget(context);
        // TabHost.setup looks the bar up by this framework id.
        tabWidget.setId(android.R.id.tabs);
        tabWidget.setLayoutParams(params);
        // FrameLayout
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        params2.weight = 23;
        frameLayout = new FrameLayout(context);
        // TabHost.setup looks the content container up by this id, and TabSpec.setContent(int)
        // later finds each content view inside it.
        frameLayout.setId(android.R.id.tabcontent);
        frameLayout.setLayoutParams(params2);

        // 菜单Bar是否需要滚动
        ViewGroup barLayout = null;
        if (isScroll) {
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params3.weight = 1;
            HorizontalScrollView hsv = new HorizontalScrollView(context);
            hsv.setLayoutParams(params3);
            // Fill-viewport stretches the TabWidget to at least the scroll view's width, so a few
            // tabs still span the bar while many tabs can scroll.
            hsv.setFillViewport(true);
            hsv.setHorizontalScrollBarEnabled(false);
            hsv.setVerticalScrollBarEnabled(false);
            hsv.addView(tabWidget);

            barLayout = hsv;
        } else {
            barLayout = tabWidget;
        }

        // 定位
        if (barGravity == BAR_TOP) {
            // Child order in the vertical layout decides whether the bar sits above or below the
            // content.
            linearLayout.addView(barLayout);
            linearLayout.addView(frameLayout);
        } else {
            linearLayout.addView(frameLayout);
            linearLayout.addView(barLayout);
        }

        // 加入布局
        this.addView(linearLayout);
        // 必须要调用实例化
        this.setup();
    }

    /**
     * TabHost ignores a switch to the tab that is already current and fires no change event, so
     * this first moves to the first other index and then back, making the listener restyle and
     * report the target; with a single tab no other index exists and nothing changes.
     */
    public void initCurrentTab(int index) {
        // 目标索引与当前索引相同时，先切到其他面板，否则再次调用setCurrentTab无法切换
        if (getCurrentTab() == index) {
            int len = getTabWidget().getChildCount();
            for (int i = 0; i < len; i++) {
                if (i != index) {
                    // The super call skips this class's animation, but the tab-change listener
                    // still runs for this intermediate tab as well as for the target.
                    super.setCurrentTab(i);
                    break;
                }
            }
        }
        // 切换面板
        super.setCurrentTab(index);
    }

    /**
     * Runs for every switch, including indicator clicks and flings, and starts the slide before
     * the base switch; currTabIndex is updated later by the listener, so here it still holds the
     * previous tab.
     */
    @Override
    public void setCurrentTab(int index) {
        // 动画
        if (AnimationManager.isAnimation()) {
            // No animation when the index equals currTabIndex or when no tab view is shown yet.
            if (isAnimation && index != currTabIndex && getCurrentView() != null) {
                Animation outAnim = null;
                Animation inAnim = null;
                // For example moving from tab 1 to tab 3 slides the old view out with outLeft and
                // the new content in with inRight; 3 to 1 uses outRight and inLeft.
                if (index > currTabIndex) {
                    outAnim = outLeft;
                    inAnim = inRight;
                } else if (index < currTabIndex) {
                    outAnim = outRight;
                    inAnim = inLeft;
                }

                if (getCurrentView() != contents[index % contents.length]) {
                    getCurrentView().startAnimation(outAnim);
                    contents[index % contents.length].startAnimation(inAnim);
                } else {
                    getCurrentView().startAnimation(outAnim);
                    contents[index % contents.length].startAnimation(inAnim);
                }
            }
        }

        // 切换面板
        super.setCurrentTab(index);
    }

//     == == == == == == == == == == == == == == == == == == == == == ==
//      设置内容相关信息
//     == == == == == == == == == == == == == == == == == == == == == ==
    private void setContents(View[] contents) {

        // Throws NullPointerException if contents or any element is null.
        int len = contents.length;
        for (int i = 0; i < len; i++) {
            View content = contents[i];
            // A view without an id (View.NO_ID is -1) gets the absolute value of its hash code,
            // because TabSpec.setContent(int) can only find content through an id.
            if (content.getId() < 0) {
                content.setId(Math.abs(content.hashCode()));
            }
            frameLayout.addView(content);
        }

        // Stored only after all views are attached; setTabBarItem, setGesture and setCurrentTab
        // all index into this array.
        this.contents = contents;
    }

//     == == == == == == == == == == == == == == == == == == == == == ==
//      设置菜单相关信息
//     == == == == == == == == == == == == == == == == == == == == == ==
    public static class TabBarItem {
        // 菜单类型常量
        public static final int TEXT_BAR = 1;
        public static final int ICON_BAR = 2;
        public static final int TEXT_ICON_BAR = 3;
        public static final int DEFINE_BAR = 4;

        // 菜单项需要存储更多信息
        private int barType;
        private String text;
        private Drawable icon;
        private View itemLayout;

        /**
         * Colours use 0 to mean unset, so they are only applied when non-zero and fully
         * transparent black cannot be chosen; "in" values style the selected tab and "out" values
         * the unselected one.
         */
        private int inTextColor = 0;
        private int outTextColor = 0;
        private int inBackgroundColor = 0;
        private int outBackgroundColor = 0;
        private Drawable inBackgroundDrawable;
        private Drawable outBackgroundDrawable;
        private Drawable inIcon;
        private Drawable outIcon;

        // 菜单项监听
        private OnTabBarItemListener tabBarItemListener;

        public TabBarItem(String text) {
            this.text = text;
            this.barType = TEXT_BAR;
        }

        public TabBarItem(Drawable icon) {
            this.icon = icon;
            this.barType = ICON_BAR;
        }

        /**
         * For a DEFINE_BAR item, setTabBarItem writes the icon and text into the views with ids
         * android.R.id.icon and android.R.id.title inside itemLayout, so the layout must contain
         * both.
         */
        public TabBarItem(String text, Drawable icon, View itemLayout) {
            this.text = text;
            this.icon = icon;
            this.itemLayout = itemLayout;
            this.barType = DEFINE_BAR;
        }

        public TabBarItem(String text, Drawable icon) {
            this.text = text;
            this.icon = icon;
            this.barType = TEXT_ICON_BAR;
        }

        public int getBarType() {
            return barType;
        }

        public String getText() {
            return text;
        }

        public Drawable getIcon() {
            return icon;
        }

        public View getItemLayout() {
            return itemLayout;
        }

        /**
         * Each style setter returns this so calls can be chained after the constructor.
         */
        public TabBarItem setTextColor(int inTextColor, int outTextColor) {
            this.inTextColor = inTextColor;
            this.outTextColor = outTextColor;

            return this;
        }

        public TabBarItem setBackgroundColor(int inBackgroundColor,
                                             int outBackgroundColor) {
            this.inBackgroundColor = inBackgroundColor;
            this.outBackgroundColor = outBackgroundColor;

            return this;
        }

        public TabBarItem setBackgroundDrawable(Drawable inBackgroundDrawable,
                                                Drawable outBackgroundDrawable) {
            this.inBackgroundDrawable = inBackgroundDrawable;
            this.outBackgroundDrawable = outBackgroundDrawable;

            return this;
        }

        /**
         * These icons are applied only by the tab-change listener; the indicator initially shows
         * the icon given to the constructor.
         */
        public TabBarItem setIcon(Drawable inIcon, Drawable outIcon) {
            this.inIcon = inIcon;
            this.outIcon = outIcon;

            return this;
        }

        public int getInTextColor() {
            return inTextColor;
        }

        public int getOutTextColor() {
            return outTextColor;
        }

        public int getInBackgroundColor() {
            return inBackgroundColor;
        }

        public int getOutBackgroundColor() {
            return outBackgroundColor;
        }

        public Drawable getInBackgroundDrawable() {
            return inBackgroundDrawable;
        }

        public Drawable getOutBackgroundDrawable() {
            return outBackgroundDrawable;
        }

        public Drawable getInIcon() {
            return inIcon;
        }

        public Drawable getOutIcon() {
            return outIcon;
        }

        public OnTabBarItemListener getTabBarItemListener() {
            return tabBarItemListener;
        }

        public void setTabBarItemListener(
                OnTabBarItemListener tabBarItemListener) {
            this.tabBarItemListener = tabBarItemListener;
        }

        /**
         * Fired from the tab-change listener with the content view shown for the tab and the tab's
         * index.
         */
        public interface OnTabBarItemListener {
            public void onTabBarItemClick(View v, int position);
        }
    }

    /**
     * Kept in a field; it is also registered with TabHost by setTabBarItem.
     */
    private OnTabChangeListener tabChangeListener;

    /**
     * Creates one tab per item in array order, giving each the unselected styles, and installs a
     * listener that keeps the array to restyle tabs later; contents must be set, which the
     * constructors ensure.
     */
    public void setTabBarItem(final TabBarItem[] tabBarItems) {
        TabSpec spec = null;
        // Also bounds forward flings in onFling.
        this.itemCount = tabBarItems.length;
        for (int i = 0; i < itemCount; i++) {
            TabBarItem tabBarItem = tabBarItems[i];
            // Each content keeps its own id, or the absolute hash code that setContents gave it
            // when it had none. The index wraps with i % contents.length, so with 3 contents and
            // 5 items, item 3 shows content 0 and item 4 shows content 1.
            int contentId = contents[i % contents.length].getId();

            // 根据不同的类型加载不同的菜单
            switch (tabBarItem.getBarType()) {
                case TabBarItem.DEFINE_BAR:
                    // A tag is set only when the layout has none, so an existing tag is kept.
                    if (tabBarItem.getItemLayout().getTag() == null) {
                        tabBarItem.getItemLayout().setTag(String.valueOf(i));
                    }
                    // Each tab's tag is its index as a string; the change listener parses it back
                    // with Integer.parseInt to find the item.
                    spec = newTabSpec(String.valueOf(i)).setIndicator(tabBarItem.getItemLayout()).setContent(contentId);

                    break;
                case TabBarItem.ICON_BAR:
                    spec = newTabSpec(String.valueOf(i)).setIndicator(null, tabBarItem.getIcon()).setContent(contentId);

                    break;
                case TabBarItem.TEXT_ICON_BAR:
                    spec = newTabSpec(String.valueOf(i)).setIndicator(tabBarItem.getText(), tabBarItem.getIcon()).setContent(contentId);

                    break;
                case TabBarItem.TEXT_BAR:
                    spec = newTabSpec(String.valueOf(i)).setIndicator(tabBarItem.getText()).setContent(contentId);

                    break;
                default:
                    break;
            }
            // Tabs are added in order, so after this call the indicator for item i is child i of
            // tabWidget, which the styling below relies on.
            addTab(spec);

            // 选中样式处理
            View childView = tabWidget.getChildAt(i);
            switch (tabBarItem.getBarType()) {
                case TabBarItem.TEXT_ICON_BAR:
                    ImageView iv3 = (ImageView) (childView.findViewById(android.R.id.icon));
                    // The icon's maximum height becomes half of the indicator's layout height,
                    // with bounds adjusted so it scales inside the bar.
                    int barHeight = childView.getLayoutParams().height;
                    iv3.setAdjustViewBounds(true);
                    iv3.setMaxHeight(barHeight / 2);

                    break;
                case TabBarItem.DEFINE_BAR:
                    // Fills the custom layout's icon and title views; a layout lacking either id
                    // makes findViewById return null and this line throw.
                    ImageView iv4 = (ImageView) (childView.findViewById(android.R.id.icon));
                    iv4.setImageDrawable(tabBarItem.getIcon());
                    TextView tv4 = (TextView) (childView.findViewById(android.R.id.title));
                    tv4.setText(tabBarItem.getText());

                    break;
                default:
                    break;
            }

            // 未选择文字颜色
            if (tabBarItem.getOutTextColor() != 0) {
                // Every tab starts with its unselected text colour, because the listener applies
                // selected styles only on a change.
                TextView tv = (TextView) (childView.findViewById(android.R.id.title));
                tv.setTextColor(tabBarItem.getOutTextColor());
            }

            // 未选择背景色
            if (tabBarItem.getOutBackgroundColor() != 0) {
                // A non-zero colour wins over a drawable; the drawable is used only when no colour
                // is set.
                childView.setBackgroundColor(tabBarItem.getOutBackgroundColor());
            } else if (tabBarItem.getOutBackgroundDrawable() != null) {
                childView.setBackgroundDrawable(tabBarItem.getOutBackgroundDrawable());
            }

            // 设置Margin，去掉边缘
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();
            // Negative margins of 3 pixels on each side pull neighbouring indicators together so
            // their edges overlap.
            params.leftMargin = -3;
            params.rightMargin = -3;
            childView.setLayoutParams(params);
        }

        // 添加监听事件
        tabChangeListener = new OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabTag) {
                // The tag is the item's index as set when its spec was made.
                int index = Integer.parseInt(tabTag);
                TabBarItem tabBarItem = tabBarItems[index];
                // currTabIndex still holds the previous tab here because it is updated only after
                // the restyling below.
                TabBarItem oldTabBarItem = tabBarItems[currTabIndex];
                View childView = tabWidget.getChildAt(index);
                View oldChildView = tabWidget.getChildAt(currTabIndex);
                TextView tv = (TextView) (childView.findViewById(android.R.id.title));
                ImageView iv = (ImageView) (childView.findViewById(android.R.id.icon));
                TextView otv = (TextView) (oldChildView.findViewById(android.R.id.title));
                ImageView oiv = (ImageView) (oldChildView.findViewById(android.R.id.icon));

                // 字体颜色
                if (tabBarItem.getInTextColor() != 0) {
                    // Selected styles go to the new indicator and unselected styles to the old
                    // one, each only where that item set a value.
                    tv.setTextColor(tabBarItem.getInTextColor());
                }
                if (oldTabBarItem.getOutTextColor() != 0) {
                    otv.setTextColor(oldTabBarItem.getOutTextColor());
                }

                // 图标
                if (tabBarItem.getInIcon() != null) {
                    iv.setImageDrawable(tabBarItem.getInIcon());
                }
                if (oldTabBarItem.getOutIcon() != null) {
                    oiv.setImageDrawable(oldTabBarItem.getOutIcon());
                }

                // 背景
                if (tabBarItem.getInBackgroundColor() != 0) {
                    childView.setBackgroundColor(tabBarItem.getInBackgroundColor());
                } else if (tabBarItem.getInBackgroundDrawable() != null) {
                    childView.setBackgroundDrawable(tabBarItem.getInBackgroundDrawable());
                }
                if (oldTabBarItem.getOutBackgroundColor() != 0) {
                    oldChildView.setBackgroundColor(oldTabBarItem.getOutBackgroundColor());
                } else if (oldTabBarItem.getOutBackgroundDrawable() != null) {
                    oldChildView.setBackgroundDrawable(oldTabBarItem.getOutBackgroundDrawable());
                }

                // 记录当前选中索引
                currTabIndex = getCurrentTab();

                // 菜单切换时监听
                if (tabBarChangeListener != null) {
                    // Reported after currTabIndex has been updated, so a callback reading state
                    // sees the new tab.
                    tabBarChangeListener.onTabBarChanged(index);
                }
                if (tabBarItem.getTabBarItemListener() != null) {
                    // The index wraps like the content lookups above.
                    tabBarItem.getTabBarItemListener().onTabBarItemClick(contents[index % contents.length], index);
                }
            }
        };
        // Installed only after all tabs exist, so tab 0, which TabHost selects when the first tab
        // is added, keeps its unselected styles until a change occurs; initCurrentTab(0) forces
        // that change.
        setOnTabChangedListener(tabChangeListener);
    }

    public TabWidget getTabWidget() {
        return tabWidget;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public TabBar setTabBarBackgroundColor(int color) {
        getTabWidget().setBackgroundColor(color);

        return this;
    }

    /**
     * Affects only indicators already added, so call it after setTabBarItem.
     */
    public TabBar setTabBarSetPadding(int left, int top, int right, int bottom) {
        int len = tabWidget.getChildCount();
        for (int i = 0; i < len; i++) {
            View child = tabWidget.getChildAt(i);
            child.setPadding(left, top, right, bottom);
        }

        return this;
    }

    public View createTabCndicator() {
        return null;
    }

//     == == == == == == == == == == == == == == == == == == == == == ==
//      动画
//     == == == == == == == == == == == == == == == == == == == == == ==
    public void setIsAnimation(boolean isAnimation) {
        // Animations also need AnimationManager.isAnimation() to be true at switch time.
        this.isAnimation = isAnimation;

        // 并没有设定动画
        if (isAnimation && inLeft == null) {
            // Defaults are built only when none exist, so animations set earlier through
            // setAnimation are kept.
            initAnimation();
        }
    }

    /**
     * Replaces all four animations with the platform slide animations, discarding any custom ones.
     */
    public void initAnimation() {
        // A boolean of true makes the view enter from the left for "in" animations and leave to
        // the right for "out" animations, so each field moves as its name says, like ANIM_LEFT_RIGHT.
        inLeft = AnimationUtils.makeInAnimation(context, true);
        inRight = AnimationUtils.makeInAnimation(context, false);
        outLeft = AnimationUtils.makeOutAnimation(context, false);
        outRight = AnimationUtils.makeOutAnimation(context, true);

    }

    public void setAnimation(Animation inLeft, Animation inRight,
                             Animation outLeft, Animation outRight) {
        this.inLeft = inLeft;
        this.inRight = inRight;
        this.outLeft = outLeft;
        this.outRight = outRight;

        // Supplying animations turns them on without calling setIsAnimation.
        isAnimation = true;
    }

    public void setAnimation(Animation in, Animation out) {
        // The same in and out animation is used for both directions.
        setAnimation(in, in, out, out);
    }

    /**
     * An unknown type leaves the current animations unchanged but still sets isAnimation to true.
     */
    public void setAnimation(int animType) {
        switch (animType) {
            case ANIM_LEFT_RIGHT:
                inLeft = AnimationTool.createInLeft();
                inRight = AnimationTool.createInRight();
                outLeft = AnimationTool.createOutLeft();
                outRight = AnimationTool.createOutRight();
                break;
            case ANIM_SHUT_OPEN:
                inLeft = AnimationTool.createOpen();
                inRight = AnimationTool.createOpen();
                outLeft = AnimationTool.createShut();
                outRight = AnimationTool.createShut();
                break;
            case ANIM_ALPHA:
                inLeft = AnimationTool.createInAlpha();
                inRight = AnimationTool.createInAlpha();
                outLeft = AnimationTool.createOutAlpha();
                outRight = AnimationTool.createOutAlpha();
                break;
            default:
                break;
        }

        isAnimation = true;
    }

//     == == == == == == == == == == == == == == == == == == == == == ==
//      Tab切换事件监听
//     == == == == == == == == == == == == == == == == == == == == == ==
    private OnTabBarChangeListener tabBarChangeListener;

    /**
     * Called with the new tab index after the tab-change listener has restyled the indicators.
     */
    public static abstract class OnTabBarChangeListener {
        public abstract void onTabBarChanged(int index);
    }

    public void setOnTabBarChangedListener(OnTabBarChangeListener l) {
        tabBarChangeListener = l;
    }

//     == == == == == == == == == == == == == == == == == == == == == ==
//      手势操作
//     == == == == == == == == == == == == == == == == == == == == == ==
    public void setGesture(boolean isGesture) {
        // With true, each content view forwards its touch events to gestureDetector and reports
        // whatever it returns as handled; with false the listeners are removed.
        if (isGesture) {
            int len = contents.length;
            for (int i = 0; i < len; i++) {
                contents[i].setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return gestureDetector.onTouchEvent(motionEvent);
                    }
                });
            }
        } else {
            int len = contents.length;
            for (int i = 0; i < len; i++) {
                contents[i].setOnTouchListener(null);
            }
        }
    }

    // 定义手势识别器
    GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        // The detector is built during construction but reads currTabIndex, itemCount and
        // screenWidth only when a fling happens.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int index = currTabIndex;

            if (e1 != null && e2 != null) {

                // The horizontal distance must exceed a seventh of the screen width in pixels,
                // using integer division; at 1080 pixels that is 154, so a finger moving left by
                // more than 154 selects the next tab.
                if (e1.getX() - e2.getX() > screenWidth / 7) {// 显示下一张
                    // Stops at the last tab; before setTabBarItem itemCount is 0 and this is
                    // always false.
                    if (index < itemCount - 1) {
                        // Goes through the overridden setCurrentTab, so the slide animation plays
                        // just as it does for a click.
                        setCurrentTab(++index);
                    }
                } else if (e2.getX() - e1.getX() > screenWidth / 7) {// 显示上一张
                    if (index > 0) {
                        setCurrentTab(--index);
                    }
                }

            }

            // SimpleOnGestureListener.onFling returns false, so the fling is never reported as
            // consumed.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    });
}
