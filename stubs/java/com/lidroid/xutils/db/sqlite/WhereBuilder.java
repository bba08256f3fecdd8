// Stand-in for xUtils 2 (com.lidroid.xutils, no registry serves it): one "column op value" condition,
// kept as SQL with a ? placeholder and its value as a parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

    private final String sql;
    private final Object value;

    private WhereBuilder(String column, String op, Object value) {
        this.sql = column + " " + op + " ?";
        this.value = value;
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder(column, op, value);
    }

    public String getSql() {
        return sql;
    }

    public String[] getArgs() {
        return new String[]{value == null ? null : String.valueOf(value)};
    }
}
