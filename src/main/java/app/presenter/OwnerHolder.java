/*
 * Stores a single MainPresenter in a final field set once by the constructor.
 */
package app.presenter;

public final class OwnerHolder {
   public final MainPresenter owner;
   public OwnerHolder(MainPresenter owner){
      this.owner = owner;
   }
}
