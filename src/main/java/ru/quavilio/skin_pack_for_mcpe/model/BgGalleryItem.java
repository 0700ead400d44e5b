/*
 * An immutable, serializable value that pairs a file name with a default flag, with record-style
 * equality, hashing and text form.
 */
package ru.quavilio.skin_pack_for_mcpe.model;

import base.StickerItemBase;

import java.io.Serializable;
import java.util.Arrays;

public final class BgGalleryItem extends StickerItemBase implements Serializable {

  private static final long serialVersionUID = 10002L;

  private final String filename;
  private final boolean isDefault;

  public BgGalleryItem(String filename, boolean isDefault) {
    this.filename = filename;
    this.isDefault = isDefault;
  }

  @Override
  public final boolean equals(Object value) {
    // Equal only to an object of exactly this class whose filename (compared null-safely) and flag
    // both match.
    return (((value != null) && BgGalleryItem.class.equals(value.getClass()))
        && Arrays.equals(
            new Object[] {filename, isDefault},
            new Object[] {
              ((BgGalleryItem) value).filename, ((BgGalleryItem) value).isDefault
            }));
  }

  public String filename() {
    return filename;
  }

  @Override
  public final int hashCode() {
    // Mixes the field hash with the class hash, so two equal items always hash alike.
    return 31 * Arrays.hashCode(new Object[] {filename, isDefault}) + BgGalleryItem.class.hashCode();
  }

  public boolean isDefault() {
    return isDefault;
  }

  @Override
  public final String toString() {
    Object[] values = new Object[] {filename, isDefault};
    // The property names split on ';' line up by index with values, giving for example
    // BgGalleryItem[filename=a.png, isDefault=true].
    String[] properties = "filename;isDefault".length() == 0 ? new String[0] : "filename;isDefault".split(";");
    StringBuilder sb = new StringBuilder();
    sb.append("BgGalleryItem[");
    for (int i = 0; i < properties.length; i++) {
      sb.append(properties[i]).append("=").append(values[i]);
      if (i != properties.length - 1) sb.append(", ");
    }
    sb.append("]");
    return sb.toString();
  }
}
