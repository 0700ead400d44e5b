package adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.image.ImageBinding;
import app.util.SkinConverter;
import imaging.ImageUtils;
import ru.quavilio.skin_pack_for_mcpe.R;
import utils.BitmapUtils;

/** The profile's list of saved skins ("<id>.png"), each shown as its front view. */
public final class ProfileSkinsAdapter extends RecyclerView.Adapter<ImageHolder> {
    public final ArrayList<String> items;

    public ProfileSkinsAdapter(ArrayList<String> skins) {
        this.items = new ArrayList<>(skins);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pack_skin, parent, false);
        return new ImageHolder(new ImageBinding(root, (AppCompatImageView) root.findViewById(R.id.pack_skin_image)));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Bitmap skin = ImageUtils.loadBitmap(holder.itemView.getContext(), items.get(position));
        if (skin != null && skin.getHeight() == 32) skin = SkinConverter.convertLegacySkin(skin);
        holder.binding.image.setImageBitmap(skin == null ? null : BitmapUtils.createMosaic(skin));
    }
}
