/*
 * Holds one final MainPresenter reference, given at construction and never reassigned.
 */
package app.presenter;

public final class PresenterHolder {
   public final MainPresenter presenter;
   public PresenterHolder(MainPresenter presenter){
      this.presenter = presenter;
   }
}
