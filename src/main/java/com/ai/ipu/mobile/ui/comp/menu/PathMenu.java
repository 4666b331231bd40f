/*
 * Builds a full-screen floating menu: a round menu button, which can be made draggable, that fans
 * a row of child buttons out along an arc and gathers them back with animations. setPosition, or
 * openMenu with coordinates, must run first, since it reads the screen size and sets the diameter,
 * the radius and the margins that every closing animation returns to. A tap on the closed menu
 * button picks a Position from how near the button sits to each screen edge. computOffset turns
 * that Position and a button index into an offset, and the open, shut and click animations move
 * buttons there and back. ButtonAnimationListener places each button once its animation ends, and
 * the touch handler, the click handler and those listeners share isOpen and isCanDrag.
 */
package com.ai.ipu.mobile.ui.comp.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ai.ipu.mobile.ui.anim.AnimationTool;

import java.util.HashMap;
import java.util.Map;

public class PathMenu extends RelativeLayout {

    private Window window;

    /**
     * Duration in milliseconds of the open, click and shut animations; the shut sequence uses it
     * once for the spin and once more for the slide.
     */
    private int timeSpent = 300;// 动画时间
    /**
     * Background alpha, 0 to 255, of the menu button while closed; openMenu(Position) raises it to
     * 255 and ButtonAnimationListener puts this value back on close.
     */
    private int alpha = 127;// 透明度
    /**
     * Arc in radians that the child buttons spread over; setCircle stores 2π times a fraction, so
     * the default π is a half circle.
     */
    private double circle = Math.PI;// 画一个圆，默认是半圆
    private int radius;// 半径
    /**
     * Keeps the first radius given to setRadius; computOffset rewrites radius, but the edge tests
     * on touch-up compare against this one.
     */
    private int originalRadius;// 原始半径
    /**
     * Step in radians between neighbouring buttons, written only by setCircle, so it stays 0 until
     * setCircle runs.
     */
    private float angle;// 角度
    /**
     * Width and height of every button; only the first positive value passed to setButtonDiameter
     * is kept.
     */
    private int buttonDiameter;// 按钮大小
    /**
     * Left and top of the menu button in layout coordinates (bottomMargin is used as the top
     * edge); closing and click animations bring children back here.
     */
    private int leftMargin;
    private int bottomMargin;

    private Button menuBtn;
    private Button[] buttons;
    private int menuDrawable;
    private int[] drawables;
    private boolean isOpen;
    private boolean isCanDrag;
    /**
     * Menu button left and bottom taken on ACTION_DOWN, the reference for how far the finger has
     * moved.
     */
    private int menuBtnX;
    private int menuBtnY;
    private int contentTopHeight;// 内容区域顶点高度，包含状态栏

    private boolean isLeft;
    private boolean isRight;
    private boolean isUp;
    private boolean isBottom;
    int screenWidth;// 屏幕宽度
    int screenHeight;// 屏幕高度

    private long touchStartTime;// 按下时间阀值
    /**
     * Set once a move passes the threshold and cleared on ACTION_UP, so a drag does not also
     * toggle the menu.
     */
    private boolean isDrag;// 是拖动事件
    private Map<String, Animation> animCache;

    /**
     * Layout picked by the last tap that opened the menu or by setPosition(Position); shutMenu and
     * reset use it to undo the offsets, and null selects the coordinate offsets.
     */
    private Position position;
    private OnButtonClickListener onButtonClickListener;

    /**
     * The menu built here cannot be dragged until a shut or reset sets isCanDrag.
     */
    public PathMenu(Window window, Context context, int[] drawables,
            int menuDrawable) {
        this(window, context, drawables, menuDrawable, false);
    }

    public PathMenu(Window window, Context context, int[] drawables,
            int menuDrawable, boolean isCanDrag) {
        super(context);
        this.window = window;
        this.drawables = drawables;
        this.menuDrawable = menuDrawable;
        this.isCanDrag = isCanDrag;
        animCache = new HashMap<String, Animation>();
        // Called directly because the view is built in code; it creates the children from
        // drawables, so drawables must be non-null by now.
        onFinishInflate();
    }

