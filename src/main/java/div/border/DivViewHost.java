/*
 * Combines border support, extended-view and view-component contracts with read-write access to
 * the bound Div and its BindingContext.
 */
package div.border;

import model.Div;
import render.BindingContext;

import widget.ExtendedView;

import component.ViewComponent;

public interface DivViewHost extends DivBorderSupport, ExtendedView, ViewComponent {
    BindingContext getBindingContext();

    Div getDiv();

    void setBindingContext(BindingContext value);

    void setDiv(Div div);
}
