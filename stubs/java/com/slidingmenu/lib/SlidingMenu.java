/*
 * Stand-in for the SlidingMenu library (not served under this name): written for this app from its
 * calls. The menu lies behind the content; toggle() slides the content to the right so that the
 * menu shows beside it, leaving the behind offset of the content in view with a shadow along its
 * edge, and slides it back.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	private final FrameLayout menuFrame;
	private final FrameLayout contentFrame;
	private final View shadow;
	private int behindOffset;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		menuFrame = new FrameLayout(context);
		contentFrame = new FrameLayout(context);
		shadow = new View(context);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		update();
	}

	public void setContent(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		menuFrame.removeAllViews();
		menuFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** How much of the content, in pixels, stays in view while the menu shows. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		((LayoutParams) menuFrame.getLayoutParams()).rightMargin = offset;
		menuFrame.requestLayout();
		update();
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		shadow.requestLayout();
		update();
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	/**
	 * Jumps to the new position at once in this stub, unlike SlidingMenu, which animates the slide
	 * by default; the menu cannot be dragged open by touch here either.
	 */
	public void toggle() {
		menuShowing = !menuShowing;
		update();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		update();
	}

	private void update() {
		float x = menuShowing ? Math.max(0, getWidth() - behindOffset) : 0;
		contentFrame.setTranslationX(x);
		shadow.setTranslationX(x - shadow.getLayoutParams().width);
		menuFrame.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		shadow.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
	}
}
