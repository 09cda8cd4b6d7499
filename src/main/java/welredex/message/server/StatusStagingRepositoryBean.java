/*
 * Keeps message statuses in a staging table, one row per message id, whose table name comes from a
 * property and defaults to ml_qa_status_staging. Statuses arrive either one message at a time,
 * converted to their string form, or in bulk by copying rows from a message repository's
 * underlying read store with an SQL expression that does the same conversion. Rows are removed per
 * user, so each user's staged statuses can be cleared independently of the others.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageBeanRepositoryBean;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.dbbean.DBBeanRepository;
import welredex.objrepos.dbbean.PropertiesDBBean;

import java.util.Date;
import java.util.HashSet;

/**
 * Database implementation of the StatusStagingRepository interface.
 */

public class StatusStagingRepositoryBean extends DBBeanRepository
implements PropertiesDBBean, StatusStagingRepository, RepositoryConfigProperties
{
    /**
     * Both sets are passed empty to the superclass and nothing in this class adds to them.
     */
    private static final HashSet readExcept = new HashSet();
    private static final HashSet writeExcept = new HashSet();

    public StatusStagingRepositoryBean(ExecutionEnvironment env) throws ObjectRepositoryInitializationException
    {
        super(env.getProperties().getProperty("welredex.qa.db.repository.statusStaging", 
              "ml_qa_status_staging"),
              name, StatusStagingBean.class, readExcept, writeExcept, env, 
              new String[]{"msgid"});
    }

    public void addStatus(MessageBean msg) throws ObjectRepositoryException
    {
        // The bean's mluser comes from the message's client, and its status is the string form
        // produced by the message staging repository's converter.
        StatusStagingBean sb = new StatusStagingBean();
        sb.setMluser(msg.getClient());
        sb.setStatus(MessageStagingRepositoryBean.statusToStringStatus(msg.getStatus()));
        sb.setStatusTime(msg.getStatusTime());
        sb.setMsgId(msg.getMsgId());
        add(sb);
    }


    /**
     * The two arrays are parallel: target columns msgid, status, statustime and mluser are filled
     * from the source expressions at the same positions. Numeric status codes map 1 to pending, 10
     * to receiving, 30 to expired, 40 to cancelled, 50 to unreceivable and 60 to received, and any
     * other code becomes pending. A user O'Brien is written as 'O''Brien', and a null user stores
     * SQL null. The repository must be a MessageBeanRepositoryBean, otherwise the cast throws
     * ClassCastException.
     */
    public int addFromMessageRepositoryByCondition(String user, MessageBeanRepository repos, 
        String cond, Object[] args) throws ObjectRepositoryException
    {
        // The user is embedded as an SQL literal, so its quotes are doubled.
        return addFromRepositoryByCondition(
            ((MessageBeanRepositoryBean)repos).getUnderlyingReadRepository(),
            new String[]{"msgid", "status", "statustime", "mluser"},
            new String[]{"msgid", 
            "case status when 1 then 'pending' when 10 then 'receiving' when 30 then 'expired' when 40 then 'cancelled' when 50 then 'unreceivable' when 60 then 'received' else 'pending' end",
            "statustime", (user == null ? "null" : "'"+user.replace("'", "''")+"'")}, cond, args);
    }

    public void clear(String user) throws ObjectRepositoryException
    {
        // The user is bound as a parameter; a null user matches no rows, since mluser = NULL is
        // never true in SQL.
        this.deleteByCondition("mluser = ?", new Object[]{user});
    }

    /**
     * Inner class for holding status staging information.
     */
    public static class StatusStagingBean
    {
        /**
         * Holds one staging row; the status is kept in its string form, as set by addStatus.
         */
        private String status;
        private Date statusTime;
        private String msgId;
        private String mluser;


        /** Returns the mluser field. */
        public String getMluser()
        {
            return this.mluser;
        }

        /** Sets the mluser field. */
        public void setMluser(String mluser)
        {
            this.mluser = mluser;
        }

        /** Returns the status field. */
        public String getStatus()
        {
            return this.status;
        }

        /** Sets the status field. */
        public void setStatus(String status)
        {
            this.status = status;
        }

        /** Returns the statusTime field. */
        public Date getStatusTime()
        {
            return this.statusTime;
        }

        /** Sets the statusTime field. */
        public void setStatusTime(Date statusTime)
        {
            this.statusTime = statusTime;
        }

        /** Returns the msgid field. */
        public String getMsgId()
        {
            return this.msgId;
        }

        /** Sets the msgid field. */
        public void setMsgId(String msgId)
        {
            this.msgId = msgId;
        }

    }
}
