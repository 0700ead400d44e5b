/*
 * Wraps one MainPresenter reference in a final field that only the constructor sets.
 */
package app.presenter;

public final class ControllerHolder {
   public final MainPresenter controller;
   public ControllerHolder(MainPresenter controller){
      this.controller = controller;
   }
}
