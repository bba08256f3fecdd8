// Stand-in for xUtils 2 (com.lidroid.xutils, no registry serves it): the checked exception that
// DbUtils throws when SQLite fails.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
