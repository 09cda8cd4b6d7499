/*
 * Plain data holder for one synchronization status record: an int flag, a modification date and a
 * user name. Its accessors are named in underscore style rather than after the fields.
 */
package welredex.message.admin.client;

import java.util.Date;

/**
 * Contains information related to synchronization system of
 * Mobilink
 */
public class SynchronizationBean {
    private int syncFlag;
    private Date lastModified;
    private String name;

    public int getSync_flag() {
        return syncFlag;
    }
    public void setSync_flag(int flag) {
        syncFlag = flag;
    }

    public Date getLast_modified() {
        return lastModified;
    }
    public void setLast_modified(Date time) {
        lastModified = time;
    }

    public String getMl_user() {
        return name;
    }
    public void setMl_user(String user) {
        name = user;
    }

    /**
     * Returns the user name as set through setMl_user, so it is null until that setter runs.
     */
    public String toString() {
        return name;
    }
}
