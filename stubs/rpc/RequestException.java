// Stand-in for Play services' IPC request failure.
package rpc;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) { super(message, cause); }
}
