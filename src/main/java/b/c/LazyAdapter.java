/*
 * Inflates a vizyon_row only when no view is passed for reuse, then fills its texts from the Movie
 * at that position and has the adapter's one ImageLoader put in the poster. Each row's id is its
 * position.
 */
package b.c;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briridex.sinemalar.Movie;
import com.briridex.sinemalar.R;

import java.util.List;

/** The old movie list: poster (loaded lazily), names, rating, genres, director, and the week heading. */
public class LazyAdapter extends BaseAdapter {
	private final List<Movie> movies;
	private final LayoutInflater inflater;
	private final ImageLoader imageLoader;

	public LazyAdapter(Activity a, List<Movie> movies) {
		this.movies = movies;
		inflater = LayoutInflater.from(a);
		imageLoader = new ImageLoader(a.getApplicationContext());
	}

	public int getCount() { return movies.size(); }
	public Object getItem(int pos) { return movies.get(pos); }
	public long getItemId(int pos) { return pos; }

	public View getView(int pos, View v, ViewGroup parent) {
		if (v == null) v = inflater.inflate(R.layout.vizyon_row, parent, false);
		Movie m = movies.get(pos);
		TextView head = (TextView) v.findViewById(R.id.vizyon_row_head);
		// Visibility is set both ways because a reused row may have hidden the heading for an
		// earlier movie; a head of "false" means no week heading.
		head.setVisibility("false".equals(m.getHead()) ? View.GONE : View.VISIBLE);
		head.setText(m.getHead());
		((TextView) v.findViewById(R.id.vizyon_row_name)).setText(m.getName());
		((TextView) v.findViewById(R.id.vizyon_row_orgname)).setText(m.getOrgName());
		((TextView) v.findViewById(R.id.vizyon_row_rating)).setText(m.getRating());
		((TextView) v.findViewById(R.id.vizyon_row_type)).setText(m.getType());
		((TextView) v.findViewById(R.id.vizyon_row_director)).setText(m.getDirector());
		// Called on every bind, so a reused row's image view is remapped to this URL and the
		// earlier movie's late download is dropped.
		imageLoader.DisplayImage(m.getImage(), (ImageView) v.findViewById(R.id.vizyon_row_image));
		return v;
	}
}
