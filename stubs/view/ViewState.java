// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package view;

public class ViewState {
}
