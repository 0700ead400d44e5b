package base;

/**
 * Empty common base of the app's record-like value classes.
 */
public abstract class StickerItemBase {
}
