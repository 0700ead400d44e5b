package app.presenter;

/**
 * Holds the controller reference; the field never changes.
 */
public final class OwnerHolder {
   public final MainController owner;
   public OwnerHolder(MainController owner){
      this.owner = owner;
   }
}
