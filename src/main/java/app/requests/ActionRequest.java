/*
 * Mutable pair of a subject and an action code. subject is typed Object, so readers cast it to a
 * card or a name according to the kind.
 */
package app.requests;

/**
 * Target of BackgroundTask kinds 1 and 4: the subject (a card for kind 1, a deck or category name
 * for kind 4) and the action code.
 */
public class ActionRequest extends TaskRequest {
    public Object subject;
    public int action;

    public ActionRequest(Object subject, int action) {
        this.subject = subject;
        this.action = action;
    }
}
