/*
 * Stand-in for EasyNavigationBar (com.next.easynavigation, served only by JitPack): a content area above a bottom
 * row of tabs (icon over title). build() adds the given fragments to the given FragmentManager in the content area
 * and selects tab 0; a tap on a tab, or selectTab, shows that tab's fragment and hides the others. Only the plain
 * mode; only the members MainFragment and its binding use.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private String[] titles = {};
    private int[] normalIcons = {};
    private int[] selectIcons = {};
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private int lineHeight = 1;
    private float iconSize = 22;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private int lineColor = Color.LTGRAY;
    private int navigationBackground = Color.WHITE;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager manager) { fragmentManager = manager; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) { this.fragments = fragments; return this; }

    public EasyNavigationBar normalIconItems(int[] icons) { normalIcons = icons; return this; }

    public EasyNavigationBar selectIconItems(int[] icons) { selectIcons = icons; return this; }

    /** dp */
    public EasyNavigationBar lineHeight(int height) { lineHeight = height; return this; }

    /** dp */
    public EasyNavigationBar iconSize(float size) { iconSize = size; return this; }

    /** sp */
    public EasyNavigationBar tabTextSize(int size) { tabTextSize = size; return this; }

    /** dp between icon and title */
    public EasyNavigationBar tabTextTop(int top) { tabTextTop = top; return this; }

    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }

    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }

    public EasyNavigationBar lineColor(int color) { lineColor = color; return this; }

    public EasyNavigationBar navigationBackground(int color) { navigationBackground = color; return this; }

    /** Only the plain tab mode exists here. */
    public EasyNavigationBar mode(int mode) { return this; }

    public void build() {
        Context context = getContext();
        removeAllViews();
        icons.clear();
        texts.clear();
        FrameLayout content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(navigationBackground);
        bar.setPadding(0, dp(5), 0, dp(5));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> selectTab(index, true));
            ImageView icon = new ImageView(context);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(context);
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            tab.addView(text, textParams);
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            icons.add(icon);
            texts.add(text);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) transaction.add(content.getId(), fragments.get(i), "tab" + i);
        transaction.commit();
        selectTab(0, false);
    }

    /** Shows fragment index, hides the others and marks tab index selected; smooth has no effect here. */
    public void selectTab(int index, boolean smooth) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) transaction.show(fragments.get(i));
            else transaction.hide(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == index;
            icons.get(i).setImageResource(selected ? selectIcons[i] : normalIcons[i]);
            texts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
