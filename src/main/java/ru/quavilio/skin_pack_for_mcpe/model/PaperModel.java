/*
 * Splits a skin bitmap into pixel grids, one per face. The constructor rejects a null bitmap and
 * calls readSkin, which uses copyRegion to copy fixed rectangles of the skin into pre-sized int
 * arrays. Each getter returns the stored array itself, so callers see and can change the stored
 * pixels, and a later readSkin call overwrites them in place.
 */
package ru.quavilio.skin_pack_for_mcpe.model;

import android.graphics.Bitmap;

public class PaperModel {

  /**
   * Arrays are indexed [y][x]: the first size is the region's height and the second its width, so
   * [12][4] is four pixels wide and twelve tall.
   */
  private final int[][] headTop = new int[8][8],
      rightArmTop = new int[4][4],
      rightLegTop = new int[4][4],
      headBottom = new int[8][8],
      leftArmTop = new int[4][4],
      leftLegTop = new int[4][4],

      headFront = new int[8][8],
      bodyFront = new int[12][8],
      rightLegFront = new int[12][4],
      rightArmFront = new int[12][4],
      headBack = new int[8][8],
      leftArmFront = new int[12][8],
      rightLegSide = new int[12][4],
      leftArmSide = new int[12][4],

      headLeft = new int[8][8],
      headRight = new int[8][8],
      bodyRight = new int[12][4],
      bodyLeft = new int[12][4],
      bodyTop = new int[4][8],
      bodyBottom = new int[4][8],
      leftArmBack = new int[12][4],
      bodyBack = new int[12][4],
      leftLegFront = new int[12][4],
      rightLegOuter = new int[12][4],

      hatFront = new int[8][8],
      hatLeft = new int[8][8],
      hatRight = new int[8][8],
      hatBack = new int[8][8];

  /**
   * A null bitmap raises a checked Exception, so a model is only built from an actual bitmap.
   */
  public PaperModel(Bitmap skin) throws Exception {
    if (skin == null) {
      throw new Exception("Provided skin is null");
    }
    readSkin(skin);
  }

  /**
   * Копируем регион пикселей изображения в массив.
   *
   * @param bitmap Image
   * @param startX Start X
   * @param startY Start Y
   */
  private void copyRegion(Bitmap bitmap, int[][] data, int startX, int startY) {
    // cols is the first array size and is used as the height along y; rows is the second and is
    // used as the width along x. data must have at least one row.
    int cols = data.length;
    int rows = data[0].length;

    // For example, headTop at (8, 0) covers x 8..15 and y 0..7, storing pixel (8+dx, dy) at
    // data[dy][dx] as an ARGB int.
    for (int x = startX, dx = 0; x < startX + rows; x++, dx++) {
      for (int y = startY, dy = 0; y < startY + cols; y++, dy++) {
        // Bitmap.getPixel throws IllegalArgumentException for a coordinate outside the bitmap.
        data[dy][dx] = bitmap.getPixel(x, y);
      }
    }
  }

  /**
   * Чтение скина в наш массив моделе.
   *
   * @param skinData Skin
   */
  public void readSkin(Bitmap skinData) {
    // Top
    copyRegion(skinData, headTop, 8, 0);
    // Each of the 28 arrays is filled by exactly one call, so these calls can run in any order.
    copyRegion(skinData, bodyTop, 20, 16);
    copyRegion(skinData, rightArmTop, 44, 16);
    copyRegion(skinData, rightLegTop, 4, 16);

    // Bottom
    copyRegion(skinData, headBottom, 16, 0);
    copyRegion(skinData, bodyBottom, 28, 16);
    copyRegion(skinData, leftArmTop, 48, 16);
    copyRegion(skinData, leftLegTop, 8, 16);

    // Front
    copyRegion(skinData, hatFront, 40, 8);
    copyRegion(skinData, headFront, 8, 8);
    copyRegion(skinData, bodyFront, 20, 20);
    copyRegion(skinData, rightLegFront, 4, 20);
    copyRegion(skinData, rightArmFront, 44, 20);

    // back
    copyRegion(skinData, hatBack, 56, 8);
    copyRegion(skinData, headBack, 24, 8);
    // leftArmFront is eight columns wide, so it covers x 32..39 and y 20..31.
    copyRegion(skinData, leftArmFront, 32, 20);
    copyRegion(skinData, rightLegSide, 12, 20);
    copyRegion(skinData, leftArmSide, 52, 20);

    // left
    copyRegion(skinData, hatLeft, 48, 8);
    copyRegion(skinData, headLeft, 16, 8);
    copyRegion(skinData, bodyRight, 28, 20);

    // right
    copyRegion(skinData, hatRight, 32, 8);
    copyRegion(skinData, headRight, 0, 8);
    copyRegion(skinData, bodyLeft, 16, 20);
    copyRegion(skinData, rightLegOuter, 0, 20);
    copyRegion(skinData, bodyBack, 40, 20);
    copyRegion(skinData, leftLegFront, 8, 20);
    copyRegion(skinData, leftArmBack, 48, 20);
  }

  public int[][] getHeadTop() {
    return headTop;
  }

  public int[][] getRightArmTop() {
    return rightArmTop;
  }

  public int[][] getRightLegTop() {
    return rightLegTop;
  }

  public int[][] getHeadBottom() {
    return headBottom;
  }

  public int[][] getLeftArmTop() {
    return leftArmTop;
  }

  public int[][] getLeftLegTop() {
    return leftLegTop;
  }

  public int[][] getHeadFront() {
    return headFront;
  }

  public int[][] getBodyFront() {
    return bodyFront;
  }

  public int[][] getRightLegFront() {
    return rightLegFront;
  }

  public int[][] getRightArmFront() {
    return rightArmFront;
  }

  public int[][] getHeadBack() {
    return headBack;
  }

  public int[][] getLeftArmFront() {
    return leftArmFront;
  }

  public int[][] getRightLegSide() {
    return rightLegSide;
  }

  public int[][] getLeftArmSide() {
    return leftArmSide;
  }

  public int[][] getHeadLeft() {
    return headLeft;
  }

  public int[][] getHeadRight() {
    return headRight;
  }

  public int[][] getBodyRight() {
    return bodyRight;
  }

  public int[][] getBodyLeft() {
    return bodyLeft;
  }

  public int[][] getBodyTop() {
    return bodyTop;
  }

  public int[][] getBodyBottom() {
    return bodyBottom;
  }

  public int[][] getLeftArmBack() {
    return leftArmBack;
  }

  public int[][] getBodyBack() {
    return bodyBack;
  }

  public int[][] getLeftLegFront() {
    return leftLegFront;
  }

  public int[][] getRightLegOuter() {
    return rightLegOuter;
  }
}
