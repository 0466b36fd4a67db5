// Stand-in for Play services' "services not available" exception.
package services;

public class ServicesException extends Exception {
    public ServicesException(String message) {
        super(message);
    }
}
