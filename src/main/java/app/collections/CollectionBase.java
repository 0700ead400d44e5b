/*
 * Abstract class that adds nothing to MapBase, so subclasses get MapBase's behaviour unchanged.
 */
package app.collections;

public abstract class CollectionBase extends MapBase {
}
