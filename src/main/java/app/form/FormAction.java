/*
 * Enumerates the six actions a form step can trigger.
 */
package app.form;

public enum FormAction {
    SUBMIT,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND,
    SELECT;

}
