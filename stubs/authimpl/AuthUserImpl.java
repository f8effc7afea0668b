// Stand-in for Firebase's user: a local anonymous user and its token.
package authimpl;

import authstate.TokenState;

public class AuthUserImpl implements authapi.AuthUser {
    public boolean newUser = true;
    public TokenState token;

    @Override
    public boolean isAnonymous() {
        return true;
    }
}
