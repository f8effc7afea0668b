// Stand-in for Firebase's internal token result: the ID token.
package authstate;

public class TokenState {
    public final String token;

    public TokenState(String token) {
        this.token = token;
    }
}
