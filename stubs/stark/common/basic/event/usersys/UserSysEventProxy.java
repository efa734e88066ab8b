// Stand-in for the maker's user-system switch (stark.common.basic), not served: there is no user
// system, so it is never supported.
package stark.common.basic.event.usersys;

public class UserSysEventProxy {
    private static final UserSysEventProxy sInstance = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return sInstance;
    }

    public boolean supportUserSys() {
        return false;
    }
}
