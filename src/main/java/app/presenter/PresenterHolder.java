package app.presenter;

/**
 * Holds the controller reference; the field never changes.
 */
public final class PresenterHolder {
   public final MainController presenter;
   public PresenterHolder(MainController presenter){
      this.presenter = presenter;
   }
}
