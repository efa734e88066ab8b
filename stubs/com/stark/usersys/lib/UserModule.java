// Stand-in for the maker's sign-in module (com.stark.usersys.lib), not served and not rebuilt:
// nobody is ever logged in.
package com.stark.usersys.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.stark.usersys.lib.user.bean.User;

public class UserModule {
    private static final UserManager sUserManager = new UserManager();

    public static UserManager userManager() {
        return sUserManager;
    }

    public static class UserManager {
        private final MutableLiveData<User> userLiveData = new MutableLiveData<>();

        public boolean isLogin() {
            return false;
        }

        public LiveData<User> getUserLiveData() {
            return userLiveData;
        }
    }
}
