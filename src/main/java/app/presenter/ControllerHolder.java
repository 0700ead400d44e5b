package app.presenter;

/**
 * Holds the controller reference; the field never changes.
 */
public final class ControllerHolder {
   public final MainController controller;
   public ControllerHolder(MainController controller){
      this.controller = controller;
   }
}