    /**
     * Later calls, including the one in setPosition, are ignored once a positive diameter is set,
     * so a caller can choose a size before setPosition.
     */
    public PathMenu setButtonDiameter(int buttonDiameter) {
        if (this.buttonDiameter <= 0) {
            this.buttonDiameter = buttonDiameter;
        }
        return this;
    }

    /**
     * Same first-wins rule as the diameter; originalRadius is set only here and never changes
     * after.
     */
    public PathMenu setRadius(int radius) {
        if (this.radius <= 0) {
            this.radius = radius;
            this.originalRadius = radius;
        }
        return this;
    }

    public PathMenu setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
        return this;
    }

    public PathMenu setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Clamps the fraction to [0, 1], stores the arc and derives the step. A full circle divides by
     * the button count so the last button does not land on the first; a partial arc divides by
     * count minus one so both ends get a button. With 4 buttons and 0.5: circle is π and angle
     * π/3, placing buttons at 0, π/3, 2π/3 and π.
     */
    public PathMenu setCircle(float circle) {
        if (circle < 0) {
            circle = 0;
        }
        if (circle > 1) {
            circle = 1;
        }
        this.circle = Math.PI * 2 * circle;
        if (circle == 1f) {
            this.angle = (float) this.circle / buttons.length;
        } else {
            this.angle = (float) this.circle / (buttons.length - 1);
        }
        return this;
    }

    /**
     * Creates one child per drawable tagged with its index as a string, then the menu button
     * tagged with the count; the click handler parses the tag back to an index. The menu button is
     * added last so it draws above the children.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        Resources resources = getResources();
        int menuNum = drawables.length;
        buttons = new Button[menuNum];
        for (int i = 0; i < menuNum; i++) {
            buttons[i] = new Button(getContext());
            buttons[i].setTag(String.valueOf(i));
            buttons[i].setOnClickListener(clickListener);
            buttons[i].setBackgroundDrawable(resources.getDrawable(drawables[i]));

            this.addView(buttons[i]);
        }
        this.menuBtn = new Button(getContext());
        menuBtn.setTag(String.valueOf(menuNum));
        menuBtn.setOnTouchListener(touchListener);
        menuBtn.setBackgroundDrawable(resources.getDrawable(menuDrawable));
        this.addView(menuBtn);
        // Stays hidden until setPosition lays the buttons out.
        this.setVisibility(INVISIBLE);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes screen coordinates: x is the menu button's centre and y its bottom edge, before
     * contentTopHeight is taken off. Example: a 1080 px wide screen gives diameter 135 and radius
     * 270; x 540, y 1000 and contentTopHeight 75 give leftMargin 473 and bottomMargin 790.
     */
    public void setPosition(int xposition, int yposition) {
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        // 直接获取顶层内容区域的顶点高度，包含状态栏
        if (this.contentTopHeight <= 0)
            this.contentTopHeight = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        setButtonDiameter(screenWidth / 8);
        setRadius(this.buttonDiameter * 2);
        this.leftMargin = xposition - buttonDiameter / 2;
        this.bottomMargin = yposition - buttonDiameter - contentTopHeight;

        // One params object is shared by all buttons, so they all start stacked on the menu
        // button, with bottomMargin given as the top margin.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.height = buttonDiameter;
        params.width = buttonDiameter;
        params.setMargins(leftMargin, bottomMargin, 0, 0);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].clearAnimation();
            buttons[i].setLayoutParams(params);
            buttons[i].setVisibility(INVISIBLE);
        }

        menuBtn.clearAnimation();
        menuBtn.setLayoutParams(params);
        menuBtn.getBackground().setAlpha(this.alpha);
        this.setVisibility(VISIBLE);
    }

    /**
     * Uses the same offsets as the null branch of computOffset, with the current radius and angle;
     * with angle 0 every button goes to (-r, 0). Example with angle π/3: button 0 moves by (-r,
     * 0), button 1 by (-r/2, 0.87r up), button 3 by (r, 0), an arc above the menu button.
     */
    public void openMenu(int xposition, int yposition) {
        setPosition(xposition, yposition);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(VISIBLE);
            int toX = (int) (radius * Math.sin(i * angle - Math.PI / 2));
            int toY = (int) (radius * Math.cos(i * angle - Math.PI / 2));
            // toY counts upward, so it is negated for the screen's downward y; the listener then
            // lays the button at that spot, because the translation does not stay once it ends.
            Animation animation = animOpen(toX, -toY, timeSpent);
            animation.setAnimationListener(new ButtonAnimationListener(
                    buttons[i], leftMargin + toX, bottomMargin - toY));
            buttons[i].startAnimation(animation);
        }
        // Set before any animation can end, so the end listeners keep the buttons visible.
        isOpen = true;
    }

    /**
     * Fans out from the current leftMargin and bottomMargin without calling setPosition, so those
     * must already be set, as the touch-up handler does. The menu button turns fully opaque and
     * dragging is blocked while open.
     */
    public void openMenu(Position position) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(VISIBLE);
            // computOffset runs twice per button; each call resets radius and angle the same way,
            // so x and y agree.
            int toX = computOffset(position, i)[0];
            int toY = computOffset(position, i)[1];
            Animation animation = animOpen(toX, -toY, timeSpent);
            animation.setAnimationListener(new ButtonAnimationListener(
                    buttons[i], leftMargin + toX, bottomMargin - toY));
            buttons[i].startAnimation(animation);
        }
        menuBtn.getBackground().setAlpha(255);
        isOpen = true;
        isCanDrag = false;
    }

    /**
     * Each button spins and then slides back onto the menu button. isOpen is cleared at once, so
     * the end listeners hide the buttons and put back the closed alpha.
     */
    public void shutMenu(Position position) {
        for (int i = 0; i < buttons.length; i++) {
            float tox = computOffset(position, i)[0];
            float toy = computOffset(position, i)[1];
            // Open moved each button by (toX, -toY), so sliding by (-toX, +toY) undoes it.
            buttons[i].startAnimation(animShut(buttons[i], -tox, +toy, timeSpent));
        }
        isOpen = false;
        isCanDrag = true;
    }

    private Animation animOpen(float tox, float toy, long durationMillis) {
        return AnimationTool.createTranslate(0f, 0f, tox, toy, durationMillis);
    }

    /**
     * Two full turns about the button centre come first; the slide back starts only when they end.
     */
    private Animation animShut(Button btn, final float tox, final float toy,
            final long durationMillis) {
        Animation aAnimation = AnimationTool.createRotate(-360 * 2f, 0.5f, 0.5f,
                durationMillis);
        aAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation tAnimation = AnimationTool.createTranslate(0f, 0f,
                        tox, toy, durationMillis);
                // fillAfter keeps the button at the slid spot until its listener lays it out at
                // the menu button.
                tAnimation.setFillAfter(true);
                tAnimation.setAnimationListener(new ButtonAnimationListener(
                        btn, leftMargin, bottomMargin));
                btn.startAnimation(tAnimation);
                btn.setVisibility(INVISIBLE);
            }
        });

        return aAnimation;
    }

    /**
     * Scales the button about its centre to toX and toY times its size; its listener then lays it
     * back on the menu button.
     */
    private Animation animClick(Button btn, float toX, float toY,
            long durationMillis) {
        Animation animation = AnimationTool.createScale(toX, toY, 0.5f, 0.5f,
                durationMillis);
        animation.setInterpolator(getContext(),
                android.R.anim.accelerate_decelerate_interpolator);
        animation.setAnimationListener(new ButtonAnimationListener(btn, leftMargin, bottomMargin));
        // This clears isOpen as the click animation is built. Without it, the end listener would
        // not hide the button or restore the menu alpha. Dragging comes back as after a shut.
        isOpen = false;
        isCanDrag = true;
        return animation;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void reset() {
        // position stays null when the menu was opened at coordinates; shutMenu then takes the
        // offsets that openMenu(int, int) used.
        if (isOpen)
            shutMenu(this.position);
        // Forced even when the menu was already closed.
        isOpen = false;
        isCanDrag = true;
    }

    /**
     * Makes the view focusable in touch mode too, so requestFocus can take focus while the user is
     * touching.
     */
    private void focusView(View v) {
        if (v != null) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();// 刷新onFocusChange方法
        }
    }

    /**
     * Ends an animation by placing its button for good: bottom goes to layout as the top edge and
     * the size is buttonDiameter square.
     */
    class ButtonAnimationListener implements Animation.AnimationListener {

        private Button button;
        private int left;
        private int bottom;

        /**
         * @param button 按钮对象
         * @param left 距离左侧距离
         * @param bottom 距离底部距离
         */
        public ButtonAnimationListener(Button button, int left, int bottom) {
            this.button = button;
            this.left = left;
            this.bottom = bottom;
        }

        public void onAnimationEnd(Animation animation) {
            button.clearAnimation();
            button.layout(left, bottom, left + buttonDiameter, bottom + buttonDiameter);
            button.postInvalidate();

            // isOpen is read when the animation ends; shut and click clear it first, so those
            // endings hide the button and restore the closed alpha.
            if (!isOpen()) {
                button.setVisibility(INVISIBLE);
                menuBtn.getBackground().setAlpha(alpha);
            }
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * The tag gives the index. The chosen button grows to twice its size and the others shrink to
     * a tenth, all ending hidden on the menu button. The callback runs after the animations are
     * built, so isOpen() already returns false inside it.
     */
    OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int selectedIndex = Integer.parseInt((String) v.getTag());
            for (int i = 0; i < buttons.length; i++) {
                if (i == selectedIndex) {
                    buttons[i].startAnimation(animClick(buttons[i], 2f, 2f, timeSpent));
                } else {
                    buttons[i].startAnimation(animClick(buttons[i], 0.1f, 0.1f, timeSpent));
                }
            }
            
            if(onButtonClickListener != null){
                onButtonClickListener.onButtonClick(v, selectedIndex);
            }
        }
    };

    /**
     * Every case returns false, so the button's own touch handling still runs.
     */
    OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int bw = menuBtn.getWidth();
            int bh = menuBtn.getHeight();

            int x_move = 0;
            int y_move = 0;
            int x_up = 0;
            int y_up = 0;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Moves within 300 ms of this press are ignored, so a short press never drags.
                    touchStartTime = System.currentTimeMillis();
                    focusView(menuBtn);

                    menuBtnX = menuBtn.getLeft();
                    menuBtnY = menuBtn.getBottom();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (System.currentTimeMillis() - touchStartTime < 300)
                        return false;
                    if (!isCanDrag)
                        return false;
                    // Raw coordinates are screen based; the test compares them with the button
                    // centre, adding contentTopHeight to the layout bottom. With diameter 135, a
                    // move of more than 16 px on either axis starts a drag.
                    x_move = (int) event.getRawX();
                    y_move = (int) event.getRawY();
                    // 滑动指定距离算作拖动事件
                    if (!isDrag && (Math.abs(menuBtnX + bw / 2 - x_move) > buttonDiameter / 8
                            || Math.abs(menuBtnY + contentTopHeight - bh / 2 - y_move) > buttonDiameter / 8)) {
                        isDrag = true;
                    }
                    if (isDrag) {
                        // Centres the button on the finger in layout coordinates, then the checks
                        // below clamp it to each screen edge. Example: raw y 60 with
                        // contentTopHeight 75 is above the content, so top becomes 0.
                        int top = y_move - bh / 2 - contentTopHeight;
                        int bottom = y_move + bh / 2 - contentTopHeight;
                        int left = x_move - bw / 2;
                        int right = x_move + bw / 2;

                        if (y_move < contentTopHeight + bh / 2) {
                            top = 0;
                            bottom = bh;
                        }
                        if (screenHeight - y_move - bh / 2 <= 0) {
                            top = screenHeight - contentTopHeight - bh;
                            bottom = screenHeight - contentTopHeight;
                        }
                        if (x_move <= bw / 2) {
                            left = 0;
                            right = bw;
                        }
                        if (x_move >= screenWidth - bw / 2) {
                            left = screenWidth - bw;
                            right = screenWidth;
                        }
                        menuBtn.layout(left, top, right, bottom);
                        menuBtn.postInvalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // When closed, the menu button's new spot becomes the margins for the next
                    // open, and all children are stacked under it and hidden.
                    if (!isOpen()) {
                        x_up = menuBtn.getLeft();
                        y_up = menuBtn.getBottom();

                        leftMargin = x_up;
                        bottomMargin = y_up - bh;

                        for (int i = 0; i < buttons.length; i++) {
                            buttons[i].layout(x_up, y_up - bh, x_up + bw, y_up);
                            buttons[i].postInvalidate();
                            if (buttons[i].getVisibility() == VISIBLE) {
                                buttons[i].setVisibility(INVISIBLE);
                            }
                        }
                    }

                    // A drag only ends here; a plain tap toggles the menu.
                    if (isDrag) {
                        isDrag = false;
                    } else {
                        if (isOpen()) {
                            shutMenu(position);
                        } else {
                            x_up = menuBtn.getLeft();
                            y_up = menuBtn.getBottom();

                            // Each flag means the button centre lies closer than originalRadius to
                            // that edge. Example: width 1080, diameter 135, radius 270 and left 50
                            // give centre 117, so isLeft is true.
                            if ((x_up + buttonDiameter / 2) < originalRadius) {
                                isLeft = true;
                            } else {
                                isLeft = false;
                            }

                            if (screenWidth - x_up - buttonDiameter / 2 < originalRadius) {
                                isRight = true;
                            } else {
                                isRight = false;
                            }

                            if ((y_up - buttonDiameter
                                    / 2 - contentTopHeight) < originalRadius) {
                                isUp = true;
                            } else {
                                isUp = false;
                            }

                            if ((screenHeight - y_up - buttonDiameter / 2) < originalRadius) {
                                isBottom = true;
                            } else {
                                isBottom = false;
                            }
                            position = getPosition(isLeft, isRight, isUp, isBottom);
                            openMenu(position);
                        }
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Bottom wins over top and right over left when both hold; no flag gives CENTER. Example:
     * isBottom with isLeft gives BOTTOM_LEFT, and isUp with isBottom still gives a bottom value.
     */
    private Position getPosition(boolean isLeft, boolean isRight, boolean isUp,
            boolean isBottom) {
        Position position = Position.CENTER;
        if (isBottom) {
            if (isRight) {
                position = Position.BOTTOM_RIGHT;
            } else {
                if (isLeft) {
                    position = Position.BOTTOM_LEFT;
                } else {
                    position = Position.BOTTOM_CENTER;
                }
            }
        } else {
            // 非底部状态：上、右、左、中中任选
            if (isUp) {
                if (isRight) {
                    position = Position.TOP_RIGHT;
                } else {
                    if (isLeft) {
                        position = Position.TOP_LEFT;
                    } else {
                        position = Position.TOP_CENTER;
                    }
                }
            } else {
                // 非顶部状态：中、左、右中任选
                if (isRight) {
                    position = Position.RIGHT_CENTER;
                } else {
                    if (isLeft) {
                        position = Position.LEFT_CENTER;
                    } else {
                        position = Position.CENTER;
                    }
                }
            }
        }
        return position;
    }

    /**
     * Codes run 0 to 8; the four corners hold the even non-zero codes, which computOffset uses to
     * widen the radius.
     */
    public enum Position {
        CENTER(0), TOP_CENTER(1), TOP_RIGHT(2), RIGHT_CENTER(3), BOTTOM_RIGHT(4), BOTTOM_CENTER(
                5), BOTTOM_LEFT(6), LEFT_CENTER(7), TOP_LEFT(8);

        private int position;

        Position(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Returns {x, y} with y counting upward, and as side effects sets radius and angle, which
     * later opens and shuts read.
     */
    private int[] computOffset(Position position, int i) {
        // No position: the offsets of openMenu(int, int), with the radius and angle it used.
        if (position == null) {
            return new int[] { (int) (radius * Math.sin(i * angle - Math.PI / 2)),
                    (int) (radius * Math.cos(i * angle - Math.PI / 2)) };
        }
        int toX = 0;
        int toY = 0;
        // Rebuilt from the diameter on every call, then 1.5 times at a corner: diameter 135 gives
        // 270, or 405 at a corner.
        this.radius = buttonDiameter * 2;
        if (position.getPosition() != 0 && position.getPosition() % 2 == 0) {
            this.radius = (int) (this.radius * 1.5);
        }
        // Centre uses a full circle, edges half and corners a quarter; the phase added turns the
        // arc away from the nearby edges.
        switch (position) {
            // With 4 buttons the step is π/2, sending them up, right, down and left.
            case CENTER:
                setCircle(1f);
                toX = (int) (radius * Math.sin(i * angle));
                toY = (int) (radius * Math.cos(i * angle));
                break;
            // With 4 buttons the step is π/3: button 0 goes to (r, 0) and button 3 to (-r, 0),
            // along an arc below the menu button.
            case TOP_CENTER:
                setCircle(0.5f);
                // Y轴左分正右合
                toX = (int) (radius * Math.sin(i * angle + Math.PI / 2));
                toY = (int) (radius * Math.cos(i * angle + Math.PI / 2));
                break;
            case TOP_RIGHT:
                setCircle(0.25f);
                toX = (int) (radius * Math.sin(i * angle + Math.PI));
                toY = (int) (radius * Math.cos(i * angle + Math.PI));
                break;
            case RIGHT_CENTER:
                setCircle(0.5f);
                toX = (int) (radius * Math.sin(i * angle + Math.PI));
                toY = (int) (radius * Math.cos(i * angle + Math.PI));
                break;
            case BOTTOM_RIGHT:
                setCircle(0.25f);
                toX = (int) (radius * Math.sin(i * angle - Math.PI / 2));
                toY = (int) (radius * Math.cos(i * angle - Math.PI / 2));
                break;
            case BOTTOM_CENTER:
                setCircle(0.5f);
                toX = (int) (radius * Math.sin(i * angle - Math.PI / 2));
                toY = (int) (radius * Math.cos(i * angle - Math.PI / 2));
                break;
            // With 4 buttons the step is π/6: button 0 goes to (0, r), straight up, and button 3
            // to (r, 0), to the right.
            case BOTTOM_LEFT:
                setCircle(0.25f);
                toX = (int) (radius * Math.sin(i * angle));
                toY = (int) (radius * Math.cos(i * angle));
                break;
            case LEFT_CENTER:
                setCircle(0.5f);
                toX = (int) (radius * Math.sin(i * angle));
                toY = (int) (radius * Math.cos(i * angle));
                break;
            case TOP_LEFT:
                setCircle(0.25f);
                toX = (int) (radius * Math.sin(i * angle + Math.PI / 2));
                toY = (int) (radius * Math.cos(i * angle + Math.PI / 2));
                break;
            default:

                break;
        }
        return new int[] { toX, toY };
    }

    /**
     * Stores the layout used by shut and reset; the next tap that opens the menu replaces it.
     */
    public PathMenu setPosition(Position position) {
        this.position = position;
        return this;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Called after a child click with the clicked view and its index in drawables.
     */
    public interface OnButtonClickListener {
        public void onButtonClick(View v, int index);

    }
}
