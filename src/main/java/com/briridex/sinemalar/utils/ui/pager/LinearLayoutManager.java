/*
 * Adds a held list of views as children of this LinearLayout when show runs. The XML-inflated
 * constructor starts with an empty list until setViews supplies views.
 */
package com.briridex.sinemalar.utils.ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class LinearLayoutManager extends LinearLayout {
    private ArrayList<View> addViews;
    private final ArrayList<Object> objects = new ArrayList<>();

    public LinearLayoutManager(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        addViews = new ArrayList<>();
    }

    public LinearLayoutManager(Context context, ArrayList<View> views){
        super(context);
        this.addViews = views;
    }

    public void setViews(ArrayList<View> views){
        // Replaces the list without removing children that show has already added.
        this.addViews = views;
    }

    /**
     * Adds the views in list order; each view must not have a parent yet, or addView throws.
     */
    public void show(){
        for (int view = 0; view < addViews.size(); view++){
            addView(addViews.get(view));
        }
    }
}
