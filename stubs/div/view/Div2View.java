// Stand-in for a DivKit internal (DivKit is not served here): Div2View, the root that hands out its component.
package div.view;

public class Div2View {
    private final Div2Component component;

    public Div2View(Div2Component component) {
        this.component = component;
    }

    public Div2Component getDiv2Component$div_release() {
        return component;
    }
}
