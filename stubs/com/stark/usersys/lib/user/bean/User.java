// Stand-in for the maker's sign-in module (com.stark.usersys.lib): the user record it would hand on.
package com.stark.usersys.lib.user.bean;

public class User {
    public String head_url;
}
