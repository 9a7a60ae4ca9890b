package b.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a header row (position 0) that asks to be pulled; released while the header shows in
 * full, it calls the refresh listener until onRefreshComplete.
 */
public class PullToRefreshListView extends ListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private final TextView header;
	private OnRefreshListener listener;
	private boolean refreshing;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setPadding(0, 30, 0, 30);
		header.setGravity(android.view.Gravity.CENTER);
		header.setText("Yenilemek için aşağı çekin");
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener l) {
		listener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null
				&& getFirstVisiblePosition() == 0 && header.getTop() >= 0) {
			refreshing = true;
			header.setText("Yükleniyor...");
			listener.onRefresh();
		}
		return super.onTouchEvent(ev);
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setText("Yenilemek için aşağı çekin");
		setSelection(1);
	}
}
