/*
 * An immutable, serializable record of an editor position: a map string, part and side ints, and a
 * clothes flag. values() packs the four fields in one fixed order, which equals, hashCode and
 * toString all share.
 */
package ru.quavilio.skin_pack_for_mcpe.model;

import base.StickerItemBase;

import java.io.Serializable;
import java.util.Arrays;

public final class EditorHistory extends StickerItemBase implements Serializable {

  private static final long serialVersionUID = 1005L;

  private final String map;
  private final int part;
  private final int side;
  private final boolean isClothes;

  public EditorHistory(String map, int part, int side, boolean isClothes) {
    this.map = map;
    this.part = part;
    this.side = side;
    this.isClothes = isClothes;
  }

  /**
   * Returns a new array on each call, so callers may change it without touching the item; its
   * order must match the names in toString.
   */
  public final Object[] values() {
    return new Object[] {map, part, side, isClothes};
  }

  @Override
  public final boolean equals(Object value) {
    return (((value != null) && EditorHistory.class.equals(value.getClass()))
        && Arrays.equals(
            this.values(),
            ((EditorHistory) value).values()));
  }

  @Override
  public final int hashCode() {
    return 31 * Arrays.hashCode(this.values()) + EditorHistory.class.hashCode();
  }

  public boolean isClothes() {
    return isClothes;
  }

  public String map() {
    return map;
  }

  public int part() {
    return part;
  }

  public int side() {
    return side;
  }

  @Override
  public final String toString() {
    Object[] values = values();
    // The names come from splitting this string, so adding a field means adding it here and in
    // values() at the same index.
    String[] properties =
        "map;part;side;isClothes".length() == 0 ? new String[0] : "map;part;side;isClothes".split(";");
    StringBuilder sb = new StringBuilder();
    sb.append("EditorHistory[");
    for (int i = 0; i < properties.length; i++) {
      sb.append(properties[i]).append("=").append(values[i]);
      if (i != properties.length - 1) sb.append(", ");
    }
    sb.append("]");
    return sb.toString();
  }
}
