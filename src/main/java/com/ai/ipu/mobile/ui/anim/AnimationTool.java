package com.ai.ipu.mobile.ui.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画生成对象工具类
 */
public class AnimationTool {
	public static final long config_shortAnimTime = 200L;
	public static final long config_mediumAnimTime = 400L;
	public static final long config_longAnimTime = 500L;

	/**
	 * 创建translateAnimation动画效果 ,位移动画对象，通过计算起始值和结束值进行位移动画
	 * @param fromX 起始位置X
	 * @param fromY 起始位置Y
	 * @param toX 结束位置X
	 * @param toY 结束位置Y
	 * @param duration 动画时间(ms)
	 * @return TranslateAnimation
	 */
	public static TranslateAnimation createTranslate(float fromX, float fromY, float toX, float toY, long duration) {
		// The Android constructor takes (fromX, toX, fromY, toY), so the arguments are reordered
		// here and callers keep the (fromX, fromY, toX, toY) order.
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
		translateAnimation.setDuration(duration);
		return translateAnimation;
	}

	/**
	 * rotateAnmation 旋转动画对象，从0度旋转到指定度数，旋转中心相对于视图自身
	 * @param toDegrees 旋转度数
	 * @param pivotXValue 旋转中心X相对视图自身宽度的比例(如：0.3为视图的30%)
	 * @param pivotYValue 旋转中心Y相对视图自身高度的比例(如：0.5为视图的50%)
	 * @param duration 动画时间(ms)
	 * @return RotateAnimation
	 */
	public static RotateAnimation createRotate(float toDegrees, float pivotXValue, float pivotYValue, long duration) {
		// Always starts at 0 degrees; the pivot is a fraction of the view's own size, so 0.5f,
		// 0.5f rotates about the centre.
		RotateAnimation rotate = new RotateAnimation(0f, toDegrees, Animation.RELATIVE_TO_SELF, pivotXValue,
				Animation.RELATIVE_TO_SELF, pivotYValue);
		rotate.setDuration(duration);
		return rotate;
	}
	
	/**
	 * 创建scale动画效果
	 * @param x X轴上的缩放比例
	 * @param y Y轴上的缩放比例
	 * @param pivotX 缩放中心X的百分比（如：视图的30%）
	 * @param pivotY 缩放中心Y的百分比（如：视图的50%）
	 * @param duration 动画时间(ms)
	 * @return ScaleAnimation
	 */
	public static ScaleAnimation createScale(float x, float y,float pivotX,float pivotY,long duration){
		// Scaling always starts from full size (1.0), and x and y are end factors, so 2.0f doubles
		// the view; pivots are fractions of the view's own size.
		ScaleAnimation scale = new ScaleAnimation(1.0f, x, 1.0f,y, 
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scale.setDuration(duration);
		return scale;
	}

	/**
	 * 创建alpha动画效果，主要透明度变化
	 * @param fromAlpha 起始透明度0~1(1为不透明)
	 * @param toAlpha  结束透明度0~1
	 * @param duration 动画时间(ms)
	 * @return AlphaAnimation
	 */
	public static AlphaAnimation createAlpha(float fromAlpha, float toAlpha, long duration) {
		AlphaAnimation alph = new AlphaAnimation(fromAlpha, toAlpha);
		alph.setDuration(duration);
		return alph;
	}

	/**
	 * 将多个Animation合成一个AnimationSet
	 * @param anims
	 * @return AnimationSet
	 */
	public static AnimationSet createSet(Animation... anims) {
		// Passing true makes every child share this set's interpolator; an empty varargs call
		// returns an empty set.
		AnimationSet set = new AnimationSet(true);
		for (Animation anim : anims) {
			set.addAnimation(anim);
		}
		return set;
	}

	/**
	 * 创建左方移入动画效果
	 * @return Animation
	 */
	public static Animation createInLeft() {
		// The X values are fractions of the parent width, so -1.0f to 0.0f slides in from one full
		// parent width to the left; Y stays fixed in absolute pixels.
		TranslateAnimation inTo = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
				0.0f);
		inTo.setDuration(config_mediumAnimTime);
		return inTo;
	}

	/**
	 * 创建左方移出动画效果
	 * @return Animation
	 */
	public static Animation createOutLeft() {
		// Moves from 0 to -1.0f parent widths, ending fully off-screen on the left.
		TranslateAnimation outTo = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f, Animation.ABSOLUTE, 0.0f, 
				Animation.ABSOLUTE, 0.0f);
		outTo.setDuration(config_mediumAnimTime);
		return outTo;
	}
	
	/**
	 * 创建右方移入动画效果
	 * @return Animation
	 */
	public static Animation createInRight(){
		// Starts one parent width to the right and ends at the view's own position.
		TranslateAnimation inTo = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1.0f,Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
		inTo.setDuration(config_mediumAnimTime);
		return inTo;
	}

	/**
	 * 创建右方移出动画效果
	 * @return Animation
	 */
	public static Animation createOutRight(){
		// Ends one parent width to the right, fully off-screen.
		TranslateAnimation outTo = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
		outTo.setDuration(config_mediumAnimTime);
		return outTo;
	}
	
	/**
	 * 创建关闭动画效果
	 * @return Animation
	 */
	public static Animation createShut(){
		// Only the X axis shrinks to 0 about the centre, so the view narrows into a vertical line;
		// height is unchanged.
		ScaleAnimation outTo = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		outTo.setDuration(config_shortAnimTime);
		return outTo;
	}
	
	/**
	 * 创建打开动画效果
	 * @return Animation
	 */
	public static Animation createOpen(){
		ScaleAnimation inTo = new ScaleAnimation(0.0f, 1.0f,1.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// The 200 ms start offset equals createShut's duration, so playing shut then open at the
		// same moment runs them back to back.
		inTo.setStartOffset(config_shortAnimTime);
		inTo.setDuration(config_shortAnimTime);
		return inTo;
	}
	/**
	 * 创建 渐变动画
	 * @param startA   从0.0f完全透明 到1.0f 完全可见
	 * @param endA  结束透明度
	 * @return AlphaAnimation
	 */
	public static AlphaAnimation createAlpha(float startA,float endA){
		AlphaAnimation aa = new AlphaAnimation(
				startA,endA);
		// Fixed at config_shortAnimTime; the three-argument overload takes a duration instead.
		aa.setDuration(config_shortAnimTime);
		return aa;
	}
	/**
	 * 创建渐入动画
	 * @return Animation
	 */
	public static Animation createInAlpha(){
		AlphaAnimation aa = createAlpha(0.0f,1.0f);
		// Delayed by one short duration so it can follow createOutAlpha started at the same
		// moment.
		aa.setStartOffset(config_shortAnimTime);
		return aa;
	}

	/**
	 * 创建渐出动画
	 * @return Animation
	 */
	public static Animation createOutAlpha(){
		return createAlpha(1.0f,0.0f);
	}

	/**
	 * 创建scale in动画效果
	 * @return Animation
	 */
	public static Animation createInScale(){
		ScaleAnimation scaleIn = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleIn.setDuration(config_shortAnimTime);
		// With fill-after off, the view returns to its normal size when the animation ends.
		scaleIn.setFillAfter(false);
		return scaleIn;
	}
	
	/**
	 * 创建scale out 动画效果
	 * @return Animation
	 */
	public static Animation createOutScale(){
		ScaleAnimation scaleOut = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleOut.setDuration(config_shortAnimTime);
		// The view goes back to full size after shrinking to half, so hide it separately if it
		// should stay gone.
		scaleOut.setFillAfter(false);
		return scaleOut;
	}
}
