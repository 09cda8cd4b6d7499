-- Stand-in: the tables of a client message store, which the client's runtime (an outside program) makes, for
-- the database stand-in (jdbc:dbserver:<path>); the schema ml_qa_user_group stands for the owner of the
-- tables. The admin tool reads and writes them (client store).
-- ml_qa_repository_client   one row for each message: its sequence number in the store (given on insert),
--                           header, properties and content
-- ml_qa_delivery_client     the message's states: a row for each state it took (1 pending, 10 receiving,
--                           20 and up final), added by the store; the highest is the current one
-- ml_qa_messages_client     the messages in their current state
-- ml_qa_status_history_client  the states of the messages, with the time the client took them
-- ml_qa_repository_props_client  message properties by name, as the store keeps them: taken from a message's
--                           props when it is added (trigger ml_qa_props_client)
-- ml_qa_global_props_client the store's properties
-- ml_qaagent_sync_status    a row naming the store's sync user (ml_user); sync_flag 1 asks for a transmission,
--                           which ml_qa_update_sync_status(flag) sets
-- Statements end with ";" (org.h2.tools.RunScript takes the file through the stand-in's driver).

create schema if not exists ml_qa_user_group;

create table ml_qa_user_group.ml_qa_repository_client (
    msgid           varchar(128) not null primary key,
    seqno           integer default autoincrement not null,
    originator      varchar(128) null,
    priority        integer default 4 not null,
    expires         timestamp null,
    kind            integer default 0 not null,
    contentsize     integer default 0 not null,
    props           long binary null,
    content         long binary null
);

create table ml_qa_user_group.ml_qa_delivery_client (
    msgid           varchar(128) not null references ml_qa_user_group.ml_qa_repository_client (msgid) on delete cascade,
    address         varchar(255) not null,
    target          varchar(128) null,
    client          varchar(128) null,
    status          integer default 1 not null,
    statustime      timestamp default current timestamp not null,
    syncstatus      integer default 0 not null,
    receiverid      varchar(128) null,
    primary key (msgid, address, status)
);

create view ml_qa_user_group.ml_qa_messages_client as
    select r.msgid, r.seqno, d.address, d.target, r.originator, r.priority, r.expires, r.kind, r.contentsize,
           d.status, d.statustime, d.syncstatus, d.receiverid, r.props, r.content
    from ml_qa_user_group.ml_qa_repository_client r join ml_qa_user_group.ml_qa_delivery_client d on d.msgid = r.msgid
    where d.status = (select max(x.status) from ml_qa_user_group.ml_qa_delivery_client x
                      where x.msgid = d.msgid and x.address = d.address);

create view ml_qa_user_group.ml_qa_status_history_client as
    select msgid, address, status, statustime, statustime clienttime, syncstatus
    from ml_qa_user_group.ml_qa_delivery_client;

create table ml_qa_user_group.ml_qa_repository_props_client (
    msgid           varchar(128) not null references ml_qa_user_group.ml_qa_repository_client (msgid) on delete cascade,
    name            varchar(255) not null,
    value           long varchar null,
    primary key (msgid, name)
);

create trigger ml_qa_user_group.ml_qa_props_client after insert on ml_qa_user_group.ml_qa_repository_client
for each row as $$
org.h2.api.Trigger create() {
    return new org.h2.api.Trigger() {
        public void fire(java.sql.Connection c, Object[] oldRow, Object[] newRow) throws java.sql.SQLException {
            java.sql.PreparedStatement ps = c.prepareStatement(
                "select props from ml_qa_user_group.ml_qa_repository_client where msgid = ?");
            ps.setObject(1, newRow[0]);
            java.sql.ResultSet rs = ps.executeQuery();
            java.util.Map<Object, Object> props = new java.util.HashMap<>();
            try {
                welredex.message.repository.FlattenPrimitiveHelper.unflattenMappings(rs.next() ? rs.getBytes(1) : null, props);
            } catch (welredex.message.repository.FlattenPrimitiveException e) {
                throw new java.sql.SQLException(e);
            }
            ps = c.prepareStatement("insert into ml_qa_user_group.ml_qa_repository_props_client values (?, ?, ?)");
            for (java.util.Map.Entry<Object, Object> p : props.entrySet()) {
                Object v = p.getValue();
                ps.setObject(1, newRow[0]);
                ps.setObject(2, p.getKey());
                ps.setObject(3, v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
                ps.executeUpdate();
            }
        }
    };
} $$;

create table ml_qa_user_group.ml_qa_global_props_client (
    name            varchar(255) not null primary key,
    modifiers       integer default 0 not null,
    value           long varchar null,
    last_modified   timestamp default timestamp not null
);

create table ml_qa_user_group.ml_qaagent_sync_status (
    ml_user         varchar(128) not null primary key,
    sync_flag       integer default 0 not null,
    last_modified   timestamp default current timestamp not null
);

create alias ml_qa_user_group.ml_qa_update_sync_status as $$
void update(java.sql.Connection c, int flag) throws java.sql.SQLException {
    java.sql.PreparedStatement ps = c.prepareStatement(
        "update ml_qa_user_group.ml_qaagent_sync_status set sync_flag = ?, last_modified = current_timestamp");
    ps.setInt(1, flag);
    ps.executeUpdate();
    ps.close();
} $$;
