/*
 * Wraps one background cell's binding, using its root RelativeLayout as the item view, and keeps
 * the Oi instance from the latest bind so recycling can clear its weak reference.
 */
package adapter;

import binding.LinearLayoutBinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Oi;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
   public Oi imageTask;
   public final LinearLayoutBinding binding;

   public BackgroundViewHolder(LinearLayoutBinding binding) {
      super((RelativeLayout) binding.root);
      this.binding = binding;
   }
}
