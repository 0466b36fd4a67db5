// Stand-in for a Play-services pending call (shrunk name) whose result listener receives a connection status.
package connection;

import status.ConnectionStatus;

public class UndoAction {
    public ResultListener resultListener = new ResultListener();

    public static class ResultListener {
        public void deliver(ConnectionStatus status) {
        }
    }
}
