package b.c;

import android.content.Context;
import android.util.AttributeSet;

/** The theatre list's pull-to-refresh list (Salon); it works as PullToRefreshListView. */
public class PullToRefreshListView2 extends PullToRefreshListView {
	public PullToRefreshListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
