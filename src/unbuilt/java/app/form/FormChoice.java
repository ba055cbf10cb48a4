/*
 * Marker interface: a form choice is a ScreenStateType with no extra members.
 */
package app.form;

public interface FormChoice extends ScreenStateType {
}
