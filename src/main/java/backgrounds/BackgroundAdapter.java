package backgrounds;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.dispatch.RecyclerHolder;
import imaging.ImageUtils;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.background_picker.BackgroundPicker;

/**
 * The image editor's backgrounds, from assets/image_editor_backgrounds; a tap hands the file name
 * to the picker's listener.
 */
public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final ArrayList<String> items = new ArrayList<>();
	public final RecyclerHolder holder;

	public BackgroundAdapter(Context context, RecyclerHolder holder) {
		this.holder = holder;
		try {
			items.addAll(Arrays.asList(context.getAssets().list("image_editor_backgrounds")));
		} catch (IOException ignored) {
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		AppCompatImageView view = new AppCompatImageView(parent.getContext());
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ImageUtils.dp(54), ImageUtils.dp(96)));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		String name = items.get(position);
		ImageView view = (ImageView) viewHolder.itemView;
		view.setImageBitmap(ImageUtils.decodeAsset(view.getContext().getAssets(), "image_editor_backgrounds/" + name,
				ImageUtils.dp(54), ImageUtils.dp(96)));
		view.setOnClickListener(v -> {
			BackgroundPicker picker = (BackgroundPicker) holder.target;
			if (picker.listener != null) picker.listener.onBackgroundPicked(name);
		});
	}
}
