/*
 * Keeps one static flag, true by default; openSwitch and shutSwitch set it, isAnimation reads it.
 */
package com.ai.ipu.mobile.ui.anim;

/**
 * feature：一个用来全局控制动画开关的类，默认为打开状态
 */
public class AnimationManager {
	private static boolean animSwitch=true;
	public static void openSwitch(){
		animSwitch=true;
	}
	public static void shutSwitch(){
		animSwitch=false;
	}
	public static boolean isAnimation(){
		return animSwitch;
	}
}
