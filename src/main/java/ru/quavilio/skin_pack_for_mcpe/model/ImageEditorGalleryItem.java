/*
 * A serializable gallery entry holding an image reference and a changeable background; the Keep
 * annotation keeps code shrinking from removing it.
 */
package ru.quavilio.skin_pack_for_mcpe.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class ImageEditorGalleryItem implements Serializable {

  private static final long serialVersionUID = 10004L;

  private final String image;
  private String background;

  public ImageEditorGalleryItem(String image, String background) {
    this.image = image;
    this.background = background;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Identity rests on the image alone: items with the same image are equal whatever their
    // background, and hashCode agrees with that.
    if (o instanceof ImageEditorGalleryItem) {
      ImageEditorGalleryItem item = (ImageEditorGalleryItem) o;
      return Objects.equals(this.image, item.image);
    }
    return false;
  }

  public String getBackground() {
    return background;
  }

  public String getImage() {
    return image;
  }

  @Override
  public int hashCode() {
    return Objects.hash(image);
  }

  public void setBackground(String background) {
    this.background = background;
  }
}
