// Stand-in for FirebaseUser.
package authapi;

public interface AuthUser {
    boolean isAnonymous();
}
