/*
 * An immutable, serializable description of a pack entry with an id, name, count, pack name and
 * image name. values() fixes the field order that equals, hashCode and toString share, so two
 * items are equal only when all five fields match.
 */
package ru.quavilio.skin_pack_for_mcpe.model;

import base.StickerItemBase;

import java.io.Serializable;
import java.util.Arrays;

public final class PackGalleryItem extends StickerItemBase implements Serializable {

  private static final long serialVersionUID = 10003L;

  private final int id;
  private final String name;
  private final int count;
  private final String packName;
  private final String imageName;

  public PackGalleryItem(int id, String name, int count, String packName, String imageName) {
    this.id = id;
    this.name = name;
    this.count = count;
    this.packName = packName;
    this.imageName = imageName;
  }

  public final Object[] values() {
    return new Object[] {id, name, count, packName, imageName};
  }

  public int count() {
    return count;
  }

  @Override
  public final boolean equals(Object value) {
    // Requires the exact class, then compares the five fields pairwise with equals, where null
    // equals null and id and count compare as boxed Integers.
    return (((value != null) && PackGalleryItem.class.equals(value.getClass()))
        && Arrays.equals(
            this.values(),
            ((PackGalleryItem) value).values()));
  }

  @Override
  public final int hashCode() {
    return 31 * Arrays.hashCode(this.values()) + PackGalleryItem.class.hashCode();
  }

  public int id() {
    return id;
  }

  public String imageName() {
    return imageName;
  }

  public String name() {
    return name;
  }

  public String packName() {
    return packName;
  }

  @Override
  public final String toString() {
    Object[] values = values();
    // The split gives five names matched to values by index, for example PackGalleryItem[id=1,
    // name=a, count=3, packName=b, imageName=c].
    String[] properties =
        "id;name;count;packName;imageName".length() == 0
            ? new String[0]
            : "id;name;count;packName;imageName".split(";");
    StringBuilder sb = new StringBuilder();
    sb.append("PackGalleryItem[");
    for (int i = 0; i < properties.length; i++) {
      sb.append(properties[i]).append("=").append(values[i]);
      if (i != properties.length - 1) sb.append(", ");
    }
    sb.append("]");
    return sb.toString();
  }
}
