/*
 * Hosts three tabs, each running its own activity (MainActivity, Salon, Arama) started from an
 * explicit intent. After the tabs are added and on every tab change, setTabColor repaints every
 * indicator with the unselected colour and white title text, then paints only the current tab with
 * the selected colour.
 */
package com.briridex.sinemalar;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

public class TabScreen extends TabActivity implements TabHost.OnTabChangeListener {

	private TabHost tabHost;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		Resources res = getResources();
		tabHost = getTabHost();

		TabHost.TabSpec tab;

		// The variable i is reused for each tab, but each assignment creates a new Intent, so
		// every TabSpec keeps its own.
		Intent i = new Intent().setClass(this, MainActivity.class);

		tab = tabHost.newTabSpec("vizyon").setIndicator("Vizyon", res.getDrawable(R.drawable.ic_tab_vizyon_s))
				.setContent(i);
		tabHost.addTab(tab);

		i = new Intent().setClass(this, Salon.class);

		tab = tabHost.newTabSpec("salon").setIndicator("Salon", res.getDrawable(R.drawable.ic_tab_salon_s))
				.setContent(i);

		tabHost.addTab(tab);

		i = new Intent().setClass(this, Arama.class);

		tab = tabHost.newTabSpec("arama").setIndicator("Arama", res.getDrawable(R.drawable.ic_arama)).setContent(i);

		tabHost.addTab(tab);

		tabHost.setOnTabChangedListener(this);
		/**
		 * Set color for the tabHost
		 * 
		 */
		setTabColor(tabHost);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returns false for every key without calling the superclass, so no key is handled here,
		// the search key included.
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:

			break;
		}

		return false;
	}

	/**
	 * Set color to the TabHost
	 * 
	 * @param tabhost
	 */

	public static void setTabColor(TabHost tabhost) {
		// Every tab is reset first so the previously selected one loses its highlight;
		// getCurrentTab indexes the same child list.
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#7c1527")); // unselected
			((TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.WHITE); // unselected
		}
		tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.parseColor("#f28f0b")); // selected
	}

	/**
	 * Auto call while tab change
	 */

	@Override
	public void onTabChanged(String arg0) {
		// All tabs are repainted on each change, so the colours never depend on which tab was
		// selected before.
		setTabColor(tabHost);

	}

}
