/*
 * Carries code, state and msg plus a Data record. Data holds user id, userName, password, last
 * login ip and time, a token and a nested Role with its roleName, roleSign, remark and authoritys.
 */
package com.norlalia.statisticsliquor.bean;

public class LoginBean {

    public int code;
    public boolean state;
    public String msg;
    public Data data;

    public class Data {

        public String id;
        public String userName;
        public String password;
        public String lastLoginIp;
        public String lastLoginTime;
        public Role role;
        public String token;

    }
    public class Role {

        public String id;
        public String roleName;
        public String roleSign;
        public String remark;
        public String authoritys;
    }
}
