// Stand-in for a websocket client's failure, carrying its cause.
package wsexceptions;

public class SocketFailure extends Exception {
    public SocketFailure(Throwable cause) { super(cause); }
}
