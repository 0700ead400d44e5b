// Stand-in for a DivKit internal (DivKit is not served here): Div2Component; j() is its action handler.
package div.view;

public class Div2Component {
    private final ActionHandler actionHandler;

    public Div2Component(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public ActionHandler j() {
        return actionHandler;
    }
}
