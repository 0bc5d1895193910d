// Stand-in for the sign-in service: nobody is logged in here (isLogin false) unless a test's own
// setLoginForTests call sets it.
package unnamed;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private boolean mLogin;
    private Boolean mFlag;

    public static UserManager get() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return mLogin;
    }

    public void setFlag(Boolean flag) {
        mFlag = flag;
    }

    /** For tests only. */
    public void setLoginForTests(boolean login) {
        mLogin = login;
    }
}
