// Stand-in for the library type passed to b_2's abstract h(…); no subclass or caller exists in the app.
package undo;

public class UndoAction {
}
