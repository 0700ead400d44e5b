package gallery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a gallery's list and lays it out as a grid of three columns.
 */
public final class GalleryController {
	public final RecyclerView list;

	public GalleryController(RecyclerView list) {
		this.list = list;
		list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
	}
}
