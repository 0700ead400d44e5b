package holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a picker's horizontal list.
 */
public final class ViewBindingHolder {
	public final int kind;
	public final Object recyclerView;

	public ViewBindingHolder(int kind, RecyclerView recyclerView) {
		this.kind = kind;
		this.recyclerView = recyclerView;
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
	}
}
