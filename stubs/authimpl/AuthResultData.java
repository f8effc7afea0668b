// Stand-in for Firebase's AuthResult.
package authimpl;

public class AuthResultData {
    public final AuthUserImpl user;

    public AuthResultData(AuthUserImpl user) {
        this.user = user;
    }
}
