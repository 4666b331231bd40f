/*
 * Stacks child views in one frame and shows one at a time, grouping them into flippers addressed
 * by "@@"-separated paths such as "a@@b", which may nest. addView files a child under a path, and
 * the visible map records which entry each flipper currently shows. showNext, showPrevious and
 * horizontal flings move that mark within the flipper at currPath. They then resolve the marked
 * entry to a view, descending nested flippers through their own marks, and showView hides the
 * other visible children. currPath must be set by showView(url, view) or switchFlipper before
 * flipping.
 */
package com.ai.ipu.mobile.ui.comp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ai.ipu.basic.struc.hash.HashTable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LevelFlipperLayout extends FrameLayout
{
  private final String TAG = LevelFlipperLayout.class.getSimpleName();

  /**
   * Joins path segments and tags into keys, so a tag containing it would be split into extra
   * segments by showView(url, view).
   */
  private final String separator = "@@";

  // Nested flippers, keyed by the segments of a "@@"-separated path
  private HashTable hiberarchy = new HashTable();

  // Visibility (VISIBLE or GONE) per full path of each entry
  private HashMap<String, Integer> visible = new HashMap<>();

  /**
   * Shared value for view entries; any value that is not a HashTable counts as a view, not a
   * nested flipper.
   */
  private Object object = new Object();

  private Context context;

  private LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

  /**
   * Flipper path that showNext, showPrevious and flings act on.
   */
  private String currPath;

  private String searchPath;

  /**
   * Child most recently made visible by showView; cleared when that child is removed.
   */
  private View currView;

  /**
   * Each resource id is loaded once, and its Animation instance is reused.
   */
  private Map<Integer, Animation> animCache = new HashMap<>();

  private Animation inAnim;

  private Animation outAnim;

  private boolean wrapEnabled = true;

  public LevelFlipperLayout(Context context) {
    super(context);
    this.context = context;
  }

  public LevelFlipperLayout(Context context, boolean wrapEnabled) {
    this(context);
    this.wrapEnabled = wrapEnabled;
  }

  public LevelFlipperLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public LevelFlipperLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }

  /**
   * Only drops the in and out animations, so later switches run without them.
   */
  public void clearAnimation() {
    this.inAnim = null;
    this.outAnim = null;
  }

  public void setAnimation(int inId, int outId) {
    if (this.animCache.get(inId) == null) {
      this.animCache.put(inId, AnimationUtils.loadAnimation(this.context, inId));
    }
    if (this.animCache.get(outId) == null) {
      this.animCache.put(outId, AnimationUtils.loadAnimation(this.context, outId));
    }
    this.inAnim = this.animCache.get(inId);
    this.outAnim = this.animCache.get(outId);
  }

  public void showNext() {
    HashTable flipper = searchFlipper(this.currPath);
    if (flipper == null) {
      Log.e(this.TAG, this.currPath + " flipper is null");
      return;
    }

    // Unmarks the first entry marked visible; if none is marked, index stays -1 and the step below
    // lands on entry 0.
    int index = -1;
    int len = flipper.size();
    for (int i = 0; i < len; i++) {
      Object obj = flipper.indexOf(i);
      if ((this.visible.get(this.currPath + separator + obj) == null) || (this.visible.get(this.currPath + separator + obj) != VISIBLE)) continue;
      index = i;
      this.visible.put(this.currPath + separator + obj, GONE);
      break;
    }

    View nextView = null;
    int k;
    // With three entries and entry 2 visible, index becomes 3, which wraps to entry 0 or, without
    // wrap, leaves entry 2 shown.
    if (++index < flipper.size()) {
      k = index;
      nextView = searchViewByTag(this.currPath, (String)flipper.indexOf(index));
    }
    else if (this.wrapEnabled) {
      k = 0;
      nextView = searchViewByTag(this.currPath, (String)flipper.indexOf(0));
    } else {
      k = flipper.size() - 1;
      nextView = null;
      index--;
    }

    // Entry k is marked visible even when no view was found: when wrap is off at the end, the last
    // entry, still on screen, stays marked.
    this.visible.put(this.currPath + separator + flipper.indexOf(k), VISIBLE);
    if (null != nextView)
      showView(indexOfChild(nextView));
  }

  public void showPrevious()
  {
    HashTable flipper = searchFlipper(this.currPath);
    if (flipper == null) {
      Log.e(this.TAG, this.currPath + " flipper is null");
      return;
    }

    int index = -1;
    int len = flipper.size();
    for (int i = 0; i < len; i++) {
      Object obj = flipper.indexOf(i);
      if ((this.visible.get(this.currPath + separator + obj) == null) || (this.visible.get(this.currPath + separator + obj) != VISIBLE)) continue;
      index = i;
      this.visible.put(this.currPath + separator + obj, GONE);
      break;
    }

    // With entry 0 visible, index becomes -1. That wraps to the last entry, or without wrap entry
    // 0 stays marked and no view changes.
    if (index < 0)
      index = 0;
    else {
      index--;
    }
    View preView = null;
    int k;
    if (index >= 0) {
      k = index;
      preView = searchViewByTag(this.currPath, (String)flipper.indexOf(index));
    }
    else if (this.wrapEnabled) {
      k = flipper.size() - 1;
      preView = searchViewByTag(this.currPath, (String)flipper.indexOf(k));
    } else {
      k = 0;
      preView = null;
      index++;
    }

    this.visible.put(this.currPath + separator + flipper.indexOf(k), VISIBLE);
    if (null != preView)
      showView(indexOfChild(preView));
  }

  public void showView(View view)
  {
    int index = indexOfChild(view);
    showView(index);
  }

  /**
   * An index of -1 matches no child, so every visible child is hidden. Only children still visible
   * get the out animation.
   */
  private void showView(int index) {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (i == index) {
        if (null != this.inAnim) {
          child.startAnimation(this.inAnim);
        }
        child.setVisibility(VISIBLE);
        this.currView = child;
      } else {
        if (child.getVisibility() != VISIBLE) continue;
        if (null != this.outAnim) {
          child.startAnimation(this.outAnim);
        }
        child.setVisibility(GONE);
      }
    }
  }

  public void showView(String url, View view)
  {
    int index = -1;
    if (url.indexOf(separator) > -1)
      this.currPath = url.substring(0, url.indexOf(separator));
    else {
      this.currPath = url;
    }

    // For url "a@@b" and tag "v", paths is [a, b, v]. Entry b is marked in "a" and entry v in
    // "a@@b", with their siblings marked gone. currPath is only "a", so later flips move the top
    // flipper.
    String[] paths = (url + separator + view.getTag().toString()).split(separator);
    String tmpPath = paths[0];
    for (int j = 1; j < paths.length; j++) {
      HashTable flipper = searchFlipper(tmpPath);
      index = flipper.indexOf(paths[j]);
      if (index > -1) {
        int len = flipper.size();
        for (int i = 0; i < len; i++) {
          Object obj = flipper.indexOf(i);
          if (index == i) {
            this.visible.put(tmpPath + separator + obj, VISIBLE);
          } else {
            this.visible.put(tmpPath + separator + obj, GONE);
          }

        }

      }

      tmpPath = tmpPath + separator + paths[j];
    }

    showView(view);
  }

  /**
   * The visible entry of url is resolved to its view, through nested flippers, before currPath
   * changes. With no visible entry, no child is shown.
   */
  public void switchFlipper(String url) {
    HashTable flipper = searchFlipper(url);
    int index = searchVisible(url, flipper);
    showView(index < 0 ? null : searchViewByTag(url, (String)flipper.indexOf(index)));
    this.currPath = url;
  }

  public void addView(String url, View child)
  {
    addView(url, child, this.params);
  }

  /**
   * The child is added to the layout once, even if it is filed under several paths. Its tag
   * becomes the entry key.
   */
  public void addView(String url, View child, ViewGroup.LayoutParams params)
  {
    HashTable flipper = createFlipper(url);
    if (flipper == null) {
      Log.e(this.TAG, "addView error :" + url + " flipper is null");

      return;
    }

    if (indexOfChild(child) < 0)
      addView(child, params);
    flipper.put(child.getTag(), this.object);

    // Since put runs first, a size of 1 means this is the flipper's first entry, which starts
    // visible.
    if (flipper.size() == 1) {
      this.visible.put(url + separator + child.getTag(), VISIBLE);
      child.setVisibility(VISIBLE);
    } else {
      this.visible.put(url + separator + child.getTag(), GONE);
      child.setVisibility(GONE);
    }

    child.setLongClickable(true);
  }

  public void clearAll() {
    this.hiberarchy.clear();
    this.visible.clear();
    super.removeAllViews();
  }

  public void clearFlipper(String url) {
    HashTable flipper = searchFlipper(url);
    if (flipper != null) {
      int len = flipper.size();
      for (int i = 0; i < len; i++)
        removeView(findViewWithTag(flipper.indexOf(i)));
      flipper.clear();
      clearVisible(url);
      if (url.indexOf(separator) > -1) {
        flipper = searchFlipper(url.substring(0, url.lastIndexOf(separator)));
        flipper.remove(url.substring(url.lastIndexOf(separator) + separator.length()));
      }
    }
  }

  /**
   * The view leaves the layout even when no flipper exists at url.
   */
  public void clearView(String url, String key) {
    HashTable flipper = searchFlipper(url);
    removeView(findViewWithTag(key));

    if (flipper != null) {
      flipper.remove(key);
      this.visible.remove(url + separator + key);
    }
  }

  /**
   * Clears the mark of url itself and every mark below it; a url of "a" leaves those of "ab".
   */
  private void clearVisible(String url) {
    Iterator<String> keys = this.visible.keySet().iterator();
    while (keys.hasNext()) {
      String key = keys.next();
      if (!key.equals(url) && !key.startsWith(url + separator)) continue;
      keys.remove();
    }
  }

  public HashTable<String, ?> searchFlipper(String url)
  {
    String[] paths = url.split(separator);
    HashTable obj = this.hiberarchy;
    for (String path : paths) {
      Object next = obj.get(path);
      if (!(next instanceof HashTable)) {
        return null;
      }
      obj = (HashTable)next;
    }
    return obj;
  }

  /**
   * Missing levels are created, and a view entry on the way is replaced by a new table.
   */
  public HashTable createFlipper(String url)
  {
    String[] paths = url.split(separator);
    HashTable obj = this.hiberarchy;
    for (String path : paths) {
      Object temp = obj.get(path);

      if (!(temp instanceof HashTable)) {
        temp = new HashTable();
        obj.put(path, temp);
      }
      obj = (HashTable)temp;
    }
    return obj;
  }

  public int searchVisible(String url) {
    HashTable flipper = searchFlipper(url);
    return searchVisible(url, flipper);
  }

  private int searchVisible(String url, HashTable flipper) {
    int len = flipper.size();
    for (int i = 0; i < len; i++) {
      Object obj = flipper.indexOf(i);
      if ((this.visible.get(url + separator + obj) == null) || (this.visible.get(url + separator + obj) != VISIBLE)) continue;
      return i;
    }

    return -1;
  }

  public View searchViewByTag(String url, String tag)
  {
    View view = findViewWithTag(tag);
    if (view != null) {
      return view;
    }

    HashTable flipper = searchFlipper(url);

    // The tag may name a nested flipper; descend into its visible entry
    if (flipper.get(tag) instanceof HashTable) {
      HashTable cFlipper = (HashTable)flipper.get(tag);
      this.searchPath = (url + separator + tag);
      int index = searchVisible(this.searchPath, cFlipper);
      if (index > -1) {
        return searchViewByTag(this.searchPath, cFlipper.indexOf(index).toString());
      }
    }
    return null;
  }

  public int indexOfView(String url, String tag) {
    HashTable flipper = searchFlipper(url);
    return flipper.indexOf(tag);
  }

  public View getCurrView() {
    return this.currView;
  }

  public String getCurrPath() {
    return this.currPath;
  }

  public void setWrapEnabled(boolean enable) {
    this.wrapEnabled = enable;
  }

  public int getChildCount(String url) {
    HashTable flipper = searchFlipper(url);
    if (flipper == null) {
      return 0;
    }
    return flipper.size();
  }

  public void print() {
    StringBuilder sb = new StringBuilder();
    print(this.hiberarchy, sb);

    Log.d(this.TAG, "******************");
    Log.d(this.TAG, "visible=" + this.visible.toString());
    Log.d(this.TAG, "******************");
    Log.d(this.TAG, "******************");
    Log.d(this.TAG, "currPath=" + this.currPath);
    Log.d(this.TAG, "******************");
  }

  /**
   * Logs the tree depth first, indenting four characters per level and prefixing view entries with
   * "@". The prefix is trimmed after each nested table.
   */
  private void print(HashTable hiberarchy, StringBuilder sb) {
    int len = hiberarchy.size();
    sb.append("————");

    for (int i = 0; i < len; i++) {
      Object obj = hiberarchy.indexOfValue(i);
      if (obj instanceof HashTable) {
        Log.d(this.TAG, sb.toString() + hiberarchy.indexOf(i) + ":" + hiberarchy.get(hiberarchy.indexOf(i)));
        print((HashTable)obj, sb);
        sb.setLength(sb.length() - 4);
      } else {
        Log.d(this.TAG, sb.toString() + "@" + hiberarchy.indexOf(i) + ":" + hiberarchy.get(hiberarchy.indexOf(i)));
      }
    }
  }

  GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Flings count only when the context is an Activity. On a 1080-pixel display, leftward
      // travel of more than 154 pixels shows the next entry, and rightward travel shows the
      // previous one.
      if (LevelFlipperLayout.this.context instanceof Activity) {
        int displayWidth = ((Activity)LevelFlipperLayout.this.context).getWindowManager().getDefaultDisplay().getWidth();
        if (e1.getX() - e2.getX() > displayWidth / 7)
          LevelFlipperLayout.this.showNext();
        else if (e2.getX() - e1.getX() > displayWidth / 7)
          LevelFlipperLayout.this.showPrevious();
      }
      return super.onFling(e1, e2, velocityX, velocityY);
    }
  });

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    // The detector sees every event before normal dispatch, so it catches flings over children
    // while the children still receive the events.
    this.gestureDetector.onTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void removeView(View view)
  {
    if (view == this.currView) this.currView = null;
    super.removeView(view);
  }
}
